// Stand-in for the ad SDK (an ad service, not rebuilt): what both request types share.
package com.sigmob.windad;

public class WindAdRequest {
    private final String placementId;

    public WindAdRequest(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
