/*
 * Shows the premiere movie list as a paged flexbox grid, loading one page per request and adding
 * the next page when the user scrolls to the bottom. The list, the page counter and the last
 * response live in Constants rather than in the fragment, so an existing list is reused when the
 * view is created again, and a pull-to-refresh clears them and starts again from page 1. Each
 * Retrofit response is checked against the current page counter before it touches the list, and
 * failures step the counter back so the same page can be asked for again. Tapping a movie opens
 * its detail screen, and tapping its favorite control toggles it in the Room database.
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
import com.sollera.enestreno.pelicula2022.adapters.MoviesAdapter
import com.sollera.enestreno.pelicula2022.ads.IronSourceAds
import com.sollera.enestreno.pelicula2022.databinding.FragmentPremiereMoviesBinding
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

class PremiereMoviesFragment : Fragment(), OnClickListenerMovie {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentPremiereMoviesBinding
    private var mActivity: MainActivity? = null
    private lateinit var mAdapter: MoviesAdapter
    private var mGridLayout: GridLayoutManager? = null
    /**
     * Holds the result of the last favorite lookup in saveFavorite, which decides whether the tap
     * deletes or adds.
     */
    private var isFavorite: Boolean = false
    /**
     * Set while a page request is in flight and cleared by every response path, so the scroll
     * listener does not ask for the same page twice.
     */
    private var isLoading: Boolean = false
    /**
     * Comes from the "arg_back" argument and decides whether the up arrow is shown here and
     * restored again in onDestroy.
     */
    private var pressBack: Boolean = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPremiereMoviesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to false when the fragment was opened without arguments.
        pressBack = arguments?.getBoolean("arg_back", false) ?: false
        setupActionBar()

        // Counts view creations only while ads and IronSource are both switched on; for example,
        // with ADS_COUNT_SHOW at 3, the third creation shows an interstitial and the counter goes
        // back to 0.
        if (Constants.adsConfig?.adsEnable == "1") {
            if (Constants.adsConfig?.ironsourceEnable == "1") {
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

    /* ---- INIT FUNCTIONS ---- */
    private fun setupActionBar() {
        // Stays null when the host is not a MainActivity, and every later mActivity?. call then
        // does nothing.
        mActivity = activity as? MainActivity
        setHasOptionsMenu(true)
        if (pressBack) {
            mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        mActivity?.supportActionBar?.title = getString(R.string.home_premiere_movies)
    }

    private fun initComponent() {
        binding.swipeLayout.setOnRefreshListener {
            clearRecyclerView()
            // clearRecyclerView has already reset the counter, so this always asks for page 1.
            getMoviesPremiereData(Constants.moviesPremierePageCount)
        }
    }

    private fun setupRecyclerView() {
        mAdapter = MoviesAdapter(Constants.moviesPremiereList, this)
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = flexboxLayoutManager
        binding.recyclerView.adapter = mAdapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Runs each time the scroll state changes, and asks for more only when the network
                // is up.
                if (Helpers.isNetworkAvailable(mActivity!!)) {

                    // canScrollVertically(1) is false once the list cannot move further down; for
                    // example, at the bottom with the counter at 2 and nothing loading, the
                    // counter becomes 3 and page 3 is requested.
                    if (!recyclerView.canScrollVertically(1) && !isLoading) {
                        Constants.moviesPremierePageCount++
                        getMoviesPremiereData(Constants.moviesPremierePageCount)
                    }
                }
            }
        })

        // A list kept from an earlier view is shown as it is, without a new request.
        if(Constants.moviesPremiereList.size <= 0)
            getMoviesPremiereData(Constants.moviesPremierePageCount)
    }

    private fun clearRecyclerView() {
        // Resetting the counter here is what lets onResponse drop old pages: if page 3 is still in
        // flight when the user refreshes, its answer arrives with 3 against a counter of 1 and is
        // ignored.
        Constants.moviesPremierePageCount = 1
        Constants.moviesPremiereList.clear()
        binding.recyclerView.removeAllViews()
        mAdapter.notifyDataSetChanged()
        Constants.moviesPremiereResponse = null
    }

    /* ---- GET DATA ---- */
    private fun getMoviesPremiereData(pageCount: Int) {

        // The first page shows the shimmer placeholder, and later pages show the small progress
        // bar instead, so the loaded items stay on screen.
        if (pageCount == 1) {
            binding.shimmerMovies.visibility = View.VISIBLE
            binding.itemProgressBar.visibility = View.GONE
            binding.lyErrorData.visibility = View.GONE
        } else {
            binding.itemProgressBar.visibility = View.VISIBLE
            binding.shimmerMovies.visibility = View.GONE
            binding.lyErrorData.visibility = View.GONE
        }

        isLoading = true
        Log.d("API", "Movies Premiere Page => $pageCount")
        // The call is built only when the activity is known, because MoviesProvider takes it.
        val call = mActivity?.let { MoviesProvider(it).getMoviesPremiere(pageCount) }
        call?.enqueue(object : Callback<List<Movie>> {
            override fun onResponse(
                call: Call<List<Movie>>,
                response: Response<List<Movie>>
            ) {
                // A page asked for before a refresh no longer belongs to the list.
                if (pageCount != Constants.moviesPremierePageCount) return
                when {
                    response.isSuccessful -> {
                        isLoading = false
                        binding.shimmerMovies.visibility = View.GONE
                        binding.itemProgressBar.visibility = View.GONE
                        // Shown again once a page arrives, after an empty first page hid it.
                        binding.recyclerView.visibility = View.VISIBLE

                        response.body()?.let {
                            // Each page is appended, so the list grows page by page until a
                            // refresh clears it.
                            Constants.moviesPremiereResponse = it
                            Constants.moviesPremiereList.addAll(it)
                            mAdapter.notifyDataSetChanged()

                            // Checked after the append, so the message appears only when page 1
                            // itself came back with no movies.
                            if (Constants.moviesPremiereList.isEmpty() && pageCount == 1) {
                                binding.tvErrorData.setText(R.string.no_data)
                                binding.recyclerView.visibility = View.GONE
                                binding.shimmerMovies.visibility = View.GONE
                                binding.lyErrorData.visibility = View.VISIBLE
                            }
                        }
                    }

                    else -> {
                        isLoading = false
                        // Steps back the page that the scroll listener added, as onFailure does.
                        if (Constants.moviesPremierePageCount > 1) Constants.moviesPremierePageCount -= 1
                        binding.tvErrorData.setText(R.string.error_data)
                        binding.lyErrorData.visibility = View.VISIBLE
                        binding.shimmerMovies.visibility = View.GONE
                        binding.itemProgressBar.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(call: Call<List<Movie>>, t: Throwable) {
                Log.d("API", "Se produce un error ${t.message}")
                if (Constants.moviesPremierePageCount > 1) {
                    Constants.moviesPremierePageCount -= 1
                }
                isLoading = false
                // When pages are already shown, they stay visible and the error layout is not
                // shown over them.
                if (Constants.moviesPremiereList.isEmpty()) {
                    binding.tvErrorData.setText(R.string.error_data)
                    binding.lyErrorData.visibility = View.VISIBLE
                    binding.shimmerMovies.visibility = View.GONE
                }
                binding.itemProgressBar.visibility = View.GONE
            }
        })

        // Runs right after the request is queued, not when it answers, so the swipe spinner stops
        // at once and the shimmer or progress bar shows the wait instead.
        if (binding.swipeLayout.isRefreshing) {
            binding.itemProgressBar.visibility = View.GONE
            binding.swipeLayout.isRefreshing = false
        }
    }

    /* ---- ITEMS Click ---- */
    override fun onClickMovie(movie: Movie) {
        val bundle = Bundle()
        // The detail fragment reads the movie back under the "arg_movie" key, which is why Movie
        // has to be Serializable.
        bundle.putSerializable("arg_movie", movie)
        mActivity?.launchMovieFragment(bundle, ContentFragment())
    }

    override fun onClickFavoriteMovie(movie: Movie) {
        saveFavorite(movie)
    }

    private fun saveFavorite(movie: Movie) {
        // Taken at the tap, so the toast still shows if the screen is left before the work ends.
        val context = requireContext()

        // The lookup and the write run on the IO dispatcher, and the toast is shown back on the
        // main thread once each step has finished.
        CoroutineScope(Dispatchers.Main).launch {

            isFavorite = withContext(Dispatchers.IO) {
                MovieApplication.database.movieDao().getFavoriteMovieById(movie.idMovie)
            }
            when {
                // Toggles the state: a saved movie is deleted by its id, and an unsaved one is
                // turned into an entity and inserted.
                isFavorite -> {
                    withContext(Dispatchers.IO) {
                        MovieApplication.database.movieDao().deleteFavoriteMovieById(movie.idMovie)
                    }
                    Helpers.showToast(context, context.getString(R.string.remove_favorite))
                }

                else -> {
                    val movieEntity = ConverterModels.movieToEntity(movie)

                    withContext(Dispatchers.IO) {
                        MovieApplication.database.movieDao().addFavoriteMovie(movieEntity)
                    }
                    Helpers.showToast(context, context.getString(R.string.save_favorite))
                }
            }

        }
    }

    /* ---- Override Functions ---- */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow shown when pressBack is set is handled as a normal back press.
            android.R.id.home -> {
                mActivity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        try {
            // Leaving a screen opened with pressBack shows the up arrow only if fragments are
            // still on the back stack, then calls hideMenuBottom with true.
            if (pressBack) {
                if (mActivity?.supportFragmentManager?.backStackEntryCount!! > 0) {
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
        // Passes the fragment's resume and pause on to the IronSource SDK through the host
        // activity.
        IronSource.onResume(mActivity!!)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(mActivity!!)
    }


}
