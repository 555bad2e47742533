package com.sollera.enestreno.pelicula2022

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sollera.enestreno.pelicula2022.models.Movie
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.ui.fragments.ContentFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.GenresMoviesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.MoviesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.PremiereMoviesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.PremiereSeriesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.SearchGeneralFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.SearchMoviesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.SearchSeriesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.SeriesFragment
import com.sollera.enestreno.pelicula2022.utils.Constants
import com.squareup.picasso.PicassoProvider
import mediaapi.MediaApiServer
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket

/**
 * The phone's part for every test: the media API stand-in, the app pointed at it, and the
 * process-wide state the app keeps in Constants cleared as a fresh process would have it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /**
         * Started on first use on a free port (0) and shared by every test in the run.
         */
        val server: MediaApiServer by lazy { MediaApiServer.start(0) }

        init {
            // Retrofit and OkHttp take the Android path (callbacks on the main looper) on a phone's VM.
            System.setProperty("java.vm.name", "Dalvik")
        }
    }

    @Before
    fun freshProcess() {
        // Every test starts pointed at the shared test server. withEmptyServer and silentServer
        // repoint it for their part.
        Constants.API_URL = server.baseUrl()
        Constants.adsConfig = null
        Constants.shareAPP = null
        Constants.ADS_COUNT = 0
        Constants.ADS_COUNT_SHOW = 3
        Constants.ADS_COUNT_NATIVE_ITEM_SHOW = 5
        Constants.titleMoviePlayer = ""
        Constants.homeResponse = null
        Constants.genresResponse = null
        // Cleared in place, not replaced, because adapters hold these same list objects.
        listOf(
            Constants.genresList, Constants.premiereMovies, Constants.premiereSeries, Constants.latestMovies,
            Constants.latestSeries, Constants.homeGenres, Constants.moviesList, Constants.seriesList,
            Constants.moviesPremiereList, Constants.seriesPremiereList, Constants.moviesByGenreList
        ).forEach { it.clear() }
        Constants.moviesPageCount = 1
        Constants.seriesPageCount = 1
        Constants.moviesPremierePageCount = 1
        Constants.seriesPremierePageCount = 1
        Constants.moviesByGenrePageCount = 1
        Constants.lastGenreId = 0
        // Gives Picasso.get() a context before any screen loads an image.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** Runs the block with the app pointed at a second stand-in serving an empty catalogue. */
    fun withEmptyServer(block: () -> Unit) {
        val file = File.createTempFile("catalogue", ".json")
        // A page size of 3 with no genres or titles, so every list comes back empty.
        file.writeText("""{"page_size": 3, "config": {}, "genres": [], "titles": []}""")
        // The property is cleared in finally, whether start succeeds or not, so it never outlives
        // this call.
        System.setProperty("mediaapi.catalogue", file.path)
        val empty = try {
            MediaApiServer.start(0)
        } finally {
            System.clearProperty("mediaapi.catalogue")
        }
        try {
            // API_URL is not restored here. The next @Before points it back at the shared server.
            Constants.API_URL = empty.baseUrl()
            block()
        } finally {
            // Stopped even when the block throws.
            empty.stop()
        }
    }

    /** Points the app at a socket that takes requests and never answers; they fail once it is closed. */
    fun silentServer(): ServerSocket = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).also {
        // The OS queues connections in the backlog of 50 and nothing reads them, so requests hang
        // until the caller closes the socket.
        Constants.API_URL = "http://127.0.0.1:${it.localPort}/rest-api/remake/"
    }

    /** An address on this machine where nothing listens. */
    fun closedUrl(): String = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/rest-api/remake/"

    /** Runs the main looper until the condition holds, as the phone would while requests complete. */
    fun waitUntil(condition: () -> Boolean) {
        // After 15 seconds the test fails instead of hanging.
        val end = System.currentTimeMillis() + 15000
        while (true) {
            // Callbacks land on the main looper, which only advances when idled here.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // Leaves time for the network threads between polls.
            Thread.sleep(20)
        }
    }

    /** The arguments a tapped genre opens its titles with. */
    fun genre(id: Int) = bundleOf("arg_genre_id" to id, "arg_genre_title" to "g")

    /** The paged lists, each with the arguments it is opened with, as a tap opens it. */
    fun listScreens(): List<Pair<Fragment, Bundle>> = listOf(
        MoviesFragment() to Bundle(), SeriesFragment() to Bundle(), PremiereMoviesFragment() to Bundle(),
        PremiereSeriesFragment() to Bundle(), GenresMoviesFragment() to genre(1),
        SearchMoviesFragment() to bundleOf("arg_movie" to "a"), SearchSeriesFragment() to bundleOf("arg_serie" to "a"),
        SearchGeneralFragment() to bundleOf("arg_movie" to "lantern")
    )

    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun MainActivity.current(): Fragment? = supportFragmentManager.findFragmentById(R.id.hostFragment)

    fun MainActivity.open(fragment: Fragment, args: Bundle = Bundle()): Fragment {
        launchMovieFragment(args, fragment)
        // Launching is asynchronous, so this waits until the fragment is both in the host and
        // resumed.
        waitUntil { current() === fragment && fragment.isResumed }
        return fragment
    }

    /** Picks a section in the bottom bar and waits for its screen. */
    fun MainActivity.tab(id: Int): MainActivity {
        // Setting the selected item fires the bar's listener, as a tap would.
        findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = id
        waitUntil { current()?.isResumed == true }
        return this
    }

    /** The titles a list shows, as bound into its rows. */
    fun RecyclerView.titles(id: Int = R.id.tvTitle): List<String> {
        // A list in a test has no size until measured. 20000 px tall lays out every row the tests
        // use, so childCount counts them all.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return (0 until childCount).map {
            // Children are read in layout order, which is the adapter order.
            getChildAt(it).findViewById<android.widget.TextView>(id).text.toString()
        }
    }

    /** Opens a title's details as a tapped row does. */
    fun MainActivity.details(movie: Movie): ContentFragment {
        val fragment = ContentFragment()
        launchMovieFragment(Bundle().apply { putSerializable("arg_movie", movie) }, fragment)
        waitUntil { fragment.isResumed }
        return fragment
    }

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    /** Submits a query in the action bar's search box. */
    fun MainActivity.search(query: String) {
        val toolbar = window.decorView.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)
        (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery(query, true)
    }
}
