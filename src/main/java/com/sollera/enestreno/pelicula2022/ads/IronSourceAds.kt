/*
 * Shows IronSource ads as soon as they load. Each function initializes the SDK for one ad unit
 * with an app key read from Constants.adsConfig and then registers a listener; the interstitial
 * functions also start a load. Nothing is shown at call time, because the listener's ready or
 * availability callback does the showing later. The ToActivity variant also opens another activity
 * once the ad flow ends or fails, and the rewarded variant only logs the reward.
 */
package com.sollera.enestreno.pelicula2022.ads

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.sollera.enestreno.pelicula2022.utils.Constants

object IronSourceAds {

    fun showIronSourceInterstitial(context: Activity) {
        // Because of the safe call, the key is null when adsConfig is unset, and that null goes
        // straight to init.
        val appKey = Constants.adsConfig?.ironsourceInterstitialID
        IronSource.init(context, appKey, IronSource.AD_UNIT.INTERSTITIAL)
        val tagAds = "IronIntersTitial"
        val placementInterstitial = "DefaultInterstitial"
        // Only onInterstitialAdReady acts here; every other callback just logs.
        IronSource.setInterstitialListener(object : InterstitialListener{
            override fun onInterstitialAdReady() {
                Log.e(tagAds, "onInterstitialAdReady: ", )
                // The ad is shown only after the SDK confirms readiness again, so a ready callback
                // that arrives when no ad is ready does nothing.
                if (IronSource.isInterstitialReady())
                    IronSource.showInterstitial(placementInterstitial)
            }

            override fun onInterstitialAdLoadFailed(error: IronSourceError) {
                Log.i(tagAds, "onInterstitialAdLoadFailed: ${error.errorMessage}")
            }

            override fun onInterstitialAdOpened() {
                Log.i(tagAds, "onInterstitialAdOpened: ", )
            }

            override fun onInterstitialAdClosed() {
                Log.i(tagAds, "onInterstitialAdClosed: ", )
            }

            override fun onInterstitialAdShowFailed(error: IronSourceError) {
                Log.i(tagAds, "onInterstitialAdShowFailed: ${error.errorMessage}")
            }

            override fun onInterstitialAdClicked() {
                Log.i(tagAds, "onInterstitialAdClicked: ", )
            }

            override fun onInterstitialAdShowSucceeded() {
                Log.i(tagAds, "onInterstitialAdShowSucceeded: ", )
            }
        })
        // The load starts after the listener is set, so the ready or failure callback for this
        // load reaches this listener.
        IronSource.loadInterstitial()

    }

    fun showIronSourceInterstitialToActivity(context: Activity, aClass: Class<*>) {
        val appKey = Constants.adsConfig?.ironsourceInterstitialID
        IronSource.init(context, appKey, IronSource.AD_UNIT.INTERSTITIAL)
        val tagAds = "IronIntersTitial"
        val placementInterstitial = "DefaultInterstitial"
        // Three callbacks end the flow with loadClass: load failure, close and show failure. The
        // user therefore reaches aClass whether the ad never loads, fails to show, or is watched
        // and dismissed.
        IronSource.setInterstitialListener(object : InterstitialListener{

            // Opens the target activity and closes the current one
            private fun loadClass() {
                val intent = Intent(context, aClass)
                context.startActivity(intent)
                // Finishing removes the calling activity, so Back does not return to it after the
                // ad.
                context.finish()
            }

            override fun onInterstitialAdReady() {
                Log.e(tagAds, "onInterstitialAdReady: ", )
                if (IronSource.isInterstitialReady())
                    IronSource.showInterstitial(placementInterstitial)
            }

            override fun onInterstitialAdLoadFailed(error: IronSourceError) {
                Log.i(tagAds, "onInterstitialAdLoadFailed: ${error.errorMessage}")
                loadClass()
            }

            override fun onInterstitialAdOpened() {
                Log.i(tagAds, "onInterstitialAdOpened: ", )
            }

            override fun onInterstitialAdClosed() {
                Log.i(tagAds, "onInterstitialAdClosed: ", )
                loadClass()
            }

            override fun onInterstitialAdShowFailed(error: IronSourceError) {
                Log.i(tagAds, "onInterstitialAdShowFailed: ${error.errorMessage}")
                loadClass()
            }

            override fun onInterstitialAdClicked() {
                Log.i(tagAds, "onInterstitialAdClicked: ", )
            }

            override fun onInterstitialAdShowSucceeded() {
                Log.i(tagAds, "onInterstitialAdShowSucceeded: ", )
            }
        })
        IronSource.loadInterstitial()

    }

    fun showIronSourceRewarded(context: Activity) {
        val appKey = Constants.adsConfig?.ironsourceRewardedID
        IronSource.init(context, appKey, IronSource.AD_UNIT.REWARDED_VIDEO)
        val tagAds = "IronRewarded"
        val placementRewarded = "DefaultRewardedVideo"
        // Unlike the interstitial functions, no load call follows here. The ad appears only when
        // the SDK reports availability through onRewardedVideoAvailabilityChanged.
        IronSource.setRewardedVideoListener(object : RewardedVideoListener {
            override fun onRewardedVideoAdOpened() {
                Log.i(tagAds, "onRewardedVideoAdOpened: ", )
            }

            override fun onRewardedVideoAdClosed() {
                Log.i(tagAds, "onRewardedVideoAdClosed: ", )
            }

            override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
                Log.i(tagAds, "onRewardedVideoAvailabilityChanged: $available")
                // The available argument is only logged, and the SDK is asked directly instead.
                // Any later change to available shows the ad again while this listener stays set.
                if (IronSource.isRewardedVideoAvailable())
                    IronSource.showRewardedVideo(placementRewarded)
            }

            override fun onRewardedVideoAdStarted() {
                Log.i(tagAds, "onRewardedVideoAdStarted: ")
            }

            override fun onRewardedVideoAdEnded() {
                Log.i(tagAds, "onRewardedVideoAdEnded: ")
            }

            override fun onRewardedVideoAdRewarded(placement: Placement?) {
                Log.i(tagAds, "onRewardedVideoAdRewarded: $placement")
                // When placement is null, both values are null and the log reads rewardName: null
                // rewardAmount: null. Nothing here grants the reward.
                val rewardName = placement?.rewardName
                val rewardAmount = placement?.rewardAmount
                Log.i(tagAds, "rewardName: $rewardName rewardAmount: $rewardAmount")
            }

            override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
                Log.i(tagAds, "onRewardedVideoAdRewarded: $error")
            }

            override fun onRewardedVideoAdClicked(placement: Placement?) {
                Log.i(tagAds, "onRewardedVideoAdRewarded: $placement")
            }
        })

    }
}
