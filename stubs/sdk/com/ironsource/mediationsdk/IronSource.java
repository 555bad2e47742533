// A plain stand-in for the IronSource ad SDK, which no registry here serves. It serves a blank
// interstitial at once (no network, no ad content); callbacks run synchronously on the caller's thread.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {

    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO }

    private static boolean initialized;
    private static boolean interstitialReady;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;

    private IronSource() {
    }

    /**
     * The app key and ad units are ignored here, whereas the real SDK uses the app key to start
     * its ad networks.
     */
    public static synchronized void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        initialized = true;
    }

    public static synchronized void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        InterstitialListener listener;
        boolean ok;
        synchronized (IronSource.class) {
            listener = interstitialListener;
            ok = initialized;
            if (ok) interstitialReady = true;
        }
        if (listener == null) return;
        if (ok) listener.onInterstitialAdReady();
        else listener.onInterstitialAdLoadFailed(new IronSourceError(508, "IronSource is not initialized"));
    }

    public static synchronized boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * The placement name is ignored here, unlike the real SDK, which applies that placement's
     * settings.
     */
    public static void showInterstitial(String placementName) {
        InterstitialListener listener;
        boolean wasReady;
        synchronized (IronSource.class) {
            listener = interstitialListener;
            wasReady = interstitialReady;
            interstitialReady = false;
        }
        if (listener == null) return;
        if (!wasReady) {
            listener.onInterstitialAdShowFailed(new IronSourceError(509, "No interstitial is ready"));
            return;
        }
        listener.onInterstitialAdOpened();
        listener.onInterstitialAdShowSucceeded();
        listener.onInterstitialAdClosed();
    }

    public static synchronized void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /** Nothing is ever available: the stand-in serves no rewarded videos. */
    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    public static void showRewardedVideo(String placementName) {
        RewardedVideoListener listener;
        synchronized (IronSource.class) {
            listener = rewardedVideoListener;
        }
        if (listener != null) {
            listener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No rewarded video is available"));
        }
    }

    /**
     * Both lifecycle hooks do nothing in this stub, whereas the real SDK relies on them to track
     * activity state.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
