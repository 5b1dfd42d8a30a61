// Stand-in for the ad framework that loads the agent: keeps the Application the host hands it at start.
package com.vimedia.ad.common;

import android.app.Application;

public class SDKManager {
    private static final SDKManager INSTANCE = new SDKManager();
    private Application application;

    public static SDKManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
