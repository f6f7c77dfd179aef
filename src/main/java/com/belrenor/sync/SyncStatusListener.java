package com.belrenor.sync;

/**
 * The app's listener for sync status, handed in through SyncManager.statusListener.
 */
public interface SyncStatusListener {

    void onStatus(String status, String message);
}
