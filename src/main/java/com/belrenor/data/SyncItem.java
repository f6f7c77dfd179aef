package com.belrenor.data;

/**
 * One synced item: its id and its data.
 */
public final class SyncItem {

    public final String id;

    public final String data;

    public SyncItem(String id, String data) {
        this.id = id;
        this.data = data;
    }

    @Override
    public String toString() {
        return id + "=" + data;
    }
}
