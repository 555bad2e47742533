/*
 * Shows a paged grid of movies whose list, page number and last response live in shared Constants
 * fields, so they outlast this fragment. onViewCreated sets up the action bar, counts toward an
 * interstitial ad, builds the grid and fetches page one only when the shared list is empty. After
 * that, reaching the bottom of the list or swiping to refresh calls getMoviesData, whose Retrofit
 * callback appends a page and switches between the shimmer, progress bar and error views.
 * isLoading stops a second page request while one is pending. Taps open a detail screen or toggle
 * a favorite through movieDao, and a submitted search opens a search screen.
 */
package com.sollera.enestreno.pelicula2022.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.ironsource.mediationsdk.IronSource
import com.sollera.enestreno.pelicula2022.MovieApplication
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.adapters.MoviesAdapter
import com.sollera.enestreno.pelicula2022.ads.IronSourceAds
import com.sollera.enestreno.pelicula2022.databinding.FragmentMoviesBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerMovie
import com.sollera.enestreno.pelicula2022.models.Movie
import com.sollera.enestreno.pelicula2022.network.providers.MoviesProvider
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.utils.Constants
import com.sollera.enestreno.pelicula2022.utils.ConverterModels
import com.sollera.enestreno.pelicula2022.utils.Helpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MoviesFragment : Fragment(), OnClickListenerMovie {

    private lateinit var binding: FragmentMoviesBinding
    /**
     * Holds the result of the latest lookup in saveFavorite, which decides whether the movie is
     * deleted or added.
     */
    private var isFavorite: Boolean = false
    private lateinit var mAdapter: MoviesAdapter
    /**
     * Set in setupActionBar and null when the host is not a MainActivity. In that case
     * getMoviesData builds no call, so nothing is enqueued.
     */
    private var mActivity: MainActivity? = null
    private var mGridLayout: GridLayoutManager? = null
    /**
     * Set true before a request is enqueued and cleared by the callback. The scroll listener
     * checks it so that reaching the bottom twice does not ask for the same page twice.
     */
    private var isLoading = false
    /**
     * True when the fragment was opened with "arg_back". It turns on the up arrow and decides what
     * onDestroy restores.
     */
    private var pressBack: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMoviesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pressBack = arguments?.getBoolean("arg_back", false) ?: false

        // Must run before the ad block and setupRecyclerView, because it assigns mActivity and
        // both of those use it with !!.
        setupActionBar()

        // Counts this view toward the interstitial only when both config flags are "1". When the
        // shared ADS_COUNT reaches ADS_COUNT_SHOW, the ad is shown and the count starts again from
        // 0.
        if (Constants.adsConfig?.adsEnable == "1") {
            if (Constants.adsConfig?.ironsourceEnable == "1") {
                Constants.ADS_COUNT++
                if (Constants.ADS_COUNT == Constants.ADS_COUNT_SHOW) {
                    IronSourceAds.showIronSourceInterstitial(mActivity!!)
                    Constants.ADS_COUNT = 0
                }
            }
        }

        // Must come before initComponent, because the refresh listener calls clearRecyclerView,
        // which uses mAdapter.
        setupRecyclerView()

        initComponent()
    }

    private fun setupActionBar() {
        mActivity = activity as? MainActivity
        setHasOptionsMenu(true)
        if (pressBack) mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mActivity?.supportActionBar?.title = getString(R.string.menu_bottom_movies)
    }

    private fun initComponent() {
        // A refresh drops every loaded page and sets moviesPageCount back to 1, so the fetch that
        // follows is treated as a first page and shows the shimmer.
        binding.swipeLayout.setOnRefreshListener {
            clearRecyclerView()
            getMoviesData(Constants.moviesPageCount)
        }
    }

    private fun setupRecyclerView() {
        // The adapter is given the shared list itself, so addAll or clear on Constants.moviesList
        // followed by notifyDataSetChanged is what redraws the grid.
        mAdapter = MoviesAdapter(Constants.moviesList, this)
        // Rows wrap their items, and the leftover width is spread between the items in each row.
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.SPACE_BETWEEN

        binding.recyclerView.apply {
            this.setHasFixedSize(true)
            this.layoutManager = flexboxLayoutManager
            this.adapter = mAdapter
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Load the next page once the list can no longer scroll down
                    if (Helpers.isNetworkAvailable(mActivity!!)) {
                        if (!recyclerView.canScrollVertically(1) && !isLoading) {
                            // The page number goes up before the request is made. The failure
                            // paths step it back, so the next scroll asks for the same page again.
                            ++Constants.moviesPageCount
                            getMoviesData(Constants.moviesPageCount)
                        }
                    }
                }
            })
        }

        // When the user comes back to this screen with movies already loaded, the shared list is
        // shown again without a new request.
        if (Constants.moviesList.size <= 0) {
            getMoviesData(Constants.moviesPageCount)
        }
    }

    private fun clearRecyclerView() {
        // Setting this to 1 makes the next getMoviesData call take the first-page branch.
        Constants.moviesPageCount = 1
        Constants.moviesList.clear()
        binding.recyclerView.removeAllViews()
        mAdapter.notifyDataSetChanged()
        Constants.moviesResponse = null
    }

    private fun getMoviesData(pageCount: Int) {
        // The first page shows the full shimmer placeholder. Later pages show only the small
        // progress bar, so the rows already loaded stay visible.
        if (pageCount == 1) {
            binding.shimmerMovies.visibility = VISIBLE
            binding.itemProgressBar.visibility = GONE
            binding.lyErrorData.visibility = GONE
        } else {
            binding.itemProgressBar.visibility = VISIBLE
            binding.shimmerMovies.visibility = GONE
            binding.lyErrorData.visibility = GONE
        }

        isLoading = true

        Log.d("API", "Movies Page => $pageCount")
        // Page numbers start at 1. For example, after two scrolls to the bottom this asks for page
        // 3.
        val call: Call<List<Movie>>? = mActivity?.let { MoviesProvider(it).getMovies(pageCount) }

        call?.enqueue(object : Callback<List<Movie>> {
            override fun onResponse(call: Call<List<Movie>>, response: Response<List<Movie>>) {
                // A page asked for before a refresh no longer belongs to the list.
                if (pageCount != Constants.moviesPageCount) return
                if (response.isSuccessful) {
                    isLoading = false
                    binding.shimmerMovies.visibility = GONE
                    binding.itemProgressBar.visibility = GONE
                    // Shown again once a page arrives, after an empty first page hid it.
                    binding.recyclerView.visibility = VISIBLE
                    val data = response.body()

                    // A successful reply with a null body leaves the list and the error view as
                    // they were.
                    if (data != null) {
                        Constants.moviesResponse = data
                        Constants.moviesList.addAll(data)
                        mAdapter.notifyDataSetChanged()

                        // The check runs after addAll, so it is true only when the first page
                        // comes back empty.
                        if (Constants.moviesList.isEmpty() && pageCount == 1) {
                            binding.tvErrorData.setText(R.string.no_data)
                            binding.recyclerView.visibility = GONE
                            binding.shimmerMovies.visibility = GONE
                            binding.lyErrorData.visibility = VISIBLE
                        }
                    }

                } else {
                    isLoading = false
                    // Steps back the page that the scroll listener added, as onFailure does.
                    if (Constants.moviesPageCount > 1) --Constants.moviesPageCount
                    binding.tvErrorData.setText(R.string.error_data)
                    binding.lyErrorData.visibility = VISIBLE
                    binding.shimmerMovies.visibility = GONE
                    binding.itemProgressBar.visibility = GONE
                }
            }

            override fun onFailure(call: Call<List<Movie>>, t: Throwable) {
                Log.d("API", "Se produce un error " + t.message)
                if (Constants.moviesPageCount > 1) --Constants.moviesPageCount
                isLoading = false

                // When earlier pages are already shown, only the progress bar is hidden, so the
                // loaded movies stay on screen. The error layout appears only when nothing was
                // ever loaded.
                if (Constants.moviesList.isEmpty()) {
                    binding.tvErrorData.setText(R.string.error_data)
                    binding.lyErrorData.visibility = VISIBLE
                    binding.shimmerMovies.visibility = GONE
                }
                binding.itemProgressBar.visibility = GONE
            }
        })

        // The swipe spinner is stopped as soon as the request is enqueued, not when the reply
        // arrives. A refresh loads page 1, so the shimmer shows progress from here on.
        if (binding.swipeLayout.isRefreshing) {
            binding.itemProgressBar.visibility = GONE
            binding.swipeLayout.isRefreshing = false
        }
    }

    /**
     * The detail screen reads the serialized movie under the key "arg_movie".
     */
    override fun onClickMovie(movie: Movie) {
        val bundle = Bundle()
        bundle.putSerializable("arg_movie", movie)
        mActivity?.launchMovieFragment(bundle, ContentFragment())
    }

    override fun onClickFavoriteMovie(movie: Movie) {
        saveFavorite(movie)
    }

    /**
     * Toggles the favorite: it looks the movie up by idMovie, deletes it if it is found, and
     * otherwise converts and inserts it. Database calls run on IO, and the toast runs back on
     * Main.
     */
    private fun saveFavorite(movie: Movie) {
        // Taken at the tap, so the toast still shows if the screen is left before the work ends.
        val context = requireContext()
        CoroutineScope(Dispatchers.Main).launch {
            isFavorite = withContext(Dispatchers.IO) { MovieApplication.database.movieDao().getFavoriteMovieById(movie.idMovie) }
            if (isFavorite) {
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().deleteFavoriteMovieById(movie.idMovie)
                }
                Helpers.showToast(context, context.getString(R.string.remove_favorite))
            } else {
                val movieConverted = ConverterModels.movieToEntity(movie)
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().addFavoriteMovie(movieConverted)
                }
                Helpers.showToast(context, context.getString(R.string.save_favorite))
            }
        }
    }

    private fun performSearch(searchView: SearchView) {
        searchView.isSubmitButtonEnabled = true
        // Both listeners only log. Returning false from the close listener lets SearchView clear
        // and collapse itself as usual.
        searchView.setOnSearchClickListener {
            Log.d("Search", "setOnSearchClickListener")
        }

        searchView.setOnCloseListener {
            Log.d("Search", "OnCloseListener")
            false
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled. The keyboard is hidden before the search
            // screen replaces this one.
            override fun onQueryTextSubmit(query: String): Boolean {
                Log.d("Search", "onQueryTextSubmit $query")
                hideKeyBoard()
                setSearchQuery(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                Log.d("Search", "onQueryTextChange $newText")
                return true
            }
        })
    }

    private fun setSearchQuery(query: String) {
        val bundle = Bundle()
        // The search screen gets the query string under the same "arg_movie" key that the detail
        // screen uses for a Movie.
        bundle.putString("arg_movie", query)
        mActivity?.launchMovieFragment(bundle, SearchMoviesFragment())
    }

    private fun hideKeyBoard() {
        // Uses the window token of this fragment's view, so it must run while the view exists.
        val imm: InputMethodManager = mActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // On this tab the action bar's search box searches this list.
        performSearch(menu.findItem(R.id.action_search).actionView as SearchView)
    }

    /**
     * The home item is the up arrow, enabled only when pressBack is true. It behaves like the
     * system back action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                mActivity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When this screen was opened with back enabled, it shows the up arrow only if back-stack
     * entries remain and calls hideMenuBottom(true). Any exception thrown here, including one from
     * the !! on a missing activity, is logged so that super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            if (pressBack) {
                if (mActivity?.supportFragmentManager!!.backStackEntryCount > 0) mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                else mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                mActivity?.hideMenuBottom(true)
            }
            setHasOptionsMenu(false)
        } catch (e: Exception) {
            Log.d("onDestroy", e.toString())
        }
        super.onDestroy()
    }

    /**
     * Passes the resume and pause events to IronSource.
     */
    override fun onResume() {
        super.onResume()
        IronSource.onResume(mActivity!!)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(mActivity!!)
    }
}
