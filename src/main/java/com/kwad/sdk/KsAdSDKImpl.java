/*
 * Keeps one process-wide Context for the SDK: init stores it, getContext returns it, and it is
 * null until init runs.
 */
package com.kwad.sdk;

import android.content.Context;

public class KsAdSDKImpl {
    private static final KsAdSDKImpl INSTANCE = new KsAdSDKImpl();
    private Context context;

    public static KsAdSDKImpl get() {
        return INSTANCE;
    }

    // Called by the host at start
    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
