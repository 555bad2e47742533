/*
 * Shows a paged list of movies for one genre, taken from the fragment arguments, and lets the user
 * open a movie or toggle it as a favorite. The list, its page counter, the last page received and
 * the last genre id live in shared Constants fields, so coming back to the same genre reuses what
 * was loaded while another genre resets it. onViewCreated runs setupActionBar first because the ad
 * step and the scroll listener read mActivity, and setupRecyclerView must build the adapter before
 * initComponent's refresh or any callback notifies it. Pages are requested through MoviesProvider
 * when the list hits bottom or on pull-to-refresh, and isLoading holds back scroll requests while
 * one is pending.
 */
package com.sollera.enestreno.pelicula2022.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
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
import com.sollera.enestreno.pelicula2022.databinding.FragmentGenresMoviesBinding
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

/**
 * Passed to MoviesAdapter as its click listener, so taps on a movie or its favorite button land in
 * onClickMovie and onClickFavoriteMovie.
 */
class GenresMoviesFragment : Fragment(), OnClickListenerMovie {

    private lateinit var binding: FragmentGenresMoviesBinding

    private lateinit var mAdapter: MoviesAdapter
    private var mGridLayout: GridLayoutManager? = null
    /**
     * Set in setupActionBar; it stays null when the host is not a MainActivity, and then
     * getMoviesByGenreIdData enqueues no request because the provider is built from it.
     */
    private var mActivity: MainActivity? = null

    private var genreTitle: String = ""
    /**
     * Falls back to 1 when the argument is missing or arguments is null.
     */
    private var genreId = 1

    /**
     * Set true before each request and false in the response and failure paths; only the scroll
     * listener checks it, so pull-to-refresh can start a request while another is pending.
     */
    private var isLoading = false
    /**
     * Only read inside the coroutine in saveFavorite that set it.
     */
    private var isFavorite = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGenresMoviesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.genres_section)
        // With arguments present but no title key, the section title is used; with arguments null,
        // dataTitle is null and toString makes genreTitle the text "null".
        val dataTitle = arguments?.getString("arg_genre_title", title)
        genreTitle = dataTitle.toString()
        genreId = arguments?.getInt("arg_genre_id", 1) ?: 1

        setupActionBar()

        val adsConfig = Constants.adsConfig
        // Each opening with both flags equal to "1" adds one to the shared counter; when it
        // reaches ADS_COUNT_SHOW the interstitial shows and the count restarts at 0, counted
        // together with any other code that changes ADS_COUNT.
        if (adsConfig?.adsEnable == "1" && adsConfig?.ironsourceEnable == "1") {
            Constants.ADS_COUNT++
            if (Constants.ADS_COUNT == Constants.ADS_COUNT_SHOW) {
                IronSourceAds.showIronSourceInterstitial(mActivity!!)
                Constants.ADS_COUNT = 0
            }
        }

        setupRecyclerView()
        initComponent()
    }

    private fun setupActionBar() {
        mActivity = activity as? MainActivity
        // Needed so the fragment receives onPrepareOptionsMenu and onOptionsItemSelected.
        setHasOptionsMenu(true)
        mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val title = "${getString(R.string.poster_genre)} $genreTitle"
        mActivity?.supportActionBar?.title = title
    }

    private fun initComponent() {
        binding.swipeLayout.setOnRefreshListener {
            // clearRecyclerView sets the page counter back to 1, so the fetch below asks for page
            // 1 and shows the shimmer.
            clearRecyclerView()
            getMoviesByGenreIdData(genreId, Constants.moviesByGenrePageCount)
        }
    }

    /**
     * Clears the shared list in place rather than replacing it, so the adapter built in
     * setupRecyclerView keeps pointing at the list later pages are added to.
     */
    private fun clearRecyclerView() {
        Constants.moviesByGenrePageCount = 1
        Constants.moviesByGenreList.clear()
        binding.recyclerView.removeAllViews()
        mAdapter.notifyDataSetChanged()

        Constants.moviesByGenreResponse = null
    }

    private fun setupRecyclerView() {
        mAdapter = if (Constants.lastGenreId == genreId) {
            MoviesAdapter(Constants.moviesByGenreList, this)
        } else {
            Constants.moviesByGenrePageCount = 1
            // Replaced instead of cleared; the adapter created on the next line takes this new
            // object.
            Constants.moviesByGenreList = ArrayList()
            Constants.moviesByGenreResponse = null
            MoviesAdapter(Constants.moviesByGenreList, this)
        }
        val layoutManager = FlexboxLayoutManager(context)
        // Lays items out in rows that wrap, with free space spread between the items of each row.
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.SPACE_BETWEEN

        binding.recyclerView.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = mAdapter
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires on every scroll state change; canScrollVertically(1) is false once the
                // list cannot move further down. For example, with the counter at 3 and no request
                // pending, it becomes 4 and page 4 is requested.
                if (Helpers.isNetworkAvailable(mActivity!!)) {
                    if (!recyclerView.canScrollVertically(1)) {
                        if (!isLoading) {
                            Constants.moviesByGenrePageCount++
                            getMoviesByGenreIdData(genreId, Constants.moviesByGenrePageCount)
                        }
                    }
                }
            }
        })

        // A fetch starts here for a new genre, or for the same genre when nothing was loaded. The
        // same genre's cached list is shown as is, and pull-to-refresh or scrolling loads more.
        if (Constants.lastGenreId != genreId || Constants.moviesByGenreList.isEmpty()) {
            getMoviesByGenreIdData(genreId, Constants.moviesByGenrePageCount)
        }
    }

    private fun getMoviesByGenreIdData(idGenre: Int, pageCount: Int) {
        // Records the genre before the request completes, so returning to this genre later takes
        // the reuse branch in setupRecyclerView; an empty list is then fetched again.
        Constants.lastGenreId = genreId

        // Page 1 uses the full shimmer placeholder; later pages use the small progress bar below
        // the list.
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

        Log.d("API", "Genre ID => $idGenre Movies Page => $pageCount")
        // Null when mActivity is null, and then nothing is enqueued.
        val service = mActivity?.let { MoviesProvider(it).getMoviesByGenreId(idGenre, pageCount) }
        service?.enqueue(object : Callback<List<Movie>> {
            override fun onResponse(call: Call<List<Movie>>, response: Response<List<Movie>>) {
                // A page asked for before a refresh no longer belongs to the list.
                if (pageCount != Constants.moviesByGenrePageCount) return
                if (response.isSuccessful) {
                    isLoading = false
                    binding.shimmerMovies.visibility = View.GONE
                    binding.itemProgressBar.visibility = View.GONE

                    // A null body appends nothing; the loading views are already hidden above.
                    val data = response.body()
                    data?.let {
                        // Holds only the most recent page, not the whole list.
                        Constants.moviesByGenreResponse = it
                        Constants.moviesByGenreList.addAll(it)
                        mAdapter.notifyDataSetChanged()

                        // Checked after appending, so the no-data message appears only when the
                        // first page comes back empty; an empty later page leaves the list as it
                        // is.
                        if (Constants.moviesByGenreList.isEmpty() && pageCount == 1) {
                            binding.apply {
                                tvErrorData.setText(R.string.no_data)
                                lyErrorData.visibility = View.VISIBLE
                                shimmerMovies.visibility = View.GONE
                                itemProgressBar.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    isLoading = false
                    // Steps back the page that the scroll listener added, as onFailure does.
                    if (Constants.moviesByGenrePageCount > 1) Constants.moviesByGenrePageCount--
                    binding.apply {
                        tvErrorData.setText(R.string.error_data)
                        lyErrorData.visibility = View.VISIBLE
                        shimmerMovies.visibility = View.GONE
                        itemProgressBar.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(call: Call<List<Movie>>, t: Throwable) {
                Log.d("API", "Se produce un error ${t.message}")

                // Example: a scroll raised the counter to 4 and that request failed, so it drops
                // back to 3 and the next bottom scroll asks for page 4 again.
                if (Constants.moviesByGenrePageCount > 1)
                    Constants.moviesByGenrePageCount--

                isLoading = false
                binding.apply {
                    tvErrorData.setText(R.string.error_data)
                    lyErrorData.visibility = View.VISIBLE
                    shimmerMovies.visibility = View.GONE
                    itemProgressBar.visibility = View.GONE
                }
            }
        })

        // Runs right after enqueueing, not when the response arrives, so the swipe spinner stops
        // at once and the shimmer or progress bar shows the load instead.
        if (binding.swipeLayout.isRefreshing) {
            binding.itemProgressBar.visibility = View.GONE
            binding.swipeLayout.isRefreshing = false
        }
    }

    override fun onClickMovie(movie: Movie) {
        val bundle = Bundle().apply {
            // ContentFragment is expected to read the movie under this key.
            putSerializable("arg_movie", movie)
        }
        mActivity?.launchMovieFragment(bundle, ContentFragment())
    }

    override fun onClickFavoriteMovie(movie: Movie) {
        saveFavorite(movie)
    }

    private fun saveFavorite(movie: Movie) {
        // Taken at the tap, so the toast still shows if the screen is left before the work ends.
        val context = requireContext()
        // Looks up the movie by id on the IO dispatcher, then deletes it when present and inserts
        // the converted entity otherwise, so each tap toggles the stored state; the toasts run
        // back on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            isFavorite = withContext(Dispatchers.IO) {
                MovieApplication.database.movieDao().getFavoriteMovieById(movie.idMovie)
            }

            if (isFavorite) {
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().deleteFavoriteMovieById(movie.idMovie)
                }
                Helpers.showToast(context, context.getString(R.string.remove_favorite))
            } else { // Si no existe, que lo agregue a la base de datos.
                val favoriteEntity = ConverterModels.movieToEntity(movie)
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().addFavoriteMovie(favoriteEntity)
                }
                Helpers.showToast(context, context.getString(R.string.save_favorite))
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Removes every item from the shared menu, so this screen shows no options besides the up
        // arrow.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in setupActionBar behaves like the back button.
            android.R.id.home -> {
                mActivity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle to the IronSource SDK, as onPause does below.
        IronSource.onResume(mActivity!!)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(mActivity!!)
    }

    override fun onDestroy() {
        try {
            // Keeps the up arrow only while entries remain on the back stack. If mActivity is
            // null, the !! throws, the catch logs it, and super.onDestroy still runs.
            if (mActivity?.supportFragmentManager!!.backStackEntryCount > 0) {
                mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            } else {
                mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
            mActivity?.hideMenuBottom(true)
            setHasOptionsMenu(false)
        } catch (e: Exception) {
            Log.d("onDestroy", e.toString())
        }

        super.onDestroy()
    }
}
