// Stand-in for the ad SDK (an ad service, not rebuilt): the load and show logic that the
// interstitial and the rewarded video share. Its results come from its input: whether the SDK was
// started, the placement id, the request and the state of the Activity.
package com.sigmob.windad;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public abstract class WindBaseAd {
    private static final int LOAD_ERROR = 1;
    private static final int PLAY_ERROR = 2;
    // Placements loaded and not shown since
    private final Set<String> ready = new HashSet<>();

    public void loadAd(WindAdRequest request) {
        String placementId = request.getPlacementId();
        if (!WindAds.sharedAds().isStarted()) {
            report(Event.PRE_LOAD_FAIL, null, placementId);
        } else if (placementId == null || placementId.isEmpty()) {
            report(Event.LOAD_ERROR, new WindAdError(LOAD_ERROR, "placement id is empty"), placementId);
        } else {
            report(Event.PRE_LOAD_SUCCESS, null, placementId);
            ready.add(placementId);
            report(Event.LOAD_SUCCESS, null, placementId);
        }
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    // A finishing Activity stands for a user who left before the end of the ad
    public void show(Activity activity, WindAdRequest request) {
        String placementId = request == null ? null : request.getPlacementId();
        if (!ready.remove(placementId)) {
            report(Event.PLAY_ERROR, new WindAdError(PLAY_ERROR, "no ad ready for placement " + placementId), placementId);
            return;
        }
        report(Event.PLAY_START, null, placementId);
        if (activity.isFinishing()) {
            report(Event.CLOSED_EARLY, null, placementId);
        } else {
            report(Event.PLAY_END, null, placementId);
            report(Event.CLOSED, null, placementId);
        }
    }

    protected enum Event {
        PRE_LOAD_FAIL, LOAD_ERROR, PRE_LOAD_SUCCESS, LOAD_SUCCESS, PLAY_ERROR, PLAY_START, PLAY_END, CLOSED, CLOSED_EARLY
    }

    // Hands one result to the listener set last; error is null but for LOAD_ERROR and PLAY_ERROR
    protected abstract void report(Event event, WindAdError error, String placementId);
}
