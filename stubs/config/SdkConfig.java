/*
 * Stand-in for the ads platform's configuration (see platform.AdsSdk): maps the platform's
 * placement ids to the ad network's; the host fills the map.
 */
package config;

import java.util.HashMap;
import java.util.Map;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    /** Platform placement id to ad placement id. */
    public final Map<String, String> placementIds = new HashMap<>();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    /** The ad placement id mapped to the platform's placement id, or null when unmapped. */
    public String getPlacementId(String placementId) {
        return placementIds.get(placementId);
    }
}
