// Stand-in for the ad SDK (an ad service, not rebuilt): the shared interstitial.
package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

public class WindInterstitialAd extends WindBaseAd {
    private static final WindInterstitialAd INSTANCE = new WindInterstitialAd();
    private WindInterstitialAdListener listener;

    public static WindInterstitialAd sharedInstance() {
        return INSTANCE;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void report(Event event, WindAdError error, String placementId) {
        switch (event) {
            case PRE_LOAD_FAIL -> listener.onInterstitialAdPreLoadFail(placementId);
            case LOAD_ERROR -> listener.onInterstitialAdLoadError(error, placementId);
            case PRE_LOAD_SUCCESS -> listener.onInterstitialAdPreLoadSuccess(placementId);
            case LOAD_SUCCESS -> listener.onInterstitialAdLoadSuccess(placementId);
            case PLAY_ERROR -> listener.onInterstitialAdPlayError(error, placementId);
            case PLAY_START -> listener.onInterstitialAdPlayStart(placementId);
            case PLAY_END -> listener.onInterstitialAdPlayEnd(placementId);
            case CLOSED, CLOSED_EARLY -> listener.onInterstitialAdClosed(placementId);
        }
    }
}
