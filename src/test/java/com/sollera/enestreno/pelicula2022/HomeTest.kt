/*
 * Drives the main activity against the test server and checks the home screen. It covers the five
 * content rows, the More buttons that open a full list and the way back, the error and empty
 * panels, and the share dialog. Each test begins from startMain() and reaches the home fragment
 * through current(). loadedHome() is taken again after each back press rather than reusing the
 * first fragment.
 */
package com.sollera.enestreno.pelicula2022

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.ui.fragments.GenresMoviesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.HomeFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.MoviesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.PremiereMoviesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.PremiereSeriesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.SeriesFragment
import com.sollera.enestreno.pelicula2022.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The main window and the home screen. */
class HomeTest : AppTest() {

    /**
     * Waits for LayoutMaster to become visible before any row is read. The error test shows this
     * layout stays gone when loading fails, so rows are only read once the home data has arrived.
     */
    private fun MainActivity.loadedHome(): HomeFragment {
        val home = current() as HomeFragment
        waitUntil { home.view<View>(R.id.LayoutMaster).visibility == View.VISIBLE }
        return home
    }

    @Test
    fun homeFillsEveryRowAndMoreOpensItsList() {
        val main = startMain()
        val home = main.loadedHome()
        assertEquals("Inicio", main.supportActionBar!!.title)
        // The premiere row lists the premiere movies in catalogue order. The server sorts the
        // latest rows by release text, newest first, so their first item is the newest title of
        // each kind.
        assertEquals(listOf("The Glass Harbor", "A Quiet Orbit", "Midnight Lantern Run", "Orbit of Small Things",
            "Paper Tigers at Dawn"), home.view<RecyclerView>(R.id.recyclerViewMoviePremiere).titles())
        assertEquals("Harbor Lights", home.view<RecyclerView>(R.id.recyclerViewSeriesPremiere).titles()[0])
        assertEquals("Midnight Lantern Run", home.view<RecyclerView>(R.id.recyclerViewLastMovies).titles()[0])
        assertEquals("Orbit Station Nine", home.view<RecyclerView>(R.id.recyclerViewLastSeries).titles()[0])
        val genres = home.view<RecyclerView>(R.id.recyclerViewByGenre)
        // Genre rows follow the order of the genre list, so the first row is Action, whose id 1 is
        // checked after its More button is tapped.
        assertEquals("Genre: Action", genres.titles(R.id.tvGenresTitle)[0])

        val bottomNav = main.findViewById<BottomNavigationView>(R.id.bottomNav)
        // Each More button must open its own list screen with arg_back set. That screen hides the
        // bottom navigation, and going back to home shows it again.
        for ((button, screen) in listOf(R.id.btnMoreMoviePremiere to PremiereMoviesFragment::class.java,
                R.id.btnMoreSeriesPremiere to PremiereSeriesFragment::class.java,
                R.id.btnMoreMovies to MoviesFragment::class.java, R.id.btnMoreSeries to SeriesFragment::class.java)) {
            main.loadedHome().view<View>(button).performClick()
            waitUntil { screen.isInstance(main.current()) }
            assertTrue(main.current()!!.requireArguments().getBoolean("arg_back"))
            assertEquals(View.GONE, bottomNav.visibility)
            main.onBackPressed()
            waitUntil { main.current() is HomeFragment }
            assertEquals(View.VISIBLE, bottomNav.visibility)
        }

        // The first genre row is child 0, so its More button opens GenresMoviesFragment for genre
        // 1. The action bar title then carries the Género prefix, unlike the Genre prefix of the
        // row label checked above.
        main.loadedHome().view<RecyclerView>(R.id.recyclerViewByGenre).getChildAt(0)
            .findViewById<View>(R.id.btnMoreGenres).performClick()
        waitUntil { main.current() is GenresMoviesFragment }
        assertEquals(1, main.current()!!.requireArguments().getInt("arg_genre_id"))
        assertEquals("Género: Action", main.supportActionBar!!.title)
    }

    @Test
    fun homeShowsErrorPanelOnFailureAndNoDataWhenEmpty() {
        // The base URL is set before startMain() so the first home request already fails. That
        // shows the error panel and keeps the content layout gone.
        Constants.API_URL = closedUrl()
        var home = startMain().current()!!
        waitUntil { home.view<View>(R.id.lyErrorData).visibility == View.VISIBLE }
        assertEquals(View.GONE, home.view<View>(R.id.LayoutMaster).visibility)

        // An empty answer uses the same panel, told apart only by its no_data text.
        withEmptyServer {
            home = startMain().current()!!
            waitUntil { home.view<View>(R.id.lyErrorData).visibility == View.VISIBLE }
            assertEquals(home.getString(R.string.no_data), home.view<TextView>(R.id.tvErrorData).text)
        }
    }

    @Test
    fun sharePopUpShowsOnEveryFifthHome() {
        // Four starts in one test show no dialog and the fifth does, so the test relies on the
        // count of home openings carrying over between activity instances.
        repeat(4) {
            startMain()
            assertNull(ShadowDialog.getLatestDialog())
        }
        startMain()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(dialog.context.getString(R.string.popup_share_title),
            dialog.findViewById<TextView>(R.id.title_text_share).text)
    }
}
