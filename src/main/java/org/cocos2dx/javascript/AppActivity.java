package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MBannerView;
import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * The game's start. The game's scripts call the static methods here through the engine's reflection
 * bridge, and hear back through the listener methods, which call the script function of the same
 * name.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity activity;
    public static IWXAPI wxApi;
    /**
     * -1 when idle. 0 while a WeChat login is pending; WXEntryActivity resets it on every answer.
     */
    public static int ReqState = -1;

    private static MBannerView mBannerView;
    private static MInterstitialView mInterstitialView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // 注册微信
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
        wxApi.registerApp(AppConfig.wxAppId);

        // 初始化广告SDK，banner和插屏各一个
        TTMediationAdSdk.initialize(this, AppConfig.AppId);
        mBannerView = new MBannerView();
        mBannerView.createView();
        mInterstitialView = new MInterstitialView();
        Log.d(AppConfig.TAG, "AppActivity onCreate");
    }

    // 在游戏画面之上加一层view
    public void addSplashView(View view) {
        addContentView(view, view.getLayoutParams());
    }

    //---------     游戏脚本调用    ---------
    // 微信登录：WeChat answers through WXEntryActivity, which hands the code to listener_weiXin.
    public static void login_weiXin() {
        ReqState = 0;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        Log.d(AppConfig.TAG, "微信登录 sendReq=" + wxApi.sendReq(req));
    }

    // banner广告：the scripts call from the GL thread, the banner lives on the UI thread.
    public static void loadMSDK_Banner(float x, float y, float width, boolean autoShow) {
        activity.runOnUiThread(() -> mBannerView.loadView(x, y, width, autoShow));
    }

    public static void showMSDK_Banner(float x, float y) {
        activity.runOnUiThread(() -> mBannerView.showView(x, y));
    }

    public static void hideMSDK_Banner() {
        activity.runOnUiThread(() -> mBannerView.hideView());
    }

    public static void showAutoMSDK_Banner() {
        activity.runOnUiThread(() -> mBannerView.showAuto());
    }

    public static void hideAutoMSDK_Banner() {
        activity.runOnUiThread(() -> mBannerView.hideAuto());
    }

    public static void closeMSDK_Banner() {
        activity.runOnUiThread(() -> mBannerView.closeView());
    }

    // 插屏广告
    public static void loadMSDK_InsertAd(boolean autoShow) {
        activity.runOnUiThread(() -> mInterstitialView.loadView(autoShow));
    }

    public static void showMSDK_InsertAd() {
        activity.runOnUiThread(() -> mInterstitialView.showView());
    }

    //---------     通知游戏脚本    ---------
    public static void listener_weiXin(String code) {
        evalScript("listener_weiXin", code);
    }

    public static void listenerMSDK_Banner(String event) {
        evalScript("listenerMSDK_Banner", event);
    }

    public static void listenerMSDK_Banner(String event, String data) {
        evalScript("listenerMSDK_Banner", event, data);
    }

    public static void listenerMSDK_InsertAd(String event) {
        evalScript("listenerMSDK_InsertAd", event);
    }

    public static void listenerMSDK_InsertAd(String event, String data) {
        evalScript("listenerMSDK_InsertAd", event, data);
    }

    // Calls the script function on the GL thread. Each argument is quoted as a JSON string, so the
    // single quotes in the ad data reach the script whole.
    private static void evalScript(String function, String... args) {
        final String script = Arrays.stream(args).map(JSONObject::quote)
                .collect(Collectors.joining(",", function + "(", ");"));
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
