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
import java.util.WeakHashMap

object AppLovinAds {

    // The ad each layout shows, with the loader that loaded it. A list has several ad rows.
    private val nativeAds = WeakHashMap<FrameLayout, Pair<MaxNativeAdLoader, MaxAd>>()

    fun createNativeAd(context: Context?, nativeAdLayout: FrameLayout) {
        val nativeAdLoader = MaxNativeAdLoader(
            Constants.adsConfig?.appLovinNativeID, context
        )
        // The layout takes only the ad of its latest request.
        nativeAdLayout.tag = nativeAdLoader
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // A row recycled to another position, or asked again, no longer wants this ad.
                if (nativeAdLayout.tag !== nativeAdLoader) {
                    nativeAdLoader.destroy(ad)
                    return
                }
                // Clean up the ad this layout showed before, with the loader that loaded it, so
                // only one loaded ad is retained per layout.
                nativeAds.put(nativeAdLayout, nativeAdLoader to ad)?.let { (loader, old) ->
                    loader.destroy(old)
                }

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
