// Stand-in for the ad mediation SDK (not served). Initialising delivers the config later, on the
// main looper; until then loads wait in config callbacks.
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class TTMediationAdSdk {
    static final String TAG = "TTMediationAdSdk";
    private static final Set<TTSettingConfigCallback> configCallbacks = new LinkedHashSet<>();
    private static boolean configLoaded = false;
    static boolean fill = true;

    public static void initialize(Context context, String appId) {
        Log.i(TAG, "initialize " + appId);
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            ArrayList<TTSettingConfigCallback> callbacks = new ArrayList<>(configCallbacks);
            configCallbacks.clear();
            for (TTSettingConfigCallback callback : callbacks) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        configCallbacks.add(callback);
    }

    // No permission to ask for here.
    public static void requestPermissionIfNecessary(Context context) {
    }

    /**
     * For tests only: with fill off, every load fails.
     */
    public static void setFill(boolean on) {
        fill = on;
    }
}
