/*
 * Tests SigmobAdAgent's load and show paths for interstitials and rewarded videos under
 * Robolectric, judging each by the ordered events its ADParam records. Before each test the
 * framework gets the Application, the agent starts with a non-empty app id, and a fresh resumed
 * Activity goes into the ADContainer. The cases cover loads, shows, the reward, a user leaving
 * early, missing ids, failed shows, and loads made while another ad of the same type is still
 * loaded.
 */
package com.norneVio.ADAgents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.ADSourceParam;
import com.vimedia.ad.common.SDKManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

// The SDK's instances are shared by a run's tests: each test has its own placement ids
@RunWith(RobolectricTestRunner.class)
public class SigmobAdAgentTest {
    private final SigmobAdAgent agent = new SigmobAdAgent();
    private Activity activity;
    private ADContainer container;

    @Before
    public void setUp() {
        SDKManager.getInstance().init(RuntimeEnvironment.getApplication());
        // Restores a non-empty app id before every test, because loadFailsWithoutAppIdOrPlacement
        // starts the agent with an empty one.
        agent.initSdk(new ADSourceParam("app-id", "app-key"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new ADContainer(activity);
    }

    /**
     * Passes only if the list holds exactly as many events as expected and each one starts with
     * the expected text at the same position. Prefixes let loadFail and openFail entries carry
     * their error text. Called with no expected values, it asserts that the list is empty.
     */
    private static void assertEvents(ADParam param, String... expected) {
        List<String> events = param.getEvents();
        assertEquals(events.toString(), expected.length, events.size());
        for (int i = 0; i < expected.length; i++) {
            assertTrue(events.toString(), events.get(i).startsWith(expected[i]));
        }
    }

    @Test
    public void loadInterstitialReportsDataLoadedAndLoadSuccess() {
        ADParam param = new ADParam(1, "interstitial-load");
        agent.loadInterstitial(param);
        assertEvents(param, "dataLoaded", "loadSuccess");
    }

    @Test
    public void showInterstitialPlaysInTheActivityAndCloses() {
        ADParam param = new ADParam(1, "interstitial-show");
        agent.loadInterstitial(param);
        agent.showInterstitial(param, container);
        assertEvents(param, "dataLoaded", "loadSuccess", "show", "openSuccess", "closed");
    }

    @Test
    public void loadRewardVideoReportsDataLoadedAndLoadSuccess() {
        ADParam param = new ADParam(1, "reward-load");
        agent.loadRewardVideo(param);
        assertEvents(param, "dataLoaded", "loadSuccess");
    }

    @Test
    public void showRewardVideoToItsEndGivesTheReward() {
        ADParam param = new ADParam(1, "reward-show");
        agent.loadRewardVideo(param);
        agent.showRewardVideo(param, container);
        assertEvents(param, "dataLoaded", "loadSuccess", "show", "reward", "openSuccess", "closed");
    }

    @Test
    public void rewardVideoClosedBeforeItsEndGivesOpenFailAndAToast() {
        ADParam param = new ADParam(1, "reward-left");
        agent.loadRewardVideo(param);
        // finish() makes the Activity finishing, which the test expects to end the video early:
        // openFail comes in place of reward and openSuccess, followed by a toast saying the reward
        // needs a finished video.
        activity.finish();
        agent.showRewardVideo(param, container);
        assertEvents(param, "dataLoaded", "loadSuccess", "show", "openFail", "closed");
        assertEquals("视频未播放完成，不能获取奖励", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadFailsWithoutAppIdOrPlacement() {
        // ADParam writes "loadFail " + code + " " + message, so the two spaces show an empty error
        // code. Each list holds only this one entry, with no dataLoaded.
        agent.initSdk(new ADSourceParam("", "app-key"));
        ADParam interstitial = new ADParam(1, "interstitial-no-app");
        ADParam reward = new ADParam(2, "reward-no-app");
        agent.loadInterstitial(interstitial);
        agent.loadRewardVideo(reward);
        assertEvents(interstitial, "loadFail  FullScreen VideoAd PreLoad Fail");
        assertEvents(reward, "loadFail  onVideoAdPreLoadFail");

        // With the app id back, an empty placement id fails with code 1 for both ad types.
        agent.initSdk(new ADSourceParam("app-id", "app-key"));
        interstitial = new ADParam(3, "");
        reward = new ADParam(4, "");
        agent.loadInterstitial(interstitial);
        agent.loadRewardVideo(reward);
        assertEvents(interstitial, "loadFail 1 placement id is empty");
        assertEvents(reward, "loadFail 1 placement id is empty");
    }

    @Test
    public void failedShowGivesOpenFailAndClosedAndFreesTheSlot() {
        final ADParam nextInterstitial = new ADParam(2, "interstitial-next");
        // Loading the next interstitial from inside the close callback checks that the failed ad
        // no longer holds the slot by the time closed is reported.
        ADParam interstitial = new ADParam(1, "interstitial-no-container") {
            @Override
            public void setStatusClosed() {
                super.setStatusClosed();
                agent.loadInterstitial(nextInterstitial);
            }
        };
        agent.loadInterstitial(interstitial);
        agent.showInterstitial(interstitial, null);
        assertEvents(interstitial, "dataLoaded", "loadSuccess", "openFail", "closed");
        assertEvents(nextInterstitial, "dataLoaded", "loadSuccess");

        final ADParam nextReward = new ADParam(5, "reward-next");
        ADParam notLoaded = new ADParam(4, "reward-not-loaded") {
            @Override
            public void setStatusClosed() {
                super.setStatusClosed();
                agent.loadRewardVideo(nextReward);
            }
        };
        // reward-busy stays loaded and unshown, so it holds the rewarded slot. Showing notLoaded,
        // which was never loaded, must still free that slot, because nextReward is expected to
        // load at once from the close callback.
        agent.loadRewardVideo(new ADParam(3, "reward-busy"));
        agent.showRewardVideo(notLoaded, container);
        assertEvents(notLoaded, "openFail", "closed");
        assertEvents(nextReward, "dataLoaded", "loadSuccess");
    }

    @Test
    public void loadWhileAnAdIsLoadedWaitsAndIsLoadedOnceAfterTheClose() {
        // Each ad type runs the same check through method references. The prefix keeps each type's
        // placement ids apart from the other type's and from other tests'.
        checkPendingLoad(agent::loadInterstitial, agent::showInterstitial, "interstitial-");
        checkPendingLoad(agent::loadRewardVideo, agent::showRewardVideo, "reward-");
    }

    private void checkPendingLoad(Consumer<ADParam> load, BiConsumer<ADParam, ADContainer> show, String prefix) {
        ADParam first = new ADParam(1, prefix + "first");
        ADParam waiting = new ADParam(2, prefix + "waiting");
        ADParam later = new ADParam(3, prefix + "later");
        load.accept(first);
        load.accept(waiting);
        // While first is loaded and unshown, the load of waiting must report nothing yet.
        assertEvents(waiting);
        show.accept(first, container);
        assertEvents(waiting, "dataLoaded", "loadSuccess");
        show.accept(waiting, container);
        load.accept(later);
        show.accept(later, container);
        // waiting must hold exactly one dataLoaded. Its held load runs once after first closes and
        // is not repeated during later's cycle. frequency counts exact matches only.
        assertEquals(waiting.getEvents().toString(), 1, Collections.frequency(waiting.getEvents(), "dataLoaded"));
        // later's full cycle must end with closed, which shows the slot was free again once
        // waiting had closed.
        assertEquals("closed", later.getEvents().get(later.getEvents().size() - 1));
    }
}
