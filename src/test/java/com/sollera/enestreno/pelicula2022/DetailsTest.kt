package com.sollera.enestreno.pelicula2022

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollera.enestreno.pelicula2022.models.AdsConfig
import com.sollera.enestreno.pelicula2022.models.Movie
import com.sollera.enestreno.pelicula2022.models.Season
import com.sollera.enestreno.pelicula2022.models.SingleDetails
import com.sollera.enestreno.pelicula2022.models.StreamVideo
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.ui.fragments.ContentFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.EpisodeFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.SelectorFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.VideoFragment
import com.sollera.enestreno.pelicula2022.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Details, servers and seasons, play, and the native ads on them. */
class DetailsTest : AppTest() {

    private fun movie(id: Long, type: String = "movie", quality: String = "HD", rating: Double = 7.4) =
        Movie(id, type, "Title $id", "About it", "Someone", "2021-03-14", "90 Min", quality, "Drama", rating,
            server.baseUrl() + "c.jpg", server.baseUrl() + "p.jpg")

    private fun installPlayer(main: MainActivity) {
        // Registering the package in the shadow package manager makes Helpers.checkPackPlayer
        // return true.
        shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = Constants.PLAYER_PACKAGE })
    }

    /**
     * Opens the server or season list with ready-made details, with no request made.
     */
    private fun MainActivity.selector(details: SingleDetails): RecyclerView {
        val fragment = SelectorFragment()
        launchMovieFragment(Bundle().apply { putSerializable("arg_details", details) }, fragment)
        waitUntil { fragment.isResumed }
        return fragment.view(R.id.recyclerView)
    }

    /** Taps play and waits for the next screen's list. */
    private fun MainActivity.play(content: ContentFragment): RecyclerView {
        // Play sends the details request, and the selector appears only once its answer is handled
        // on the main looper.
        content.view<View>(R.id.linearPlay).performClick()
        waitUntil { current() is SelectorFragment && current()!!.isResumed }
        return current()!!.view(R.id.recyclerView)
    }

    /**
     * titles() lays out the rows first, so the index of the wanted title maps to an existing child
     * view.
     */
    private fun RecyclerView.tap(title: String, next: Class<*>, main: MainActivity): RecyclerView {
        getChildAt(titles().indexOf(title)).findViewById<View>(R.id.card).performClick()
        waitUntil { next.isInstance(main.current()) && main.current()!!.isResumed }
        return main.current()!!.view(R.id.recyclerView)
    }

    @Test
    fun movieDetailsPlayThroughServerAndStream() {
        val main = startMain()
        installPlayer(main)
        val premieres = main.current()!!.view<RecyclerView>(R.id.recyclerViewMoviePremiere)
        waitUntil { premieres.adapter!!.itemCount > 0 }
        // Called only for the layout, so that getChildAt(0) exists before the click.
        premieres.titles()
        premieres.getChildAt(0).performClick()
        waitUntil { main.current() is ContentFragment && main.current()!!.isResumed }
        val content = main.current() as ContentFragment
        assertEquals("The Glass Harbor", content.view<TextView>(R.id.tvTitle).text)
        assertEquals("Drama, Mystery", content.view<TextView>(R.id.tvGenreName).text)
        assertEquals("7/10", content.view<TextView>(R.id.numRating).text)
        assertEquals(View.VISIBLE, content.view<View>(R.id.linearPlay).visibility)

        val servers = main.play(content)
        assertEquals(listOf("Server 1", "Server 2"), servers.titles())
        val streams = servers.tap("Server 1", VideoFragment::class.java, main)
        assertEquals(listOf("720p", "1080p"), streams.titles())
        // Row 1 is the 1080p stream, so the intent data ends in the 1080 file.
        streams.getChildAt(1).findViewById<View>(R.id.card).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Constants.PLAYER_PACKAGE, intent.`package`)
        assertEquals(Uri.parse(server.baseUrl().substringBefore("/rest-api") + "/media/m101-1080.mp4"), intent.data)
        // The title extra comes from the shared player title, which is set to the details' title.
        assertEquals("The Glass Harbor", intent.getStringExtra("title"))
    }

    @Test
    fun seriesOpensSeasonsThenEpisodesThenStreams() {
        val main = startMain()
        installPlayer(main)
        // Any type but "movie" is asked for as a series.
        val seasons = main.play(main.details(movie(201, type = "")))
        assertEquals(listOf("Season 1", "Season 2"), seasons.titles())
        val episodes = seasons.tap("Season 1", EpisodeFragment::class.java, main)
        assertEquals(listOf("Episode 1", "Episode 2"), episodes.titles())
        assertEquals(listOf("720p"), episodes.tap("Episode 2", VideoFragment::class.java, main).titles())
    }

    @Test
    fun playWithoutPlayerOffersInstall() {
        val main = startMain()
        // With no player installed, play opens the install dialog, and the details screen stays
        // current.
        main.details(movie(101)).view<View>(R.id.linearPlay).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.install_repro),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text)
        assertTrue(main.current() is ContentFragment)
    }

    @Test
    fun playHiddenOnTestDevice() {
        val main = startMain()
        // With this setting isNotBotLicence returns false, and the play button is GONE.
        Settings.System.putString(main.contentResolver, "firebase.test.lab", "true")
        assertEquals(View.GONE, main.details(movie(101)).view<View>(R.id.linearPlay).visibility)
    }

    @Test
    fun failedDetailsRequestReenablesPlayAndToasts() {
        val main = startMain()
        installPlayer(main)
        val content = main.details(movie(101))
        // Pointed at a port where nothing listens after the details screen opened, so only the
        // play request fails.
        Constants.API_URL = closedUrl()
        val play = content.view<View>(R.id.linearPlay)
        play.performClick()
        // Play stays disabled while its request runs, so a second tap cannot start another one.
        assertEquals(false, play.isEnabled)
        waitUntil { play.isEnabled }
        assertEquals(main.getString(R.string.error_get_details_data), ShadowToast.getTextOfLatestToast())
        assertTrue(main.current() is ContentFragment)
    }

    @Test
    fun playThenBackTakesTheLateFailure() {
        val main = startMain()
        installPlayer(main)
        val content = main.details(movie(101))
        // The silent socket holds the request open; back is pressed while it is pending, and
        // closing the socket makes it fail after the screen has gone.
        val silent = silentServer()
        content.view<View>(R.id.linearPlay).performClick()
        main.onBackPressed()
        silent.close()
        // The failure toast must still appear after the screen has been left.
        waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.error_get_details_data) }
    }

    @Test
    fun titleWithoutImagesOpensAndIsListedInFavourites() {
        val main = startMain()
        // Blank cover and poster strings must not stop the screen from opening or from saving the
        // favourite.
        val content = main.details(Movie(7, "movie", "Seven", "", "", "", "", "", "", 5.0, "", ""))
        content.view<View>(R.id.cbFavorite).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.save_favorite) }
        main.onBackPressed()
        main.tab(R.id.action_favorites)
        val favorites = main.current()!!.view<RecyclerView>(R.id.recyclerView)
        waitUntil { favorites.adapter?.itemCount == 1 }
        assertEquals(listOf("Seven"), favorites.titles())
    }

    @Test
    fun emptyServerOrSeasonToasts() {
        val main = startMain()
        // A server with no streams shows the no_movies toast instead of opening a stream list.
        main.selector(SingleDetails(1, "movie", "M", "c", "p", mutableListOf(StreamVideo("Server 1"))))
            .apply { titles() }.getChildAt(0).findViewById<View>(R.id.card).performClick()
        assertEquals(main.getString(R.string.no_movies), ShadowToast.getTextOfLatestToast())
        // A season with no episodes shows the no_episodes toast in the same way.
        main.selector(SingleDetails(2, "tvseries", "S", "c", "p", season = mutableListOf(Season(1, "Season 1"))))
            .apply { titles() }.getChildAt(0).findViewById<View>(R.id.card).performClick()
        assertEquals(main.getString(R.string.no_episodes), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ratingAndQualityFallbacks() {
        val main = startMain()
        // With quality "", the shown quality is "HD"; with a NaN rating, "4/10" is shown and the
        // bar holds 2, half of 4.
        var content = main.details(movie(101, quality = "", rating = Double.NaN))
        assertEquals("HD", content.view<TextView>(R.id.tvQuality).text)
        assertEquals("4/10", content.view<TextView>(R.id.numRating).text)
        assertEquals(2f, content.view<RatingBar>(R.id.ratingBar).rating)
        // "cam" is shown upper-cased, and 7.6 shows as "7/10", so the shown rating drops the
        // fraction.
        content = main.details(movie(102, quality = "cam", rating = 7.6))
        assertEquals("CAM", content.view<TextView>(R.id.tvQuality).text)
        assertEquals("7/10", content.view<TextView>(R.id.numRating).text)
    }

    @Test
    fun nativeAdFillsDetailsAndEveryNthSelectorRow() {
        // Set before startMain so that the activity starts with native ads enabled.
        Constants.adsConfig = AdsConfig("1", "0", null, null, null, "", "1", "native", "0", "", "", "", "")
        val main = startMain()
        val ad = main.details(movie(101)).view<FrameLayout>(R.id.native_ad_layout)
        assertEquals(View.VISIBLE, ad.visibility)
        // The ad frame on the details screen holds exactly one inflated ad view.
        assertEquals(1, ad.childCount)

        val servers = MutableList(4) { StreamVideo("Server $it") }
        fun adRows(): List<Int> {
            val list = main.selector(SingleDetails(1, "movie", "M", "c", "p", servers)).apply { titles() }
            return (0 until list.childCount).filter {
                list.getChildAt(it).findViewById<View>(R.id.native_ad_layout).visibility == View.VISIBLE
            }
        }
        // With 4 rows and the value 2, ads appear at rows 1 and 3.
        Constants.ADS_COUNT_NATIVE_ITEM_SHOW = 2
        assertEquals(listOf(1, 3), adRows())
        Constants.ADS_COUNT_NATIVE_ITEM_SHOW = 5
        // With the value 5, above the row count, only row 0 carries an ad.
        assertEquals(listOf(0), adRows())
    }
}
