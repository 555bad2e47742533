/*
 * Checks the launch path: StartActivity must finish and start MainActivity, reading the ad and
 * share settings from the config route on the way. Without a reachable API it must still start
 * MainActivity, with no ad settings.
 */
package com.sollera.enestreno.pelicula2022

import androidx.recyclerview.widget.RecyclerView
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.ui.activities.StartActivity
import com.sollera.enestreno.pelicula2022.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    /**
     * Returns only after StartActivity has finished and its next started intent is checked to name
     * MainActivity. Callers then read what it stored in Constants.
     */
    private fun startApp(): StartActivity {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        waitUntil { start.isFinishing }
        val next = shadowOf(start).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        return start
    }

    @Test
    fun startReadsConfigAndOpensHomeThroughSplashAd() {
        startApp()
        assertEquals("stub-interstitial-1", Constants.adsConfig?.ironsourceInterstitialID)
        assertEquals(3, Constants.ADS_COUNT_SHOW)
        assertEquals(3, Constants.ADS_COUNT_NATIVE_ITEM_SHOW)
        assertEquals("Enjoying the catalogue?", Constants.shareAPP?.apkTitlePopup)

        val main = startMain()
        val premieres = main.findViewById<RecyclerView>(R.id.recyclerViewMoviePremiere)
        waitUntil { premieres.adapter!!.itemCount > 0 }
        assertTrue(premieres.titles().contains("A Quiet Orbit"))
    }

    @Test
    fun failedConfigStillOpensMainWithoutAds() {
        Constants.API_URL = closedUrl()
        startApp()
        assertNull(Constants.adsConfig)
        // Even with no config read, the shown-ad threshold still reads 3.
        assertEquals(3, Constants.ADS_COUNT_SHOW)
    }
}
