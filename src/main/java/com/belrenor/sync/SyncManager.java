package com.belrenor.sync;

import com.belrenor.data.SyncItem;
import org.json.JSONArray;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds the synced items by id and the ids the server reported as modified.
 */
public final class SyncManager {

    public SyncStatusListener statusListener;

    public final Map<String, SyncItem> items = new LinkedHashMap<>();

    public final Set<String> serverModifiedIds = new LinkedHashSet<>();

    /**
     * Stores each item under its id, a later item replacing an earlier one of the same id, and
     * records the server-modified ids.
     */
    public static void applyBatch(SyncManager manager, SyncItem[] items, JSONArray serverModifiedIds) {
        for (SyncItem item : items) {
            manager.items.put(item.id, item);
        }
        for (int i = 0; i < serverModifiedIds.length(); i++) {
            manager.serverModifiedIds.add(serverModifiedIds.optString(i));
        }
    }
}
