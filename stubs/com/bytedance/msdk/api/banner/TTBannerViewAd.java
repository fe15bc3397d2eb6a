// Stand-in for the ad mediation SDK (not served): a banner whose view is a green placeholder at the
// requested size. Its listener hears show when the view reaches a window, and click and close.
package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

public class TTBannerViewAd extends StandInAd {
    private TTAdBannerListener listener;
    private boolean allowShowCloseBtn = false;
    private View bannerView;

    public TTBannerViewAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    // One placeholder is all there is, so nothing rotates.
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
        allowShowCloseBtn = allow;
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot adSlot, TTAdBannerLoadCallBack callback) {
        load(adSlot, () -> {
            View view = placeholder(0xFF2E7D32, v -> listener.onAdClicked(),
                    allowShowCloseBtn ? v -> listener.onAdClosed() : null);
            view.setLayoutParams(new ViewGroup.LayoutParams(px(imageWidth), px(imageHeight)));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            bannerView = view;
            callback.onAdLoaded();
        }, callback::onAdFailedToLoad);
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        destroyed = true;
        bannerView = null;
    }
}
