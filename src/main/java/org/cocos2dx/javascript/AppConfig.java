/*
 * Static settings read across the app: game identity strings, third-party SDK ids, ad slot ids for
 * the mediation SDK, and pixel or dp sizes for ad layouts. All fields are constants except wxAppId
 * and VERTICAL, which are non-final statics and can be reassigned at runtime.
 */
package org.cocos2dx.javascript;

//游戏参数配置
public class AppConfig {
    public static final String TAG = "AD_TAG";
    public static final String AppName = "极速迫降";//游戏名称
    public static final String GameName = "极速迫降";//游戏名称
    public static final String GamePackageName = "com.zenvezo.jspj";//游戏包名
    public static final String GameCode = "3";//游戏code
    public static final String GameCodeName = "1.0.3";//游戏Version
    public static final String Organization = "YOUR_ORGANIZATION_ID";//熔炼id
    public static final String JLInitId = "YOUR_JL_APP_ID";//极浪数据
    public static final String UMInitId = "YOUR_UMENG_APP_KEY";//友盟
    public static final String JLChannel = "jisupojiang";//唯一
    public static final String shumeisetAppId = "YOUR_SHUMEI_APP_ID";//数美
    public static final String fairguardkey = "YOUR_FAIRGUARD_KEY";//防诈骗

    public static final Boolean isDebugLog = false;//控制层级开启显示

    //穿山甲 美数 等等Id
    public static final String AppId = "YOUR_PANGLE_APP_ID";
    public static final String AppKey = "";
    public static final String PublicKey = "";
    public static final String ASplashID = "887557020";//穿山甲开屏id
    public static final String ABannerID = "946637741";//穿山甲 Banner id
    public static final String AInterstitialID = "946637742";//穿山甲 插屏Id
    public static final String ARewardedVideoID = "946637743";//穿山甲  激励视频id
    public static final String FullvideoID = "946637744";//穿山甲    全屏视频id
    public static final String ASplash_CSJ_ID = "YOUR_CSJ_APP_ID";//穿山甲开屏id
    public static final String ASplash_CSJ_Code_ID = "";//穿山甲开屏代码位id
    public static final String ASplash_CSJ_AD_ID = "693079";//穿山甲开屏 广告位id
    public static final String ANativeID = "";//穿山甲 原生广告id

    /**
     * Passed unchanged by MInterstitialView as the interstitial's requested image size in dp, so
     * the requested shape is taller than wide.
     */
    public static final int AInsertWidth = 600;
    public static final int AInsertHeight = 900;//竖版

    /**
     * Used by MBannerView.loadView only as a ratio: height = width / 600 * 90, so a 300 dp wide
     * banner gets 45 dp of height.
     */
    public static final int ABannerWidth = 600;
    public static final int ABannerHeight = 90;

    public static  String wxAppId = "YOUR_WECHAT_APP_ID";

    public static  boolean VERTICAL = true;
}
