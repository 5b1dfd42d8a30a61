// Stand-in for the ad framework that loads the agent: holds the Activity an ad is shown in.
package com.vimedia.ad.common;

import android.app.Activity;

public class ADContainer {
    private final Activity activity;

    public ADContainer(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
