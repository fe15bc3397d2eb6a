/*
 * Loads and shows one mediation interstitial ad. loadView records autoShow, then loads at once if
 * the SDK config is ready, or registers a callback that loads when it arrives. Each load destroys
 * the previous ad and builds a new one with the shared video option and the configured size. On a
 * load with a cached ad it reports loadSuccess and, when autoShow is set, shows immediately.
 * showView displays only when the load flag and isReady both hold, attaching the listener that
 * reports show, click and close via AppActivity.listenerMSDK_InsertAd.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {
    // 插屏广告对象
    private TTInterstitialAd mInterstitialAd;
    // 标记插屏广告是否已经加载成功
    private boolean isLoadSuccess = false;

    /**
     * Read in the load callback, so changing it before loading finishes still controls whether the
     * ad shows itself.
     */
    public boolean autoShow = true;

    // 在config回调中进行广告加载
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad " + "在config 回调中加载广告");
            //加载插屏广告
            loadInteractionAd();
        }
    };

    public void loadView(
            Boolean _autoShow
    ){
        // _autoShow is a boxed Boolean; passing null throws NullPointerException on unboxing here.
        autoShow=_autoShow;
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "load ad " + "当前config配置存在，直接加载广告");
            //加载插屏广告
            loadInteractionAd();
        } else {
            Log.e(AppConfig.TAG, "load ad " + "当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void showView(){
        // Diagnostic only; it logs the load flag and cache state before the real check.
        if (mInterstitialAd!=null ){
            Log.e(AppConfig.TAG,"isLoadSuccess="+isLoadSuccess +",mInterstitialAd.isload="+mInterstitialAd.isReady());

        }

        // All three must hold; otherwise nothing is shown and the game receives no event, only a
        // log line.
        if (isLoadSuccess && mInterstitialAd!=null  && mInterstitialAd.isReady()){
//            设置广告生命周期回调
            mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
//            展示广告
            mInterstitialAd.showAd(AppActivity.activity);
        }
        else {
            Log.d(AppConfig.TAG,"显示插屏失败");
        }

    }

    //---------     加载广告  开始    ---------
    private void loadInteractionAd() {
        // isLoadSuccess is not reset here, so until the new load callback runs showView relies on
        // isReady of the new ad.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        // adid
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);

//       视频策略
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();

        // Style 1 with a 600 by 900 dp size, matching the portrait layout in AppConfig.
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(ttVideoOption)
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight) //期望模板广告view的size,单位dp
                .build();

//      调用广告请求接口
        mInterstitialAd.loadAd(adSlot,new TTInterstitialAdLoadCallback(){
            @Override
            public void onInterstitialLoadFail(AdError error) {
                // Resetting the flag makes a later showView skip this ad.
                isLoadSuccess = false;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 失败 load interaction ad error : " + error.code + ", " + error.message );
                AppActivity.listenerMSDK_InsertAd("loadFail",
                        "{'code':'" + error.code+"','message':'" + error.message+"'}"
                );
            }

            @Override
            public void onInterstitialLoad() {
                isLoadSuccess = true;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                // 通过isReady判断是否有广告缓存，没有缓存时直接show会展示失败
                Log.e(AppConfig.TAG, "缓存结果：" + (mInterstitialAd.isReady() ? "有" : "没有"));
                // isLoadSuccess was just set, so this branch depends on isReady: without a cached
                // ad, loadFail is sent without a payload.
                if (isLoadSuccess && mInterstitialAd != null  && mInterstitialAd.isReady()) {
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");
                    if (autoShow) {
                        // showView repeats the checks and attaches the lifecycle listener before
                        // displaying.
                        showView();
                    }
                }
                else {
                    Log.e(AppConfig.TAG, "插屏加载不成功" );
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                }
            }
        });


    }

    //插屏广告的生命周期监听
    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {
        @Override
        public void onInterstitialShow() {
            Log.d(AppConfig.TAG, "插屏广告show onInterstitialShow");

            // These values are read from the ad at show time and sent in the same payload format
            // as the banner's loadSuccess.
            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId(); //获取广告平台ID
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId(); // 广告代码位ID
            String preEcpm = mInterstitialAd.getPreEcpm(); //展示广告返回的ecpm
            Log.e(AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: "+adNetworkPlatformId+"   adNetworkRitId："+adNetworkRitId+"   preEcpm: "+preEcpm);
            AppActivity.listenerMSDK_InsertAd("show",
                    "{'adId':'" + adNetworkRitId+
                            "','ecpm':'" + preEcpm+
                            "','platformId':" + adNetworkPlatformId+
                            "}"
            );
        }
        //广告的点击事件
        @Override
        public void onInterstitialAdClick() {
            Log.d(AppConfig.TAG, "插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }
        @Override
        public void onInterstitialClosed() {
            Log.d(AppConfig.TAG, "插屏广告close onInterstitialClosed");
            // Only reports the close; no new load starts here, so the next ad needs another
            // loadView.
            AppActivity.listenerMSDK_InsertAd("close");
        }
        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "插屏广告onAdOpened onAdOpened");
        }
        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "插屏广告onAdLeftApplication");
        }
    };
    //---------     加载广告  结束    ---------

}
