package com.zenvezo.jspj.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

/**
 * 微信回调activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

  /**
   * Hands the launching intent to the WeChat API, which calls back onReq or onResp on this
   * activity. Any exception, such as wxApi not being set yet, is printed and closes this activity.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //wxApi可能尚未初始化，做个判断避免空指针导致闪退
    try {
      //通过handleIntent方法，可以将intent参数传递过来，并调用onResp回调来处理这个intent
      AppActivity.wxApi.handleIntent(getIntent(), this);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      finish();
    }
  }

  @Override
  public void onReq(BaseReq req) {
    Log.d(AppConfig.TAG, "onPayFinish, errCode = ");
  }

  /**
   * The cast at the login branch assumes that ReqState is 0 only while an auth request is
   * pending; any other response type there would throw ClassCastException.
   */
  @Override
  public void onResp(BaseResp resp) {
    Log.d(AppConfig.TAG, "微信回调" + resp.errCode);
    switch (resp.errCode) {
      case BaseResp.ErrCode.ERR_OK: { // 发送成功
        //判断当前状态是否是登录请求
        if (AppActivity.ReqState == 0) {
          SendAuth.Resp authResp = (SendAuth.Resp) resp;
          final String code = authResp.code;
          // Only the auth code is forwarded.
          AppActivity.listener_weiXin(code);
        }
        break;
      }
      case BaseResp.ErrCode.ERR_USER_CANCEL: { // 发送取消 微信界面点击取消按钮
        Log.e(AppConfig.TAG, "发送取消");
        Log.e(AppConfig.TAG, "请求被拒绝");
        break;
      }
      case BaseResp.ErrCode.ERR_AUTH_DENIED: { // 发送被拒绝 微信APP授权界面点击拒绝按钮
        Log.e(AppConfig.TAG, "请求被拒绝");
        break;
      }
      default: {
        Log.e(AppConfig.TAG, "发送返回");
        break;
      }
    }
    //一次调用后,置空状态
    AppActivity.ReqState = -1;
    // Every path, including success, cancel and unknown codes, resets ReqState and closes this
    // activity, so each request is handled by one callback.
    finish();
  }
}
