/*
 * Wraps the Sigmob interstitial and rewarded-video singletons so that ad requests described by
 * ADParam are loaded, shown and reported back through ADParam status calls. Each kind keeps one ad
 * at a time: its ready flag drops when a load succeeds and rises again on close, on a play error
 * or on a failed show. Requests that arrive while the flag is down wait in a single pending slot
 * and are loaded from the close callback. SDK request objects are kept per ADParam id between load
 * and show, so a show hands the SDK the object its own load built. initSdk starts the shared SDK
 * with the source's app id and key.
 */
package com.norneVio.ADAgents;

import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.ADSourceParam;
import com.vimedia.ad.common.SDKManager;

public class SigmobAdAgent {
    // Requests that arrive while an ad is still loaded or showing; loaded after it closes
    private ADParam pendingInterstitial;
    /**
     * There is one slot per kind, so a second request made while busy overwrites the first, and
     * only the newest is loaded later.
     */
    private ADParam pendingRewardVideo;
    /**
     * Per ADParam id: show stores false, play start stores true, and close reads and removes the
     * entry, so openSuccess is reported only when playback actually began.
     */
    private SparseArray<Boolean> interstitialShown = new SparseArray<>();
    /**
     * Filled by each load and emptied by a successful show; both maps are keyed by ADParam id.
     */
    private SparseArray<WindInterstitialAdRequest> interstitialRequests = new SparseArray<>();
    private SparseArray<WindRewardAdRequest> rewardRequests = new SparseArray<>();
    /**
     * True while a new load may start; a load success sets it false until the ad closes or fails
     * to open.
     */
    private boolean interstitialReady = true;
    private boolean rewardReady = true;

    public void initSdk(ADSourceParam param){
        WindAds.sharedAds().startWithOptions(SDKManager.getInstance().getApplication(), new WindAdOptions(param.getAppId(),param.getAppKey(),false));
    }

    /**
     * Loading either starts at once or parks the request. For example, after id 3 has loaded and
     * before it closes, a call for id 5 goes to pendingInterstitial, and id 3's close then loads
     * id 5.
     */
    public void loadInterstitial(final ADParam param){
        Log.i("SigmobAgent","loadInterstitial,id="+param.getId());
        if(!interstitialReady){
            pendingInterstitial = param;
            return;
        }
        final WindInterstitialAd ad = WindInterstitialAd.sharedInstance();
        // Each load installs a new listener on the shared instance, and that listener captures
        // this request's param, so every callback reports to the request that created it.
        ad.setWindInterstitialAdListener(new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
                Log.i("SigmobAgent","Interstitial 插屏全屏视频广告数据返回成功,id="+param.getId());
                param.onDataLoaded();
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {
                Log.i("SigmobAgent","Interstitial插屏全屏视频广告数据返回失败,id="+param.getId());
                param.setStatusLoadFail("","FullScreen VideoAd PreLoad Fail");
            }

            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                Log.i("SigmobAgent","Interstitial 插屏全屏视频广告缓存加载成功,id="+param.getId());
                param.setStatusLoadSuccess();
                // From here until close or a play error, further loads are parked rather than
                // started.
                interstitialReady = false;
            }

            @Override
            public void onInterstitialAdPlayStart(String s) {
                Log.i("SigmobAgent","Interstitial 插屏全屏视频广告播放开始,id="+param.getId());
                interstitialShown.put(param.getId(),true);
                param.onADShow();
            }

            @Override
            public void onInterstitialAdPlayEnd(String s) {
                Log.i("SigmobAgent","Interstitial 插屏全屏视频播放结束,id="+param.getId());
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError windAdError, String s) {
                Log.i("SigmobAgent","Interstitial插屏全屏视频广告播放错误，errorCode="+windAdError.getErrorCode()+",errorMsg="+windAdError.getMessage());
                param.openFail(windAdError.getErrorCode()+"",windAdError.getMessage());
                // A play error frees the slot but does not start the pending request; that only
                // happens in onInterstitialAdClosed.
                interstitialReady = true;
            }

            @Override
            public void onInterstitialAdClicked(String s) {
                Log.i("SigmobAgent","Interstitial 插屏全屏视频广告CTA点击事件监听,id="+param.getId());
                param.onClicked();
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                Log.i("SigmobAgent","Interstitial插屏全屏视频广告关闭,id="+param.getId());
                // Both checks are needed: get returns null when no show was recorded for this id,
                // and unboxing that null would throw.
                if(interstitialShown.get(param.getId())!=null&&interstitialShown.get(param.getId())){
                    param.openSuccess();
                }
                interstitialShown.remove(param.getId());
                param.setStatusClosed();
                interstitialReady = true;
                // The pending request is taken out of its field, so it is loaded at most once
                ADParam pending = pendingInterstitial;
                pendingInterstitial = null;
                if(pending!=null){
                    // A pending request with the same id as the one just closed is not reloaded
                    // here.
                    if(param.getId()!=pending.getId()){
                        loadInterstitial(pending);
                    }
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
                Log.i("SigmobAgent","Interstitial插屏全屏视频广告加载错误，errorCode="+windAdError.getErrorCode()+",errorMsg="+windAdError.getMessage());
                param.setStatusLoadFail(windAdError.getErrorCode()+"",windAdError.getMessage());
            }

        });
        WindInterstitialAdRequest windRequest = new WindInterstitialAdRequest(param.getCode(),null,null);
        ad.loadAd(windRequest);
        // The request is stored under the param id so that showInterstitial can pass the same
        // object back to the SDK.
        interstitialRequests.put(param.getId(),windRequest);
    }

    public void onInterstitialPrepare(ADParam param){

    }

    public void onRewardPrepare(ADParam param){

    }

    public void showInterstitial(ADParam param, ADContainer container){
        Log.i("SigmobAgent","openIntersitial,id="+param.getId());
        // This is reset to false before showing, so a close without any play start is reported
        // only as closed, not as openSuccess.
        interstitialShown.put(param.getId(),false);
        WindInterstitialAd ad = WindInterstitialAd.sharedInstance();
        // Readiness is checked by the ad code, but the request passed to show is looked up by the
        // param id, so a show works from the request that was stored when that id was loaded.
        if(ad.isReady(param.getCode())&&container!=null&&container.getActivity()!=null){
            // The request is removed once shown, so a second show for the same id finds no stored
            // request.
            ad.show(container.getActivity(),interstitialRequests.get(param.getId()));
            interstitialRequests.remove(param.getId());
        }else{
            // A failed show is reported as both open failure and closed; the slot is freed first so
            // a load triggered from those callbacks is not parked as pending.
            interstitialReady = true;
            param.openFail("","windFullScreenVideoAd is null or adContainer is null");
            param.setStatusClosed();
        }
    }

    public void  loadRewardVideo(final ADParam param){
        if(!rewardReady){
            pendingRewardVideo = param;
            return;
        }
        final WindRewardedVideoAd ad = WindRewardedVideoAd.sharedInstance();
        ad.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdPreLoadSuccess(String s) {
                Log.i("SigmobAgent","Video 激励视频广告数据返回成功,id="+param.getId());
                param.onDataLoaded();
            }

            @Override
            public void onVideoAdPreLoadFail(String s) {
                Log.i("SigmobAgent","Video 激励视频广告数据返回失败,id="+param.getId());
                param.setStatusLoadFail("","onVideoAdPreLoadFail");
            }

            @Override
            public void onVideoAdLoadSuccess(String s) {
                Log.i("SigmobAgent","Video 激励视频广告缓存加载成功,id="+param.getId());
                param.setStatusLoadSuccess();
                rewardReady = false;
            }

            @Override
            public void onVideoAdLoadError(WindAdError windAdError, String s) {
                Log.i("SigmobAgent","Video 激励视频广告加载错误，errorCode="+windAdError.getErrorCode()+",errorMsg="+windAdError.getMessage());
                param.setStatusLoadFail(windAdError.getErrorCode()+"",windAdError.getMessage());
            }

            @Override
            public void onVideoAdPlayStart(String s) {
                Log.i("SigmobAgent","Video 激励视频广告播放开始,id="+param.getId());
                param.onADShow();
            }

            @Override
            public void onVideoAdPlayEnd(String s) {
                Log.i("SigmobAgent","Video 激励视频广告播放结束,id="+param.getId());
                // The reward callback fires at play end, separately from the completion check in
                // onVideoAdClosed that decides between openSuccess and openFail.
                param.onADReward();
            }

            @Override
            public void onVideoAdPlayError(WindAdError windAdError, String s) {
                Log.i("SigmobAgent","Video 激励视频广告播放错误，errorCode="+windAdError.getErrorCode()+",errorMsg="+windAdError.getMessage());
                param.openFail(windAdError.getErrorCode()+"",windAdError.getMessage());
                rewardReady = true;
            }

            @Override
            public void onVideoAdClicked(String s) {
                Log.i("SigmobAgent","Video 激励视频广告CTA点击事件监听,id="+param.getId());
                param.onClicked();
            }

            @Override
            public void onVideoAdClosed(WindRewardInfo windRewardInfo, String s) {
                // A close after a complete view counts as a successful open. Any other close is
                // reported as openFail and also shows a toast telling the user that no reward is
                // given.
                if(windRewardInfo.isComplete()){
                    param.openSuccess();
                    Log.i("SigmobAgent","Video 激励视频广告完整播放，给予奖励,id="+param.getId());
                }else{
                    Log.i("SigmobAgent","Video 激励视频广告关闭,id="+param.getId());
                    param.openFail("","视频未观看完");
                    Toast.makeText(SDKManager.getInstance().getApplication(), "视频未播放完成，不能获取奖励", Toast.LENGTH_SHORT).show();
                }
                param.setStatusClosed();
                // As with interstitials, the slot is freed before the pending request is read, so
                // the reload below starts instead of being parked again.
                rewardReady = true;
                ADParam pending = pendingRewardVideo;
                pendingRewardVideo = null;
                if(pending!=null){
                    // Same rule as interstitials: the pending request is cleared, and one with the
                    // closing id is skipped.
                    if(param.getId()!=pending.getId()){
                        loadRewardVideo(pending);
                    }
                }
            }
        });
        WindRewardAdRequest request = new WindRewardAdRequest(param.getCode(),null,null);
        ad.loadAd(request);
        rewardRequests.put(param.getId(),request);
    }

    public void showRewardVideo(ADParam param,ADContainer container){
        WindRewardedVideoAd ad = WindRewardedVideoAd.sharedInstance();
        // Readiness is checked by the ad code, while the request comes from rewardRequests by the
        // param id.
        if(ad.isReady(param.getCode())&&container!=null&&container.getActivity()!=null){
            ad.show(container.getActivity(),rewardRequests.get(param.getId()));
            rewardRequests.remove(param.getId());
        }else{
            // As in showInterstitial, the slot is freed before reporting, so a load started from
            // these callbacks runs instead of waiting as pending.
            rewardReady = true;
            param.openFail("","windRewardedVideoAd is null or adContainer is null");
            param.setStatusClosed();
        }
    }
}
