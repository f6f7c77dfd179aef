/*
 * Forwards sync callbacks to one SyncManager, passing status reports to its current listener and
 * handing item batches to SyncManager's static applyBatch.
 */
package com.belrenor.sync;

import com.belrenor.data.SyncItem;
import org.json.JSONArray;

/**
 * Adapter que implementa SyncCallback delegando ao SyncManager.
 */
public final class SyncAdapter implements SyncCallback {

    public final SyncManager manager;

    public SyncAdapter(SyncManager manager) {
        this.manager = manager;
    }

    @Override
    public final void reportStatus(int status, String message) {
        SyncStatusListener listener = manager.statusListener;
        // Reports are silently dropped when no listener is set; the int status is passed as its
        // decimal text, so 3 becomes "3".
        if (listener != null) listener.onStatus(status + "", message);
    }

    @Override
    public final void applyBatch(SyncItem[] items, JSONArray serverModifiedIds) {
        SyncManager.applyBatch(manager, items, serverModifiedIds);
    }
}
