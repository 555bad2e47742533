package com.sollera.enestreno.pelicula2022.ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.sollera.enestreno.pelicula2022.utils.Constants

object AppLovinAds {

    private var nativeAd: MaxAd? = null

    private lateinit var nativeAdLoader: MaxNativeAdLoader

    fun createNativeAd(context: Context?, nativeAdLayout: FrameLayout) {
        nativeAdLoader = MaxNativeAdLoader(
            Constants.adsConfig?.appLovinNativeID, context
        )
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    // The previous ad is destroyed before the new one is stored, so only one
                    // loaded ad is retained.
                    nativeAdLoader.destroy(nativeAd)
                }

                // Save ad for cleanup.
                nativeAd = ad

                // Add ad view to view.
                nativeAdLayout.removeAllViews()
                nativeAdLayout.addView(nativeAdView)
                // The container is made visible only once an ad has loaded.
                nativeAdLayout.visibility = View.VISIBLE
            }

            // A failed load leaves the container unchanged.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                // Optional click callback
            }

        })
        nativeAdLoader.loadAd()
    }


}
