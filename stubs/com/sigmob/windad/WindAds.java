// Stand-in for the ad SDK (an ad service, not rebuilt): records the options it is started with.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private WindAdOptions options;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        this.options = options;
        return isStarted();
    }

    // Started only with a non-empty app id
    boolean isStarted() {
        return options != null && options.getAppId() != null && !options.getAppId().isEmpty();
    }
}
