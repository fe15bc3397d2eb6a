/*
 * Manages one mediation banner ad drawn in a full-screen RelativeLayout that is laid over the game
 * activity. createView must run first, because closeView and both load callbacks use the container
 * it builds. loadView stores position and size, destroys any earlier banner, then loads at once if
 * the SDK config is ready or registers a callback that loads when it arrives. On success the
 * banner view is added, moved to the stored dp position converted to px, and shown or hidden by
 * autoShow. Load results and lifecycle events go to the game through
 * AppActivity.listenerMSDK_Banner.
 */
package org.cocos2dx.javascript.ad;

import android.graphics.PixelFormat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.javascript.UIUtils;

public class MBannerView  {

    private RelativeLayout mExpressContainer; //banner广告显示区域

    /**
     * Set as soon as loading starts, not on success, so showView and hideView act on the container
     * even while a load is still pending.
     */
    private TTBannerViewAd mTTBannerViewAd = null;
    private View slotView=null;

    private boolean autoShow = true;
    /**
     * -999 means no position given; showView skips coordinates equal to it and keeps the stored
     * ones.
     */
    private float showX=-999;
    private float showY=-999;
    /**
     * Defaults only; loadView overwrites both before any request is built.
     */
    private int showWidth=600;
    private int showHeight=150;

    // 在config回调中进行广告加载
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "Banner load ad " + "在config 回调中加载广告");
            //加载横幅广告
            loadBannerAd();
        }
    };

    // 设置展示需要用到的view
    public void createView(){
        RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mExpressContainer = new RelativeLayout(AppActivity.activity);
        mExpressContainer.setLayoutParams(params);
        AppActivity.activity.addSplashView(  mExpressContainer);

        // The GL surface is given a translucent pixel format before the banner container is shown
        // with it.
        SurfaceHolder holder =AppActivity.activity.getGLSurfaceView().getHolder();
        holder.setFormat(PixelFormat.TRANSLUCENT);

        AppActivity.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        TTMediationAdSdk.requestPermissionIfNecessary(AppActivity.activity);//穿山甲
    }
    public void loadView(float _x,float _y, float _width, boolean _autoShow){
        autoShow = _autoShow;
        showX=_x;
        showY=_y;
        // The float division keeps fractions: _width 300 gives 300 / 600 * 90 = 45.0, cast to 45
        // below.
        float _height = _width / AppConfig.ABannerWidth * AppConfig.ABannerHeight;
        Log.e(AppConfig.TAG,"调用加载banner广告 "+_width+"  "+_height);
        showWidth=(int)_width;
        showHeight=(int) _height;

        // Clears the previous banner first so only one TTBannerViewAd is held; this throws if
        // createView has not built the container.
        closeView();
        loadAdWithCallback();
    }
    /**
     * After this, showView and hideView only log until the next loadView creates a new ad object.
     */
    public void closeView(){
        Log.e(AppConfig.TAG,"销毁 banner");
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
            mTTBannerViewAd = null;
        }
        slotView=null;
        mExpressContainer.removeAllViews();
    }
    public void showView(float _x,float _y){
        if (mTTBannerViewAd!=null ) {
            // A -999 in either coordinate leaves the earlier position in place for both axes.
            if (_x!=-999 && _y!=-999){
                showX=_x;
                showY=_y;
                // 广告尚未加载完成时没有view，位置在加载成功后生效
                if (slotView != null) {
                    slotView.setX(UIUtils.dip2px(AppActivity.activity,showX));
                    slotView.setY(UIUtils.dip2px(AppActivity.activity,showY));
                }
            }
            mExpressContainer.setVisibility(View.VISIBLE);
            Log.e(AppConfig.TAG,"显示 banner");
        }else {
            Log.e(AppConfig.TAG,"显示 banner 不存在");
        }
    }
    /**
     * Visibility set here before loading finishes is replaced in onAdLoaded, which applies
     * autoShow.
     */
    public void hideView(){
        if (mTTBannerViewAd!=null ){
            mExpressContainer.setVisibility(View.GONE);
            Log.e(AppConfig.TAG,"隐藏 banner");
        }else {
            Log.e(AppConfig.TAG,"隐藏 banner 不存在");
        }
    }
    /**
     * Only changes the flag read by the next onAdLoaded; current visibility is untouched.
     */
    public void showAuto(){
        autoShow=true;
    }
    public void hideAuto(){
        autoShow=false;
    }


    //---------    加载广告  开始---------
    private void loadAdWithCallback() {
        // If config is not yet loaded, the ad is requested later from
        // mSettingConfigCallback.configLoad.
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "Banner load ad " + "当前config配置存在，直接加载广告");
            //加载横幅广告
            loadBannerAd();
        } else {
            Log.e(AppConfig.TAG, "Banner load ad " + "当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }
    //加载横幅广告的方法
    private void loadBannerAd() {
        // A fresh ad object per load; the listener must be attached before loadAd so show, click
        // and close events are delivered.
        mTTBannerViewAd = new TTBannerViewAd(AppActivity.activity, AppConfig.ABannerID);
        mTTBannerViewAd.setRefreshTime(30); // 轮播刷新时间，单位秒
        mTTBannerViewAd.setAllowShowCloseBtn(true);

        // 设置广告生命周期回调，需在loadAd之前设置
        mTTBannerViewAd.setTTAdBannerListener(ttAdBannerListener);

        // 创建广告请求参数AdSlot
        AdSlot adSlot = new   AdSlot.Builder()
                .setAdStyleType(1)        //设置广告类型：模板类型
                .setBannerSize(6)         //设置广告横幅尺寸规格
                .setImageAdSize(showWidth,showHeight)      // 设置模版广告的尺寸，单位dp
                .build();

        //调用loadAd调用广告请求
        mTTBannerViewAd.loadAd(adSlot, new TTAdBannerLoadCallBack() {
            @Override
            public void onAdFailedToLoad(AdError error) {
                // mTTBannerViewAd stays non-null after a failure, so showView can still make the
                // now empty container visible.
                Log.e(AppConfig.TAG, "Banner load banner ad error : " + error.code + ", " + error.message);
                mExpressContainer.removeAllViews();
                // The payload uses single quotes, e.g. {'code':'…','message':'…'}, with message
                // inserted as is.
                AppActivity.listenerMSDK_Banner("loadFail",
                        "{'code':'" + error.code+"','message':'" + error.message+"'}"
                );
            }
            @Override
            public void onAdLoaded() {
                // Clears any leftover child before adding the newly loaded view.
                mExpressContainer.removeAllViews();//加载成功下清除所有子view
                //加载成功以后，获取广告view，添加到您的容器内
                if (mTTBannerViewAd != null) {
                    View bannerView = mTTBannerViewAd.getBannerView();
                    // Kept so showView can move the banner later; null when the SDK returns no
                    // view.
                    slotView=bannerView;
                    if (bannerView != null) {
                        mExpressContainer.addView(bannerView);
                        slotView.setX(UIUtils.dip2px(AppActivity.activity,showX));
                        slotView.setY(UIUtils.dip2px(AppActivity.activity,showY));
                    }
                    // autoShow decides visibility here, overriding any earlier showView or
                    // hideView call.
                    if (autoShow) {
                        mExpressContainer.setVisibility(View.VISIBLE);
                        Log.e(AppConfig.TAG, "广告Banner渲染成功  显示 "+showX+"  " +showY);
                    } else {
                        mExpressContainer.setVisibility(View.GONE);
                        Log.e(AppConfig.TAG, "广告Banner渲染成功  隐藏 "+showX+"  " +showY);
                    }
                }
                Log.i(AppConfig.TAG, "banner load success ");
                //以下信息仅供参考，开发者如果需要上传数据请按需
                int adNetworkPlatformId = mTTBannerViewAd.getAdNetworkPlatformId(); //获取广告平台ID
                String adNetworkRitId = mTTBannerViewAd.getAdNetworkRitId(); // 广告代码位ID
                String preEcpm = mTTBannerViewAd.getPreEcpm(); //展示广告返回的ecpm
                Log.e(AppConfig.TAG, "banner广告  信息 adNetworkPlatformId: "+adNetworkPlatformId+"   adNetworkRitId："+adNetworkRitId+"   preEcpm: "+preEcpm);
                // platformId is written unquoted as a number, while adId and ecpm are quoted
                // strings.
                AppActivity.listenerMSDK_Banner("loadSuccess",
                        "{'adId':'" + adNetworkRitId+
                                "','ecpm':'" + preEcpm+
                                "','platformId':" + adNetworkPlatformId+
                                "}"
                );
            }
        });

    }

    //事件监听
    TTAdBannerListener ttAdBannerListener = new TTAdBannerListener() {
        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "banner onAdOpened");
        }
        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "banner onAdLeftApplication");
        }
        @Override
        public void onAdClosed() {
            // Destroys the ad, so showing another banner after close needs a new loadView.
            Log.d(AppConfig.TAG, "banner onAdClosed");
            closeView();
            AppActivity.listenerMSDK_Banner("close");
        }
        @Override
        public void onAdClicked() {
            Log.d(AppConfig.TAG, "banner onAdClicked");
            AppActivity.listenerMSDK_Banner("click");
        }
        @Override
        public void onAdShow() {
            Log.d(AppConfig.TAG, "banner onAdShow");
            AppActivity.listenerMSDK_Banner("show");
        }
    };
    //---------     加载广告  结束    ---------
}
