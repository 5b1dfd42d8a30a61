// Stand-in for the ad framework that loads the agent: one ad request. It keeps, in order, what the
// agent reports to it, so that a caller can read the outcome, and logs each event.
package com.vimedia.ad.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ADParam {
    private final int id;
    private final String code;
    private final List<String> events = new ArrayList<>();

    public ADParam(int id, String code) {
        this.id = id;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public List<String> getEvents() {
        return events;
    }

    private void report(String event) {
        events.add(event);
        Log.i("ADParam", "id=" + id + ",code=" + code + ": " + event);
    }

    public void onDataLoaded() {
        report("dataLoaded");
    }

    public void setStatusLoadSuccess() {
        report("loadSuccess");
    }

    public void setStatusLoadFail(String errorCode, String message) {
        report("loadFail " + errorCode + " " + message);
    }

    public void onADShow() {
        report("show");
    }

    public void onClicked() {
        report("clicked");
    }

    public void onADReward() {
        report("reward");
    }

    public void openSuccess() {
        report("openSuccess");
    }

    public void openFail(String errorCode, String message) {
        report("openFail " + errorCode + " " + message);
    }

    public void setStatusClosed() {
        report("closed");
    }
}
