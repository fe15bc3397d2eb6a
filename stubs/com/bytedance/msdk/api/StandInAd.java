// Stand-in for the ad mediation SDK (not served): what its banner and interstitial ads share. Loads
// answer later on the main looper; a loaded ad is a plain placeholder of one solid colour.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.function.Consumer;

public abstract class StandInAd {
    protected final Activity activity;
    private final String adUnitId;
    protected boolean destroyed = false;
    // The image size in dp of the last successful load.
    protected int imageWidth;
    protected int imageHeight;

    protected StandInAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    protected void load(AdSlot adSlot, Runnable onLoaded, Consumer<AdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (!TTMediationAdSdk.fill) {
                onFailed.accept(new AdError(20001, "no fill"));
            } else if (adSlot.imageWidth <= 0 || adSlot.imageHeight <= 0) {
                onFailed.accept(new AdError(40001, "image size must be positive: "
                        + adSlot.imageWidth + "x" + adSlot.imageHeight));
            } else {
                imageWidth = adSlot.imageWidth;
                imageHeight = adSlot.imageHeight;
                onLoaded.run();
            }
        });
    }

    // A click on the placeholder is a click on the ad; the Close button, where there is one, closes it.
    protected FrameLayout placeholder(int color, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(color);
        view.setOnClickListener(onClick);
        if (onClose != null) {
            Button close = new Button(activity);
            close.setText("Close");
            close.setOnClickListener(onClose);
            view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return view;
    }

    protected int px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics());
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return "100.00";
    }
}
