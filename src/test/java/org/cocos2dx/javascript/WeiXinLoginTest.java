/*
 * Checks the WeChat login round trip: login_weiXin marks a request pending, and WXEntryActivity's
 * handling of the answer resets the pending state to -1 and finishes the entry activity. Only a
 * successful answer passes the code on to listener_weiXin; a cancel sends the game no script.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvezo.jspj.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

// The test plays WeChat: it starts WXEntryActivity and gives its onResp WeChat's answer.
@RunWith(RobolectricTestRunner.class)
public class WeiXinLoginTest {
    @Before
    public void startAndLogin() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.login_weiXin();
        // 0 means a login is pending, set before the request is sent.
        assertEquals(0, AppActivity.ReqState);
    }

    private void answer(int errCode) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        // The code is filled in even for the cancel answer, so the cancel test shows that the
        // error code alone keeps it from the game.
        resp.code = "c0de";
        entry.onResp(resp);
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void successHandsCodeToGame() {
        answer(BaseResp.ErrCode.ERR_OK);
        assertEquals(List.of("listener_weiXin(\"c0de\");"), scripts());
    }

    @Test
    public void cancelOnlyResets() {
        answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        // Cancel still resets the state and finishes the entry activity, but sends no script.
        assertEquals(List.of(), scripts());
    }
}
