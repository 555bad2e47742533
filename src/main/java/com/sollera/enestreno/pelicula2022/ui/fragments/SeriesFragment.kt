/*
 * Shows a paged grid of TV series and keeps its list, page counter and last response in shared
 * Constants state, so this data outlives the fragment. Pages come from SeriesProvider through
 * Retrofit callbacks and are appended to Constants.seriesList, which the adapter reads directly.
 * Reaching the bottom of the list raises Constants.seriesPageCount and requests that page, and a
 * failed request lowers the counter again. Pull-to-refresh resets everything to page one. Taps
 * open a detail or search screen through MainActivity, and the favorite button toggles a Room row
 * on a coroutine.
 */
package com.sollera.enestreno.pelicula2022.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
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
import com.sollera.enestreno.pelicula2022.adapters.SeriesAdapter
import com.sollera.enestreno.pelicula2022.ads.IronSourceAds
import com.sollera.enestreno.pelicula2022.databinding.FragmentSeriesBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerSerie
import com.sollera.enestreno.pelicula2022.models.Movie
import com.sollera.enestreno.pelicula2022.network.providers.SeriesProvider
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

/**
 * Passed to the adapter as its click listener, so item and favorite taps come back to onClickSerie
 * and onClickFavoriteSerie.
 */
class SeriesFragment : Fragment(), OnClickListenerSerie {

    private lateinit var binding: FragmentSeriesBinding
    private lateinit var mAdapter: SeriesAdapter
    private var mGridLayout: GridLayoutManager? = null
    /**
     * Set in setupActionBar and stays null when the host is not MainActivity; the ad, scroll and
     * onDestroy code unwrap it with !!.
     */
    private var mActivity: MainActivity? = null

    /**
     * True from the start of a request until its callback runs, so reaching the bottom again does
     * not start overlapping page requests.
     */
    private var isLoading: Boolean = false

    /**
     * Read from the "arg_back" argument; when true, the up arrow is shown here and onDestroy
     * adjusts the action bar and calls hideMenuBottom(true).
     */
    private var pressBack: Boolean = false
    private var isFavorite: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here because the fragment manager adds it to the container
        // itself.
        binding = FragmentSeriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pressBack = arguments?.getBoolean("arg_back", false) ?: false

        // Must run before the ad block, because it assigns the mActivity that the interstitial
        // call unwraps.
        setupActionBar()

        // Show an interstitial every ADS_COUNT_SHOW visits
        if (Constants.adsConfig?.adsEnable == "1" && Constants.adsConfig?.ironsourceEnable == "1") {
            // The counter is shared and rises on every view creation while both flags equal "1";
            // with ADS_COUNT_SHOW at 3, the third visit shows the ad and resets the counter to 0.
            Constants.ADS_COUNT++

            if (Constants.ADS_COUNT == Constants.ADS_COUNT_SHOW) {
                IronSourceAds.showIronSourceInterstitial(mActivity!!)
                Constants.ADS_COUNT = 0
            }
        }

        // Creates mAdapter, which clearRecyclerView in the refresh listener later notifies.
        setupRecyclerView()
        initComponent()
    }

    private fun setupActionBar() {
        mActivity = activity as? MainActivity
        setHasOptionsMenu(true)

        if (pressBack) {
            mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        mActivity?.supportActionBar?.title = getString(R.string.menu_bottom_tv_series)
    }

    private fun initComponent() {
        // Refresh sets the counter back to 1 and then requests page one, so the shimmer
        // placeholder shows instead of the bottom spinner.
        binding.swipeLayout.setOnRefreshListener {
            clearRecyclerView()
            getSeriesData(Constants.seriesPageCount)
        }
    }

    private fun setupRecyclerView() {
        // The adapter gets the shared list itself, so addAll or clear on Constants.seriesList
        // followed by notifyDataSetChanged is enough to update the screen.
        mAdapter = SeriesAdapter(Constants.seriesList, this)
        // Items flow left to right and wrap onto new rows, with the spare space spread between
        // them.
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.SPACE_BETWEEN

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = flexboxLayoutManager
        binding.recyclerView.adapter = mAdapter

        // Load the next page once the list can no longer scroll down
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false only at the bottom, and the page is not advanced
                // while offline.
                if (Helpers.isNetworkAvailable(mActivity!!) && !recyclerView.canScrollVertically(1)) {
                    if (!isLoading) {
                        // The counter rises before the request, and the failure paths lower it
                        // again so the same page is retried later.
                        Constants.seriesPageCount += 1
                        getSeriesData(Constants.seriesPageCount)
                    }
                }
            }
        })

        // Only an empty shared list triggers a fetch, so coming back to this tab reuses the pages
        // already loaded and the current counter.
        if (Constants.seriesList.size <= 0) {
            getSeriesData(Constants.seriesPageCount)
        }
    }

    private fun clearRecyclerView() {
        // The counter must be reset first, so that a late response for an older page fails the
        // page check in onResponse.
        Constants.seriesPageCount = 1
        Constants.seriesList.clear()
        binding.recyclerView.removeAllViews()
        mAdapter.notifyDataSetChanged()
        Constants.seriesResponse = null
    }

    private fun getSeriesData(pageCount: Int) {
        // Page one uses the full shimmer placeholder and later pages use the small bottom spinner;
        // both cases hide any earlier error.
        if (pageCount == 1) {
            binding.shimmerSeries.visibility = View.VISIBLE
            binding.itemProgressBar.visibility = View.GONE
            binding.lyErrorData.visibility = View.GONE
        } else {
            binding.itemProgressBar.visibility = View.VISIBLE
            binding.shimmerSeries.visibility = View.GONE
            binding.lyErrorData.visibility = View.GONE
        }

        isLoading = true
        Log.d("API", "Series Page => $pageCount")

        mActivity?.let {
            // getSeries may return null, in which case nothing is enqueued.
            val call = SeriesProvider(it).getSeries(pageCount)
            call?.enqueue(object : Callback<List<Movie>> {

                // On Android, Retrofit runs these callbacks on the main thread, which is why they
                // can change views directly.
                override fun onResponse(call: Call<List<Movie>>, response: Response<List<Movie>>) {
                    // A page asked for before a refresh no longer belongs to the list.
                    if (pageCount != Constants.seriesPageCount) return
                    if (response.isSuccessful) {
                        isLoading = false
                        binding.shimmerSeries.visibility = View.GONE
                        binding.itemProgressBar.visibility = View.GONE
                        // Shown again once a page arrives, after an empty first page hid it.
                        binding.recyclerView.visibility = View.VISIBLE

                        // A null body leaves the list and the adapter unchanged.
                        val responses = response.body()
                        responses?.let {
                            Constants.seriesResponse = responses
                            Constants.seriesList.addAll(responses)
                            mAdapter.notifyDataSetChanged()

                            // The list can only be empty at this point when page one came back as
                            // an empty list.
                            if (Constants.seriesList.isEmpty() && pageCount == 1) {
                                binding.tvErrorData.setText(R.string.no_data)
                                binding.recyclerView.visibility = View.GONE
                                binding.shimmerSeries.visibility = View.GONE
                                binding.lyErrorData.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        isLoading = false
                        // Steps back the page that the scroll listener added, as onFailure does.
                        if (Constants.seriesPageCount > 1) Constants.seriesPageCount -= 1
                        binding.tvErrorData.setText(R.string.error_data)
                        binding.lyErrorData.visibility = View.VISIBLE
                        binding.shimmerSeries.visibility = View.GONE
                        binding.itemProgressBar.visibility = View.GONE
                    }
                }

                // An error screen appears only when nothing is loaded; otherwise the loaded items
                // stay. For example, if page 3 fails, the counter drops to 2 and the next time the
                // bottom is reached page 3 is requested again.
                override fun onFailure(call: Call<List<Movie>>, t: Throwable) {
                    Log.d("API", "Se produce un error ${t.message}")
                    if (Constants.seriesPageCount > 1) {
                        Constants.seriesPageCount -= 1
                    }
                    isLoading = false
                    if (Constants.seriesList.isEmpty()) {
                        binding.tvErrorData.setText(R.string.error_data)
                        binding.lyErrorData.visibility = View.VISIBLE
                        binding.shimmerSeries.visibility = View.GONE
                    }
                    binding.itemProgressBar.visibility = View.GONE
                }
            })
        }

        // This runs right after enqueue, not after the response, so the refresh spinner is
        // dismissed as soon as the request starts and the shimmer takes over.
        if (binding.swipeLayout.isRefreshing) {
            binding.itemProgressBar.visibility = View.GONE
            binding.swipeLayout.isRefreshing = false
        }
    }

    override fun onClickSerie(serie: Movie) {
        val bundle = Bundle()
        // ContentFragment receives the whole series as a Serializable under "arg_movie".
        bundle.putSerializable("arg_movie", serie)
        mActivity?.launchMovieFragment(bundle, ContentFragment())
    }

    override fun onClickFavoriteSerie(serie: Movie) {
        saveFavorite(serie)
    }

    // Toggles the favorite state of the series
    private fun saveFavorite(serie: Movie) {
        // Taken at the tap, so the toast still shows if the screen is left before the work ends.
        val context = requireContext()
        // This scope is not tied to the fragment's lifecycle; the database calls run on IO and the
        // toasts run back on Main.
        CoroutineScope(Dispatchers.Main).launch {
            // The lookup decides the toggle: an existing favorite is deleted, and a missing one is
            // converted to an entity and inserted.
            isFavorite = withContext(Dispatchers.IO) {
                MovieApplication.database.movieDao().getFavoriteMovieById(serie.idMovie)
            }
            if (isFavorite) {
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().deleteFavoriteMovieById(serie.idMovie)
                }
                Helpers.showToast(context, context.getString(R.string.remove_favorite))
            } else {
                val movie = ConverterModels.movieToEntity(serie)
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().addFavoriteMovie(movie)
                }
                Helpers.showToast(context, context.getString(R.string.save_favorite))
            }
        }
    }

    private fun performSearch(searchView: SearchView) {
        searchView.isSubmitButtonEnabled = true

        // Both listeners only log; closing returns false so the SearchView keeps its default close
        // behavior.
        searchView.setOnSearchClickListener {
            Log.d("Search", "setOnSearchClickListener")
        }

        searchView.setOnCloseListener {
            Log.d("Search", "OnCloseListener")
            false
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting opens SearchSeriesFragment with the query under "arg_serie"; typing does
            // not filter this list.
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
        bundle.putString("arg_serie", query)
        mActivity?.launchMovieFragment(bundle, SearchSeriesFragment())
    }

    private fun hideKeyBoard() {
        // The fragment's window token is used so the keyboard is closed before the search screen
        // opens.
        val imn = mActivity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imn.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // On this tab the action bar's search box searches this list.
        performSearch(menu.findItem(R.id.action_search).actionView as SearchView)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item is the up arrow enabled when pressBack is set, and it is handled like
            // the back button.
            android.R.id.home -> {
                mActivity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Any exception is logged, so super.onDestroy still runs.
        try {
            if (pressBack) {
                // The up arrow stays only while back-stack entries remain, so the screen left
                // behind shows the right action bar.
                if (mActivity!!.supportFragmentManager.backStackEntryCount > 0) {
                    mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                } else {
                    mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                }
                mActivity?.hideMenuBottom(true)
            }
            setHasOptionsMenu(false)
        } catch (e: Exception) {
            Log.d("onDestroy", e.toString())
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // IronSource is told about resume and pause through the host activity.
        IronSource.onResume(mActivity as Activity)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(mActivity as Activity)
    }
}
