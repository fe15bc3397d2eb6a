/*
 * Drives the banner through AppActivity's static calls and checks the container's child, its size,
 * position and visibility, and the events sent to listenerMSDK_Banner. Each test starts a fresh
 * activity and takes the container as the content view's second child. A load answers later on the
 * main looper, so load idles that looper before reading the container; the other calls run on the
 * test's main thread and take effect at once.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.calls;
import static org.cocos2dx.javascript.AppActivityTest.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private static final String LISTENER = "listenerMSDK_Banner";
    private AppActivity activity;
    private ViewGroup container;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The content view's second child is the banner container that AppActivity's start-up
        // adds.
        container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
    }

    private View load(float width) {
        AppActivity.loadMSDK_Banner(10, 20, width, true);
        // Runs the posted load reply; without it the container would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return container.getChildAt(0);
    }

    @Test
    public void loadShowHideClose() throws Exception {
        View banner = load(300);
        assertEquals(1, container.getChildCount());
        // The height is 45 dp whatever width was asked for here.
        assertEquals(UIUtils.dip2px(activity, 45), banner.getLayoutParams().height);
        assertEquals(UIUtils.dip2px(activity, 10), banner.getX(), 0);
        assertEquals(UIUtils.dip2px(activity, 20), banner.getY(), 0);
        assertEquals(View.VISIBLE, container.getVisibility());
        // Index 1, because the show event fires as the loaded view is attached, before loadSuccess
        // is sent.
        JSONArray loaded = calls(LISTENER).get(1);
        assertEquals("loadSuccess", loaded.getString(0));
        assertEquals(AppConfig.ABannerID, new JSONObject(loaded.getString(1)).getString("adId"));
        // A click on the banner view itself is reported as click.
        banner.performClick();
        assertEquals(List.of("show", "loadSuccess", "click"), events(LISTENER));

        // Moves the banner already in place to the new dp position, with no reload.
        AppActivity.showMSDK_Banner(30, 40);
        assertEquals(UIUtils.dip2px(activity, 30), banner.getX(), 0);
        assertEquals(UIUtils.dip2px(activity, 40), banner.getY(), 0);
        AppActivity.hideMSDK_Banner();
        // Hiding hides the whole container but keeps the banner in it.
        assertEquals(View.GONE, container.getVisibility());
        AppActivity.closeMSDK_Banner();
        assertEquals(0, container.getChildCount());
        AppActivity.showMSDK_Banner(30, 40);
        // Once closed, showing finds no banner and only logs this message.
        assertTrue(ShadowLog.getLogsForTag(AppConfig.TAG).stream().anyMatch(log -> log.msg.equals("显示 banner 不存在")));
    }

    @Test
    public void autoShowOffLeavesLoadedBannerHidden() {
        // hideAuto is queued before the idle, so auto-show is already off when the load reply
        // arrives, and the banner is added but stays hidden.
        AppActivity.loadMSDK_Banner(10, 20, 300, true);
        AppActivity.hideAutoMSDK_Banner();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void zeroWidthFailsWithCodeAndMessage() throws Exception {
        load(0);
        // Index 0, because a failed load attaches no view and so no show comes first.
        JSONArray failed = calls(LISTENER).get(0);
        assertEquals("loadFail", failed.getString(0));
        JSONObject error = new JSONObject(failed.getString(1));
        assertFalse(error.getString("code").isEmpty());
        assertFalse(error.getString("message").isEmpty());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void closeControlClosesBanner() throws Exception {
        ((ViewGroup) load(300)).getChildAt(0).performClick();
        assertEquals(List.of("show", "loadSuccess", "close"), events(LISTENER));
        assertEquals(0, container.getChildCount());
    }
}
