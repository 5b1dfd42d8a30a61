// Stand-in for the ad framework that loads the agent: one ad source's app id and key.
package com.vimedia.ad.common;

public class ADSourceParam {
    private final String appId;
    private final String appKey;

    public ADSourceParam(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
