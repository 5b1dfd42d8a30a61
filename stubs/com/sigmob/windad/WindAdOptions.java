// Stand-in for the ad SDK (an ad service, not rebuilt): the options the SDK is started with.
package com.sigmob.windad;

public class WindAdOptions {
    private final String appId;

    public WindAdOptions(String appId, String appKey, boolean debug) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
