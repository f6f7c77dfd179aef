package com.belrenor.sync;

import com.belrenor.data.SyncItem;
import org.json.JSONArray;

/**
 * What the sync engine calls while it syncs: status reports and each batch of items.
 */
public interface SyncCallback {

    void reportStatus(int status, String message);

    void applyBatch(SyncItem[] items, JSONArray serverModifiedIds);
}
