/*
 * Drives the agent in the order a host calls it. The framework gets the Application and the agent
 * starts with an app id and key. Each ad type is then loaded and shown in one live Activity. Last,
 * KsAdSDKImpl gets the Application so that a request can be signed. The recorded events and the
 * headers are printed, not asserted.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.app.Application;

import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.core.signature.SignatureHelper;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.ADSourceParam;
import com.vimedia.ad.common.SDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The host's part: starts the agent, shows one ad of each type and signs a request. */
@RunWith(RobolectricTestRunner.class)
public class SigmobAdAgentExample {
    @Test
    public void run() {
        Application application = RuntimeEnvironment.getApplication();
        SDKManager.getInstance().init(application);
        SigmobAdAgent agent = new SigmobAdAgent();
        agent.initSdk(new ADSourceParam("example-app-id", "example-app-key"));
        // setup() takes the Activity to resumed, so it is not finishing, and SigmobAdAgentTest
        // expects both ads to play through to their close in that state.
        ADContainer container = new ADContainer(Robolectric.buildActivity(Activity.class).setup().get());

        ADParam interstitial = new ADParam(1, "interstitial-placement");
        agent.loadInterstitial(interstitial);
        agent.showInterstitial(interstitial, container);
        // SigmobAdAgentTest expects dataLoaded, loadSuccess, show, openSuccess and closed to be
        // printed here.
        System.out.println("interstitial: " + interstitial.getEvents());

        ADParam reward = new ADParam(2, "reward-placement");
        agent.loadRewardVideo(reward);
        agent.showRewardVideo(reward, container);
        // The rewarded video is expected to print the same events as the interstitial, plus reward
        // right after show.
        System.out.println("reward video: " + reward.getEvents());

        // Without this Context, SignatureHelperTest expects Ks-Sig1 to be empty.
        KsAdSDKImpl.get().init(application);
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // By the pattern SignatureHelperTest checks, the signed string is "/api/ad&&{"id":1}" and
        // the signature is put into headers under Ks-Sig1.
        SignatureHelper.addSignature("/api/ad", headers, "{\"id\":1}");
        System.out.println("signed headers: " + headers);
    }
}
