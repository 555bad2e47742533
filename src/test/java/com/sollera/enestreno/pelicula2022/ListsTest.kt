/*
 * Checks the paged list screens: the Movies and Series tabs, the premiere lists, the genre list
 * and its per-genre titles, and the search results. assertPages() is the shared check: it waits
 * for the first page, scrolls, and expects the next page appended after it. Other tests switch
 * Constants.API_URL between the working server, closedUrl() and a path the server answers with
 * 404. These cover the error panel, the page counter stepping back, the same page being asked
 * again and a refresh after an empty first page. The last test follows the ad counter across tab
 * changes.
 */
package com.sollera.enestreno.pelicula2022

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sollera.enestreno.pelicula2022.models.AdsConfig
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.ui.fragments.GenresMoviesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.MoviesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.PremiereMoviesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.PremiereSeriesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.SearchMoviesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.SearchSeriesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.SeriesFragment
import com.sollera.enestreno.pelicula2022.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The paged lists, the genres, and the Movies/Series search boxes. */
class ListsTest : AppTest() {

    private fun Fragment.list(): RecyclerView = view(R.id.recyclerView)

    /** The first page is shown, and the end of the list brings the next page after it. */
    private fun assertPages(fragment: Fragment, first: List<String>, second: List<String>) {
        val list = fragment.list()
        waitUntil { list.adapter!!.itemCount == first.size }
        assertEquals(first, list.titles())
        // Scrolling is what asks for the next page. The check after it expects the second page
        // appended after the first, not in its place.
        list.smoothScrollBy(0, 100)
        waitUntil { list.adapter!!.itemCount == first.size + second.size }
        assertEquals(first + second, list.titles())
    }

    @Test
    fun moviesTabPagesOnScrollEnd() {
        val main = startMain().tab(R.id.action_movie)
        assertPages(main.current()!!, listOf("The Glass Harbor", "Copper Lantern", "A Quiet Orbit"),
            listOf("Ninety Umbrellas", "Midnight Lantern Run", "The Salt Cartographer"))
    }

    @Test
    fun seriesTabPagesOnScrollEnd() {
        val main = startMain().tab(R.id.action_tv_series)
        assertTrue(main.current() is SeriesFragment)
        assertPages(main.current()!!, listOf("Harbor Lights", "The Lantern Keepers", "Kitchen Rebels"),
            listOf("Static Frontier", "Lantern Street Alibi", "Orbit Station Nine"))
    }

    @Test
    fun premiereMoviesPage() {
        val fragment = startMain().open(PremiereMoviesFragment())
        assertPages(fragment, listOf("The Glass Harbor", "A Quiet Orbit", "Midnight Lantern Run"),
            listOf("Orbit of Small Things", "Paper Tigers at Dawn"))
    }

    @Test
    fun premiereSeriesPage() {
        val fragment = startMain().open(PremiereSeriesFragment())
        assertPages(fragment, listOf("Harbor Lights", "The Lantern Keepers", "Static Frontier"),
            listOf("Orbit Station Nine"))
    }

    @Test
    fun tappedGenreShowsItsTitles() {
        val main = startMain().tab(R.id.action_genres)
        val genres = main.current()!!.list()
        // All six genres must be in the adapter before the names are read. The name's index is
        // then used as a child index, which matches an adapter position only while the list still
        // starts at its first item.
        waitUntil { genres.adapter!!.itemCount == 6 }
        val names = genres.titles(R.id.tvGenreName)
        genres.getChildAt(names.indexOf("Action")).performClick()
        waitUntil { main.current() is GenresMoviesFragment && main.current()!!.isResumed }
        // The server filters the genre list by genre text alone, without a type, so the series
        // Static Frontier follows the Action movies on page two.
        assertPages(main.current()!!, listOf("Copper Lantern", "Midnight Lantern Run", "Paper Tigers at Dawn"),
            listOf("Static Frontier"))
    }

    @Test
    fun genreListKeptForSameGenreAndResetForAnother() {
        val main = startMain()
        // Reopening genre 1 must reuse the very list held in Constants.moviesByGenreList and show
        // its three items without waiting for a request. Genre 6 must then replace it with its
        // single title.
        val first = main.open(GenresMoviesFragment(), genre(1)).list()
        waitUntil { first.adapter!!.itemCount == 3 }
        val kept = Constants.moviesByGenreList
        main.onBackPressed()
        val again = main.open(GenresMoviesFragment(), genre(1)).list()
        assertSame(kept, Constants.moviesByGenreList)
        assertEquals(3, again.adapter!!.itemCount)
        main.onBackPressed()
        val other = main.open(GenresMoviesFragment(), genre(6)).list()
        waitUntil { other.adapter!!.itemCount == 1 }
        assertEquals(listOf("The Salt Cartographer"), other.titles())
    }

    @Test
    fun movieSearchFromMoviesTab() {
        val main = startMain().tab(R.id.action_movie)
        // The search box opens the search screen of the current tab. The server matches titles
        // ignoring case, so "lantern" finds Copper Lantern.
        main.search("lantern")
        waitUntil { main.current() is SearchMoviesFragment && main.current()!!.isResumed }
        val list = main.current()!!.list()
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Copper Lantern", "Midnight Lantern Run"), list.titles())
    }

    @Test
    fun seriesSearchFromSeriesTab() {
        val main = startMain().tab(R.id.action_tv_series)
        main.search("lantern")
        waitUntil { main.current() is SearchSeriesFragment && main.current()!!.isResumed }
        val list = main.current()!!.list()
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("The Lantern Keepers", "Lantern Street Alibi"), list.titles())
    }

    @Test
    fun failedOrUnsuccessfulFirstPageShowsErrorPanel() {
        // Both URLs must give the error_data text. With closedUrl() the request itself fails. The
        // missing/ prefix reaches the server but names no route, so the answer is a 404 with a
        // JSON error body.
        for (url in listOf(closedUrl(), server.baseUrl() + "missing/")) {
            freshProcess()
            Constants.API_URL = url
            val fragment = startMain().tab(R.id.action_movie).current()!!
            waitUntil { fragment.view<View>(R.id.lyErrorData).visibility == View.VISIBLE }
            assertEquals(fragment.getString(R.string.error_data), fragment.view<TextView>(R.id.tvErrorData).text)
        }
    }

    @Test
    fun emptyFirstPageShowsNoData() {
        withEmptyServer {
            val fragment = startMain().open(PremiereMoviesFragment())
            waitUntil { fragment.view<View>(R.id.lyErrorData).visibility == View.VISIBLE }
            assertEquals(fragment.getString(R.string.no_data), fragment.view<TextView>(R.id.tvErrorData).text)
        }
    }

    @Test
    fun failedNextPageStepsCounterBack() {
        val fragment = startMain().tab(R.id.action_movie).current()!!
        val list = fragment.list()
        waitUntil { list.adapter!!.itemCount == 3 }
        list.titles()
        // After the first page the counter stands at 1. The failing request for page 2 must put it
        // back to 1, so the next scroll asks for page 2 again. That request brings items 4 to 6
        // and leaves the counter at 2.
        Constants.API_URL = closedUrl()
        list.smoothScrollBy(0, 100)
        waitUntil { Constants.moviesPageCount == 1 }
        Constants.API_URL = server.baseUrl()
        list.smoothScrollBy(0, 100)
        waitUntil { list.adapter!!.itemCount == 6 }
        assertEquals(2, Constants.moviesPageCount)
    }

    @Test
    fun unsuccessfulNextPageIsAskedAgain() {
        // Each pair is the first and second page expected from the screen at the same position in
        // listScreens(). zip stops at the shorter of the two lists.
        val pages = listOf(
            listOf("The Glass Harbor", "Copper Lantern", "A Quiet Orbit") to
                listOf("Ninety Umbrellas", "Midnight Lantern Run", "The Salt Cartographer"),
            listOf("Harbor Lights", "The Lantern Keepers", "Kitchen Rebels") to
                listOf("Static Frontier", "Lantern Street Alibi", "Orbit Station Nine"),
            listOf("The Glass Harbor", "A Quiet Orbit", "Midnight Lantern Run") to
                listOf("Orbit of Small Things", "Paper Tigers at Dawn"),
            listOf("Harbor Lights", "The Lantern Keepers", "Static Frontier") to listOf("Orbit Station Nine"),
            listOf("Copper Lantern", "Midnight Lantern Run", "Paper Tigers at Dawn") to listOf("Static Frontier"),
            listOf("The Glass Harbor", "Copper Lantern", "A Quiet Orbit") to
                listOf("Ninety Umbrellas", "Midnight Lantern Run", "The Salt Cartographer"),
            listOf("Harbor Lights", "The Lantern Keepers", "Static Frontier") to
                listOf("Lantern Street Alibi", "Orbit Station Nine"),
            listOf("Copper Lantern", "Midnight Lantern Run", "The Lantern Keepers") to listOf("Lantern Street Alibi")
        )
        for ((screen, first) in listScreens().zip(pages)) {
            freshProcess()
            val fragment = startMain().open(screen.first, screen.second)
            val list = fragment.list()
            waitUntil { list.adapter!!.itemCount == first.first.size }
            list.titles()
            // The next page is answered with 404 while the first page stays shown, and the error
            // panel must appear. Once the URL is restored, assertPages() must find the same first
            // page and get the missing page on the next scroll.
            Constants.API_URL = server.baseUrl() + "missing/"
            list.smoothScrollBy(0, 100)
            waitUntil { fragment.view<View>(R.id.lyErrorData).visibility == View.VISIBLE }
            Constants.API_URL = server.baseUrl()
            assertPages(fragment, first.first, first.second)
        }
    }

    @Test
    fun refreshAfterEmptyFirstPageShowsTheList() {
        for ((screen, args) in listScreens()) {
            freshProcess()
            withEmptyServer {
                startMain().open(screen, args)
                waitUntil { screen.view<View>(R.id.lyErrorData).visibility == View.VISIBLE }
            }
            Constants.API_URL = server.baseUrl()
            val swipe = screen.view<SwipeRefreshLayout>(R.id.swipeLayout)
            // The refresh listener is read from the private mListener field and called directly,
            // in place of a swipe gesture. getDeclaredField throws NoSuchFieldException if the
            // library's field has another name.
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            waitUntil { screen.list().adapter!!.itemCount > 0 }
            assertEquals(View.VISIBLE, screen.list().visibility)
        }
    }

    @Test
    fun listLeftWhileLoadingTakesTheLateFailure() {
        for ((screen, args) in listScreens()) {
            freshProcess()
            // The screen is left while its request to silentServer() is still unanswered. After
            // close() the failure must still reach the panel view taken before leaving.
            val silent = silentServer()
            val main = startMain()
            val panel = main.open(screen, args).view<View>(R.id.lyErrorData)
            main.onBackPressed()
            assertFalse(screen.isAdded)
            silent.close()
            waitUntil { panel.visibility == View.VISIBLE }
        }
    }

    @Test
    fun failedGenreIsFetchedAgainWhenReopened() {
        val main = startMain()
        Constants.API_URL = closedUrl()
        // A failed genre load must not be kept the way a successful one is. Reopening genre 1 with
        // the server restored has to fetch its three titles again.
        val failed = main.open(GenresMoviesFragment(), genre(1))
        waitUntil { failed.view<View>(R.id.lyErrorData).visibility == View.VISIBLE }
        main.onBackPressed()
        Constants.API_URL = server.baseUrl()
        val list = main.open(GenresMoviesFragment(), genre(1)).list()
        waitUntil { list.adapter!!.itemCount == 3 }
    }

    @Test
    fun adCounterShowsAtThresholdAndRestarts() {
        // ADS_COUNT_SHOW of 2 sets the threshold. Home brings the counter to 1, and the Movies tab
        // would make it 2, the threshold, so it starts again at 0. Favorites then counts 1 again.
        Constants.adsConfig = AdsConfig("1", "0", null, null, null, "", "0", "", "1", "", "", "ad", "")
        Constants.ADS_COUNT_SHOW = 2
        val main = startMain()
        waitUntil { main.current()?.isResumed == true }
        assertEquals(1, Constants.ADS_COUNT)
        main.tab(R.id.action_movie)
        assertEquals(0, Constants.ADS_COUNT)
        main.tab(R.id.action_favorites)
        assertEquals(1, Constants.ADS_COUNT)
    }
}
