/*
 * Splash launcher that fetches the remote config and copies its ad settings into Constants. It
 * then either hands off to the splash interstitial, which is given MainActivity to open, or starts
 * MainActivity itself and finishes.
 */
package com.sollera.enestreno.pelicula2022.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.ads.IronSourceAds
import com.sollera.enestreno.pelicula2022.models.Config
import com.sollera.enestreno.pelicula2022.network.providers.ConfigProvider
import com.sollera.enestreno.pelicula2022.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The launcher: reads the remote config, then opens MainActivity, behind the splash interstitial
 * when the config turns it on. Without a config the app opens with no ads.
 */
class StartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        getConfig()
    }

    private fun getConfig() {
        ConfigProvider(this).getConfig()?.enqueue(object : Callback<Config> {
            override fun onResponse(call: Call<Config>, response: Response<Config>) {
                val config = response.body()
                if (response.isSuccessful && config != null) {
                    val ads = config.adsConfig
                    Constants.adsConfig = ads
                    // The counts arrive as strings. A null or non-numeric value keeps the current
                    // Constants value, so "4" sets 4 but "x" changes nothing.
                    ads.adsCountShow?.toIntOrNull()?.let { Constants.ADS_COUNT_SHOW = it }
                    ads.adsCountNativeItemShow?.toIntOrNull()?.let { Constants.ADS_COUNT_NATIVE_ITEM_SHOW = it }
                    // Becomes null when popUpShare is empty.
                    Constants.shareAPP = config.popUpShare.firstOrNull()
                    // Both flags must equal the string "1", and the return skips openMain.
                    if (ads.adsEnable == "1" && ads.adsSplashEnable == "1") {
                        IronSourceAds.showIronSourceInterstitialToActivity(this@StartActivity, MainActivity::class.java)
                        return
                    }
                }
                // Reached on an HTTP error, a null body, or ads switched off.
                openMain()
            }

            override fun onFailure(call: Call<Config>, t: Throwable) {
                openMain()
            }
        })
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing drops the splash, so Back from MainActivity does not return to it.
        finish()
    }
}
