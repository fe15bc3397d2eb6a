// Stand-in for the ad mediation SDK (not served): an interstitial shown as a dialog holding a blue
// placeholder. It is ready from a successful load until it is shown or destroyed.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

public class TTInterstitialAd extends StandInAd {
    private TTInterstitialAdListener listener;
    private boolean ready = false;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        load(adSlot, () -> {
            ready = true;
            callback.onInterstitialLoad();
        }, callback::onInterstitialLoadFail);
    }

    public boolean isReady() {
        return ready;
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder(0xFF1565C0, v -> listener.onInterstitialAdClick(), v -> dialog.dismiss()));
        dialog.setOnDismissListener(d -> listener.onInterstitialClosed());
        dialog.show();
        listener.onInterstitialShow();
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
