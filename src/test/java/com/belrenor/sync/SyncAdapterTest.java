/*
 * Checks SyncAdapter over a SyncManager. A status is passed to statusListener as text and is
 * dropped when no listener is set. Batches store items by id, a later item replacing an earlier
 * one, and collect server-modified ids across calls.
 */
package com.belrenor.sync;

import static org.junit.Assert.assertEquals;

import com.belrenor.data.SyncItem;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SyncAdapterTest {
    private final SyncManager manager = new SyncManager();
    private final SyncCallback adapter = new SyncAdapter(manager);

    @Test
    public void statusReachesTheListenerAsTextAndIsDroppedWithoutOne() {
        // No listener is set yet, so this status must vanish without throwing. Only the later
        // "3:msg" is heard.
        adapter.reportStatus(1, "dropped");
        List<String> heard = new ArrayList<>();
        manager.statusListener = (status, message) -> heard.add(status + ":" + message);
        adapter.reportStatus(3, "msg");
        assertEquals(List.of("3:msg"), heard);
    }

    @Test
    public void batchStoresItemsByIdAndRecordsServerModifiedIds() {
        adapter.applyBatch(new SyncItem[]{new SyncItem("a", "1"), new SyncItem("b", "2")}, new JSONArray().put("b"));
        // Replaces item a (1 becomes 3) and adds a to the set, giving 2 items and the ids {a, b}.
        adapter.applyBatch(new SyncItem[]{new SyncItem("a", "3")}, new JSONArray().put("a"));
        assertEquals(2, manager.items.size());
        assertEquals("3", manager.items.get("a").data);
        assertEquals("2", manager.items.get("b").data);
        assertEquals(Set.of("a", "b"), manager.serverModifiedIds);
    }
}
