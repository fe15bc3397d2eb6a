/*
 * Tests the activity's start-up and the Java-to-script listeners, and holds the helpers the other
 * tests share. scripts reads back every script the bridge logged under its tag, calls parses the
 * arguments of each call to one function into a JSON array, and events keeps only each call's
 * first argument. Because runOnGLThread runs its task at once, a script is in the log as soon as
 * the listener method returns.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Messages come back in the order they were logged, which is the order the scripts reached the
     * bridge.
     */
    static List<String> scripts() {
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    // The arguments of each script call to the function, read back as the script would.
    static List<JSONArray> calls(String function) throws JSONException {
        List<JSONArray> calls = new ArrayList<>();
        for (String script : scripts()) {
            if (script.startsWith(function + "(")) {
                // Drops the function name with its "(" and the trailing ");" (two characters),
                // then wraps the rest in brackets so JSON parsing undoes the quoting:
                // listenerMSDK_Banner("close"); becomes ["close"].
                calls.add(new JSONArray("[" + script.substring(function.length() + 1, script.length() - 2) + "]"));
            }
        }
        return calls;
    }

    static List<String> events(String function) throws JSONException {
        List<String> events = new ArrayList<>();
        for (JSONArray call : calls(function)) {
            // A call made with no arguments parses to an empty array, and getString(0) then throws
            // JSONException.
            events.add(call.getString(0));
        }
        return events;
    }

    @Test
    public void startShowsGameViewAndBannerContainerAndLoadsConfig() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child is the frame holding the game view; the second, the RelativeLayout, is
        // the container BannerTest loads banners into.
        assertEquals(2, content.getChildCount());
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(content.getChildAt(1) instanceof RelativeLayout);
        assertNotNull(AppActivity.wxApi);
        // True only once the main looper has run the config delivery that initialize posted, which
        // setup has let happen.
        assertTrue(TTMediationAdSdk.configLoadSuccess());
    }

    @Test
    public void listenersReachScriptsWithTheirArguments() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.listener_weiXin("c0de");
        AppActivity.listenerMSDK_Banner("close");
        AppActivity.listenerMSDK_InsertAd("loadFail", "{'code':'1','message':'m'}");
        // Each argument arrives as a JSON string in double quotes, so the single quotes inside the
        // ad data pass through unescaped.
        assertEquals(List.of("listener_weiXin(\"c0de\");", "listenerMSDK_Banner(\"close\");",
                "listenerMSDK_InsertAd(\"loadFail\",\"{'code':'1','message':'m'}\");"), scripts());
    }
}
