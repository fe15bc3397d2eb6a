/*
 * Drives the interstitial through loadMSDK_InsertAd and showMSDK_InsertAd and checks the dialog it
 * shows and the events sent to listenerMSDK_InsertAd. A load answers on the main looper, so load
 * idles it before the checks. An ad can be shown once per successful load: after a no-fill load
 * nothing shows and no event beyond loadFail is sent.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.calls;
import static org.cocos2dx.javascript.AppActivityTest.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private static final String LISTENER = "listenerMSDK_InsertAd";

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void fillOn() {
        // Fill is a static switch, so it is turned back on after each test to keep a no-fill test
        // from failing the loads of later tests.
        TTMediationAdSdk.setFill(true);
    }

    private void load(boolean autoShow) {
        AppActivity.loadMSDK_InsertAd(autoShow);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadThenShowClickClose() throws Exception {
        load(false);
        assertEquals(List.of("loadSuccess"), events(LISTENER));
        // With autoShow off, a successful load only reports loadSuccess and opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        AppActivity.showMSDK_InsertAd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Index 1, after loadSuccess; the show event's data names the interstitial ad unit.
        JSONArray shown = calls(LISTENER).get(1);
        assertEquals("show", shown.getString(0));
        assertEquals(AppConfig.AInterstitialID, new JSONObject(shown.getString(1)).getString("adId"));

        // The first child of the dialog's content is the ad view, and that view's first child is
        // its Close button.
        ViewGroup ad = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ad.performClick();
        ad.getChildAt(0).performClick();
        // Lets the dismissal's listener run, which is what sends close.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("loadSuccess", "show", "click", "close"), events(LISTENER));
    }

    @Test
    public void autoShowShowsOnLoad() throws Exception {
        // With autoShow on, the dialog opens right after loadSuccess.
        load(true);
        assertEquals(List.of("loadSuccess", "show"), events(LISTENER));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noFillFailsAndShowsNothing() throws Exception {
        TTMediationAdSdk.setFill(false);
        load(true);
        // Showing after a failed load does nothing, so the failure stays the only call.
        AppActivity.showMSDK_InsertAd();
        assertEquals(1, calls(LISTENER).size());
        JSONArray failed = calls(LISTENER).get(0);
        assertEquals("loadFail", failed.getString(0));
        JSONObject error = new JSONObject(failed.getString(1));
        assertFalse(error.getString("code").isEmpty());
        assertFalse(error.getString("message").isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
