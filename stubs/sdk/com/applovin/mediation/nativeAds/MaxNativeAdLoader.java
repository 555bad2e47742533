// A plain stand-in for the AppLovin ad SDK, which no registry here serves. loadAd() serves a blank
// native ad at once (no network, no ad content), synchronously on the caller's thread.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) return;
        if (context == null) {
            // No view can be built without a context.
            listener.onNativeAdLoadFailed(adUnitId == null ? "" : adUnitId, new MaxError(-1, "No context"));
            return;
        }
        listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd());
    }

    /**
     * Does nothing here; the real loader frees the ad's resources.
     */
    public void destroy(MaxAd ad) {
    }
}
