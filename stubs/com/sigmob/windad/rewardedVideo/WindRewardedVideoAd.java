// Stand-in for the ad SDK (an ad service, not rebuilt): the shared rewarded video.
package com.sigmob.windad.rewardedVideo;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

public class WindRewardedVideoAd extends WindBaseAd {
    private static final WindRewardedVideoAd INSTANCE = new WindRewardedVideoAd();
    private WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return INSTANCE;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void report(Event event, WindAdError error, String placementId) {
        switch (event) {
            case PRE_LOAD_FAIL -> listener.onVideoAdPreLoadFail(placementId);
            case LOAD_ERROR -> listener.onVideoAdLoadError(error, placementId);
            case PRE_LOAD_SUCCESS -> listener.onVideoAdPreLoadSuccess(placementId);
            case LOAD_SUCCESS -> listener.onVideoAdLoadSuccess(placementId);
            case PLAY_ERROR -> listener.onVideoAdPlayError(error, placementId);
            case PLAY_START -> listener.onVideoAdPlayStart(placementId);
            case PLAY_END -> listener.onVideoAdPlayEnd(placementId);
            case CLOSED -> listener.onVideoAdClosed(new WindRewardInfo(true), placementId);
            case CLOSED_EARLY -> listener.onVideoAdClosed(new WindRewardInfo(false), placementId);
        }
    }
}
