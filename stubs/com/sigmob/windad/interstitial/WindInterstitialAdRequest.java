// Stand-in for the ad SDK (an ad service, not rebuilt): an interstitial request.
package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdRequest;

import java.util.Map;

public class WindInterstitialAdRequest extends WindAdRequest {
    public WindInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId);
    }
}
