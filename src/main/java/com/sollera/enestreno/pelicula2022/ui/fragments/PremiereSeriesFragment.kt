/*
 * Shows the premiere series as a paged, wrapping list loaded from the network, with
 * pull-to-refresh and endless scrolling. The rows, the page counter and the last response live in
 * shared Constants fields, so they outlast this fragment and are only fetched again when the list
 * is empty. A scroll to the bottom bumps the page counter and requests that page; refresh resets
 * everything to page 1. Adapter taps either open a detail screen or toggle the series as a
 * favorite in the local database, and each view creation may count toward an IronSource
 * interstitial.
 */
package com.sollera.enestreno.pelicula2022.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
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
import com.sollera.enestreno.pelicula2022.database.MovieEntity
import com.sollera.enestreno.pelicula2022.databinding.FragmentPremiereSeriesBinding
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
 * Implements OnClickListenerSerie so that SeriesAdapter, built with this as its listener, routes
 * item and favorite taps back to onClickSerie and onClickFavoriteSerie.
 */
class PremiereSeriesFragment : Fragment(), OnClickListenerSerie {
    private lateinit var binding: FragmentPremiereSeriesBinding
    private lateinit var mGridLayout: GridLayoutManager
    private lateinit var mAdapter: SeriesAdapter
    /**
     * Stays null if the host is not a MainActivity, yet several later calls use it with !!, so
     * those paths assume a MainActivity host.
     */
    private var mActivity: MainActivity? = null
    /**
     * True from the moment a request is queued until it answers, so the scroll listener does not
     * start a second page while one is in flight.
     */
    private var isLoading = false
    /**
     * Holds the result of the last favorite lookup in saveFavorite and decides whether that tap
     * removes or adds.
     */
    private var isFavorite = false
    /**
     * Read from the "arg_back" argument; it turns on the up arrow here and drives the action bar
     * and bottom menu handling in onDestroy.
     */
    private var pressBack = false
    

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPremiereSeriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pressBack = arguments?.getBoolean("arg_back", false) ?: false
        setupActionBar()

        // Both flags are compared against the string "1", so any other value, or a null adsConfig,
        // skips the ad logic.
        if (Constants.adsConfig?.adsEnable == "1") {
            if (Constants.adsConfig?.ironsourceEnable == "1") {
                // With a show count of 3, three view creations move the counter 1, 2, 3, the third
                // shows the interstitial, and the counter returns to 0.
                Constants.ADS_COUNT++
                if (Constants.ADS_COUNT == Constants.ADS_COUNT_SHOW) {
                    IronSourceAds.showIronSourceInterstitial(mActivity!!)
                    Constants.ADS_COUNT = 0
                }
            }
        }

        setupRecyclerView()
        initComponent()
    }

    private fun setupActionBar() {
        mActivity = activity as? MainActivity
        setHasOptionsMenu(true)
        if (pressBack) {
            mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        mActivity?.supportActionBar?.title = getString(R.string.home_premiere_series)
    }

    private fun initComponent() {
        binding.swipeLayout.setOnRefreshListener {
            clearRecyclerView()
            getSeriesPremiereData(Constants.seriesPremierePageCount)
        }
    }

    private fun setupRecyclerView() {
        // The adapter is given the shared Constants list itself, so rows change by editing that
        // list and then calling notifyDataSetChanged.
        mAdapter = SeriesAdapter(Constants.seriesPremiereList, this)
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        // Items flow left to right, wrap onto new lines, and spread the spare width between them.
        manager.justifyContent = JustifyContent.SPACE_BETWEEN
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = manager
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (Helpers.isNetworkAvailable(mActivity!!)) {
                        // canScrollVertically(1) is false once the list cannot move further down,
                        // meaning the last row is showing.
                        if (!recyclerView.canScrollVertically(1)) {
                            if (!isLoading) {
                                // The counter is raised before the request; the error and failure
                                // paths lower it again, so a failed page 2 is asked for again on
                                // the next scroll.
                                Constants.seriesPremierePageCount++
                                getSeriesPremiereData(Constants.seriesPremierePageCount)
                            }
                        }
                    }
                }
            })
        }
        // The list may already hold rows from an earlier visit, and then no request is made and
        // the kept page counter goes on from where it stopped.
        if (Constants.seriesPremiereList.size <= 0) {
            getSeriesPremiereData(Constants.seriesPremierePageCount)
        }
    }

    private fun clearRecyclerView() {
        // The counter goes back to 1 before the refresh fetch, so that fetch uses the full-screen
        // shimmer and the empty-list check that apply only to page 1.
        Constants.seriesPremierePageCount = 1
        Constants.seriesPremiereList.clear()
        binding.recyclerView.removeAllViews()
        mAdapter.notifyDataSetChanged()
        Constants.seriesPremiereResponse = null
    }

    private fun getSeriesPremiereData(pageCount: Int) {
        // Visibilidad del mensaje de progreso mientras se cargan los datos 
        if (pageCount == 1){
            binding.shimmerMovies.visibility = View.VISIBLE
            binding.itemProgressBar.visibility = View.GONE
            binding.lyErrorData.visibility = View.GONE
        }else{
            binding.itemProgressBar.visibility = View.VISIBLE
            binding.shimmerMovies.visibility = View.GONE
            binding.lyErrorData.visibility = View.GONE
        }
        isLoading = true 

        Log.d("API","Series Premiere Page => $pageCount")
        // The request is only built when the host activity is present; with no activity there is
        // no call to enqueue.
        val response: Call<List<Movie>>? = mActivity?.let { SeriesProvider(it).getSeriesPremiere(pageCount) }

        response?.enqueue(object : Callback<List<Movie>> {
            override fun onResponse(call: Call<List<Movie>>, response: Response<List<Movie>>) {
                // A page asked for before a refresh no longer belongs to the list.
                if (pageCount != Constants.seriesPremierePageCount) return
                if (response.isSuccessful) {
                    isLoading = false
                    binding.shimmerMovies.visibility = View.GONE
                    binding.itemProgressBar.visibility = View.GONE
                    // Shown again once a page arrives, after an empty first page hid it.
                    binding.recyclerView.visibility = View.VISIBLE
                    response.body()?.let {
                        // Only the latest page is kept here, while the list collects every page
                        // received so far.
                        Constants.seriesPremiereResponse = it
                        Constants.seriesPremiereList.addAll(it)
                        mAdapter.notifyDataSetChanged()
                        // An empty list after page 1 means the server had nothing to show, so the
                        // no-data panel takes the place of the list.
                        if (Constants.seriesPremiereList.isEmpty() && pageCount == 1) {
                            binding.tvErrorData.setText(R.string.no_data)
                            binding.recyclerView.visibility = View.GONE
                            binding.shimmerMovies.visibility = View.GONE
                            binding.lyErrorData.visibility = View.VISIBLE
                        }
                    }
                } else {
                    isLoading = false
                    // Steps back the page that the scroll listener added, as onFailure does.
                    if (Constants.seriesPremierePageCount > 1) Constants.seriesPremierePageCount--
                    binding.tvErrorData.setText(R.string.error_data)
                    binding.lyErrorData.visibility = View.VISIBLE
                    binding.shimmerMovies.visibility = View.GONE
                    binding.itemProgressBar.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<List<Movie>>, t: Throwable) {
                Log.d("API","Se produce un error ${t.message}")
                // The counter never goes below 1, so a failed first page keeps asking for page 1.
                if (Constants.seriesPremierePageCount > 1) {
                    Constants.seriesPremierePageCount--
                }
                isLoading = false
                // The error panel is shown only when nothing has loaded yet; if earlier pages are
                // on screen, they stay and only the bottom progress bar is hidden.
                if (Constants.seriesPremiereList.isEmpty()) {
                    binding.tvErrorData.setText(R.string.error_data)
                    binding.lyErrorData.visibility = View.VISIBLE
                    binding.shimmerMovies.visibility = View.GONE
                }
                binding.itemProgressBar.visibility = View.GONE
            }
        })

        // The swipe spinner is stopped as soon as the request is queued, leaving the shimmer or
        // the bottom progress bar to show that loading is under way.
        if (binding.swipeLayout.isRefreshing) {
            binding.itemProgressBar.visibility = View.GONE
            binding.swipeLayout.isRefreshing = false
        }
    }


    override fun onClickSerie(serie: Movie) {
        val bundle = Bundle().apply {
            // The series goes to the next fragment as a Serializable under "arg_movie".
            putSerializable("arg_movie", serie)
        }
        mActivity?.launchMovieFragment(bundle, ContentFragment())
    }

    override fun onClickFavoriteSerie(serie: Movie) {
        saveFavorite(serie)
    }

    private fun saveFavorite(series: Movie) {
        // Taken at the tap, so the toast still shows if the screen is left before the work ends.
        val context = requireContext()
        CoroutineScope(Dispatchers.Main).launch {
            // The lookup runs on the IO dispatcher, and its result decides which branch runs back
            // on the main thread.
            isFavorite = withContext(Dispatchers.IO) {
                MovieApplication.database.movieDao().getFavoriteMovieById(series.idMovie)
            }
            if (isFavorite) {
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().deleteFavoriteMovieById(series.idMovie)
                }
                Helpers.showToast(context, context.getString(R.string.remove_favorite))
            } else {
                val entity: MovieEntity = ConverterModels.movieToEntity(series)
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().addFavoriteMovie(entity)
                }
                Helpers.showToast(context, context.getString(R.string.save_favorite))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                mActivity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        try {
            if (pressBack) {
                // The up arrow stays only while fragments remain on the back stack.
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
        // IronSource is told about resume and pause together with this fragment's own lifecycle.
        IronSource.onResume(mActivity!!)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(mActivity!!)
    }

}
