/* Stand-in for the AnyThink ad SDK (see ATSDK): what one show of an ad reports. */
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ATAdInfo {
    private final String showId = UUID.randomUUID().toString();
    private final Map<String, Object> localExtra;

    /** A new show of an ad, with the local extras the ad was given. */
    public ATAdInfo(Map<String, Object> localExtra) {
        this.localExtra = new HashMap<>(localExtra);
    }

    public String getShowId() {
        return showId;
    }

    public Map<String, Object> getLocalExtra() {
        return localExtra;
    }
}
