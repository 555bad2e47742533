/*
 * Builds the home screen: it fetches the home content once, keeps it in shared lists in Constants,
 * and shows it in five RecyclerViews whose adapters wrap those same lists. Once the lists are
 * filled and the adapters notified, the rows redraw. A later visit finds Constants.homeResponse
 * set and reuses the cached lists without a new request. Swipe-to-refresh empties the cache and
 * fetches again. Taps either open other fragments through MainActivity.launchMovieFragment or
 * toggle a favorite in the app database. On each view creation it may also show an interstitial ad
 * and a share popup.
 */
package com.sollera.enestreno.pelicula2022.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ironsource.mediationsdk.IronSource
import com.sollera.enestreno.pelicula2022.MovieApplication
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.adapters.GenreHomeAdapter
import com.sollera.enestreno.pelicula2022.adapters.MoviesAdapter
import com.sollera.enestreno.pelicula2022.adapters.SeriesAdapter
import com.sollera.enestreno.pelicula2022.ads.IronSourceAds
import com.sollera.enestreno.pelicula2022.databinding.FragmentHomeBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerMovie
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerSerie
import com.sollera.enestreno.pelicula2022.models.HomeMain
import com.sollera.enestreno.pelicula2022.models.Movie
import com.sollera.enestreno.pelicula2022.network.providers.HomeProvider
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.utils.Constants
import com.sollera.enestreno.pelicula2022.utils.ConverterModels
import com.sollera.enestreno.pelicula2022.utils.Helpers
import com.sollera.enestreno.pelicula2022.utils.PopUpShare
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements both click-listener interfaces, so the movie and series adapters report taps back to
 * this fragment.
 */
class HomeFragment : Fragment(), OnClickListenerMovie, OnClickListenerSerie {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * Set in setupActionBar by a safe cast, so it stays null if the host activity is not a
     * MainActivity.
     */
    private var mActivity: MainActivity? = null
    /**
     * Holds the result of the latest favorite lookup in saveFavorite.
     */
    private var isFavorite: Boolean = false
    /**
     * Reassigned by each setup method, so it ends up pointing only at the genre list's manager.
     * Each RecyclerView gets its own instance, because one LayoutManager cannot be attached to two
     * RecyclerViews.
     */
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    /**
     * The four row adapters hold the Constants lists themselves, not copies. Filling a list and
     * calling notifyDataSetChanged is all a refresh needs.
     */
    private lateinit var mpAdapter: MoviesAdapter
    private lateinit var spAdapter: SeriesAdapter
    private lateinit var mAdapter: MoviesAdapter
    private lateinit var sAdapter: SeriesAdapter
    private lateinit var genreHomeAdapter: GenreHomeAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        // Both flags are compared as the string "1". The counter lives in Constants, so it counts
        // home visits across fragment instances. With ADS_COUNT_SHOW at 3, for example, the third
        // visit shows the interstitial and resets the count to 0. Every fourth visit after that
        // shows it again.
        if (Constants.adsConfig?.adsEnable == "1") {
            if (Constants.adsConfig?.ironsourceEnable == "1") {
                Constants.ADS_COUNT += 1
                if (Constants.ADS_COUNT == Constants.ADS_COUNT_SHOW) {
                    IronSourceAds.showIronSourceInterstitial(mActivity!!)
                    Constants.ADS_COUNT = 0
                }
            }
        }
        // This runs before the adapters exist. That works because enqueue delivers its callback on
        // a later main-thread turn, after onViewCreated has returned and the lateinit adapters are
        // set.
        getHomeContent()
        setupRecyclerViewMoviePremiere()
        setupRecyclerViewSeriesPremiere()
        setupRecyclerViewLastMovies()
        setupRecyclerViewLastSeries()
        setupRecyclerViewGenresHome()
        // On a cached return the lists are already full, so the sections show at once. On a first
        // load they stay hidden until the response callback calls showHideConstrainSections again.
        setupPopulateView()
        initComponent()

        // Share popup, with texts from the remote config or the local defaults
        if (PopUpShare(mActivity!!).shouldShow(5)) {
            PopUpShare(mActivity!!).apply {
                urlImg = Constants.shareAPP?.apkImagePopup ?: getString(R.string.popup_share_img)
                title = Constants.shareAPP?.apkTitlePopup ?: getString(R.string.popup_share_title)
                description = Constants.shareAPP?.apkDescriptionPopup ?: getString(R.string.popup_share_desc)
                btnShareText = Constants.shareAPP?.apkBtnSharePopup ?: getString(R.string.popup_share_btn_ok)
                btnCancelText = Constants.shareAPP?.apkBtnCancelPopup ?: getString(R.string.popup_share_btn_cancel)
                shareText = Constants.shareAPP?.apkShareTextPopup ?: getString(R.string.popup_share_text)
            }.show()
        }
    }

    private fun initComponent() {
        // Clearing first nulls Constants.homeResponse, which is what makes getHomeContent take the
        // network path instead of the cache path.
        binding.swipeLayout.setOnRefreshListener {
            clearRecyclerView()
            getHomeContent()
        }
    }

    /**
     * Empties every shared section list and drops both cached responses, so the next
     * getHomeContent call refetches everything. Constants.genresList is not cleared here; a
     * successful response clears and refills it.
     */
    private fun clearRecyclerView() {
        Constants.premiereMovies.clear()
        binding.recyclerViewMoviePremiere.removeAllViews()
        mpAdapter.notifyDataSetChanged()

        Constants.premiereSeries.clear()
        binding.recyclerViewSeriesPremiere.removeAllViews()
        spAdapter.notifyDataSetChanged()

        Constants.latestMovies.clear()
        binding.recyclerViewLastMovies.removeAllViews()
        mAdapter.notifyDataSetChanged()

        Constants.latestSeries.clear()
        binding.recyclerViewLastSeries.removeAllViews()
        sAdapter.notifyDataSetChanged()

        Constants.homeGenres.clear()
        binding.recyclerViewByGenre.removeAllViews()
        genreHomeAdapter.notifyDataSetChanged()

        Constants.homeResponse = null
        Constants.genresResponse = null

    }

    /**
     * Each "more" button opens the full list for its section with the back flag set.
     */
    private fun setupPopulateView() {
        showHideConstrainSections()
        binding.btnMoreMoviePremiere.setOnClickListener { launchFragment(PremiereMoviesFragment()) }
        binding.btnMoreSeriesPremiere.setOnClickListener { launchFragment(PremiereSeriesFragment()) }
        binding.btnMoreMovies.setOnClickListener { launchFragment(MoviesFragment()) }
        binding.btnMoreSeries.setOnClickListener { launchFragment(SeriesFragment()) }
    }

    /**
     * A section with an empty list is hidden entirely. For genres the RecyclerView itself is
     * hidden, since it has no separate container.
     */
    private fun showHideConstrainSections() {
        if (Constants.premiereMovies.isNotEmpty()) binding.constainMoviePremiere.visibility =
            View.VISIBLE
        else binding.constainMoviePremiere.visibility = View.GONE

        if (Constants.premiereSeries.isNotEmpty()) binding.constainSeriesPremiere.visibility =
            View.VISIBLE
        else binding.constainSeriesPremiere.visibility = View.GONE

        if (Constants.latestMovies.isNotEmpty()) binding.constainLatestMovies.visibility =
            View.VISIBLE
        else binding.constainLatestMovies.visibility = View.GONE

        if (Constants.latestSeries.isNotEmpty()) binding.constainLatestSeries.visibility =
            View.VISIBLE
        else binding.constainLatestSeries.visibility = View.GONE

        if (Constants.homeGenres.isNotEmpty()) binding.recyclerViewByGenre.visibility = View.VISIBLE
        else binding.recyclerViewByGenre.visibility = View.GONE
    }

    private fun launchFragment(fragment: Fragment) {
        val bundle = Bundle()
        // Every section screen opened from home gets "arg_back" set to true.
        bundle.putBoolean("arg_back", true)
        mActivity?.launchMovieFragment(bundle, fragment)

    }

    private fun setupActionBar() {
        // A safe cast, so a different host yields null instead of a ClassCastException.
        mActivity = activity as? MainActivity
        setHasOptionsMenu(true)
        mActivity?.supportActionBar?.title = getString(R.string.menu_bottom_home)
        mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun setupRecyclerViewMoviePremiere() {
        mpAdapter = MoviesAdapter(Constants.premiereMovies, this, true)
        mLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewMoviePremiere.apply {
            setHasFixedSize(true)
            layoutManager = mLinearLayoutManager
            adapter = mpAdapter
        }
    }

    private fun setupRecyclerViewSeriesPremiere() {
        spAdapter = SeriesAdapter(Constants.premiereSeries, this, true)
        mLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewSeriesPremiere.apply {
            setHasFixedSize(true)
            layoutManager = mLinearLayoutManager
            adapter = spAdapter
        }
    }

    private fun setupRecyclerViewLastMovies() {
        mAdapter = MoviesAdapter(Constants.latestMovies, this, true)
        mLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewLastMovies.apply {
            setHasFixedSize(true)
            layoutManager = mLinearLayoutManager
            adapter = mAdapter
        }
    }

    private fun setupRecyclerViewLastSeries() {
        sAdapter = SeriesAdapter(Constants.latestSeries, this, true)
        mLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewLastSeries.apply {
            setHasFixedSize(true)
            layoutManager = mLinearLayoutManager
            adapter = sAdapter
        }
    }

    private fun setupRecyclerViewGenresHome() {
        // Unlike the other adapters, this one takes the fragment itself as its first argument.
        genreHomeAdapter = GenreHomeAdapter(this, Constants.homeGenres, true)
        // Vertical, unlike the four horizontal section rows.
        mLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerViewByGenre.apply {
            setHasFixedSize(true)
            layoutManager = mLinearLayoutManager
            adapter = genreHomeAdapter
        }
    }

    /**
     * Opens GenresMoviesFragment with the genre id and title as arguments.
     */
    fun launchFragmentGenreById(genreId: Int, title: String) {
        val bundle = Bundle()
        bundle.putInt("arg_genre_id", genreId)
        bundle.putString("arg_genre_title", title)
        mActivity?.launchMovieFragment(bundle, GenresMoviesFragment())
    }

    override fun onClickMovie(movie: Movie) {
        val bundle = Bundle()
        // Movies and series both open ContentFragment under the same "arg_movie" key, since series
        // are also Movie objects.
        bundle.putSerializable("arg_movie", movie)
        mActivity?.launchMovieFragment(bundle, ContentFragment())
    }

    override fun onClickFavoriteMovie(movie: Movie) {
        saveFavorite(movie)
    }

    override fun onClickSerie(serie: Movie) {
        val bundle = Bundle()
        bundle.putSerializable("arg_movie", serie)
        mActivity?.launchMovieFragment(bundle, ContentFragment())
    }

    override fun onClickFavoriteSerie(serie: Movie) {
        saveFavorite(serie)
    }

    /**
     * Toggles a favorite. It looks up the id, then deletes the entry if one exists, or converts
     * the item and inserts it if not. Each database call runs on the IO dispatcher, and the toasts
     * run back on Main.
     */
    private fun saveFavorite(movie: Movie) {
        // Taken at the tap, so the toast still shows if the screen is left before the work ends.
        val context = requireContext()
        // This scope is not tied to the fragment's lifecycle, so the database work ends even if
        // the screen is left first.
        CoroutineScope(Dispatchers.Main).launch {
            // The DAO lookup returns a Boolean. True means the id is already stored, so the tap
            // removes it.
            isFavorite = withContext(Dispatchers.IO) {
                MovieApplication.database.movieDao().getFavoriteMovieById(movie.idMovie)
            }
            if (isFavorite) {
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().deleteFavoriteMovieById(movie.idMovie)
                }
                Helpers.showToast(context, context.getString(R.string.remove_favorite))
            } else {
                // Converted on the main thread; only the insert itself moves to IO.
                val entity = ConverterModels.movieToEntity(movie)
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().addFavoriteMovie(entity)
                }
                Helpers.showToast(context, context.getString(R.string.save_favorite))
            }
        }
    }

    /**
     * Hides the content and the error view and shows the shimmer before choosing a path. The
     * network path runs only when no response is cached.
     */
    private fun getHomeContent() {
        binding.LayoutMaster.visibility = View.GONE
        binding.shimmerHome.visibility = View.VISIBLE
        binding.lyErrorData.visibility = View.GONE
        if (Constants.homeResponse == null) {
            // If mActivity is null, no request is made and the shimmer stays visible.
            mActivity?.let { activity ->
                val homeContentResponse = HomeProvider(activity).getHomeContent()
                // The provider may return null, in which case nothing is enqueued and the shimmer
                // stays visible.
                homeContentResponse?.enqueue(object : Callback<HomeMain> {
                    override fun onResponse(call: Call<HomeMain>, response: Response<HomeMain>) {
                        // A success code with no body shows the error view, as a failure does.
                        if (response.isSuccessful && response.body() != null) {
                            Constants.homeResponse = response.body()
                            Constants.homeResponse?.let { data ->
                                Constants.genresResponse = data.allGenres
                                // Each list is cleared before addAll, so a refetch replaces the
                                // items instead of appending duplicates.
                                Constants.genresList.clear()
                                Constants.genresList.addAll(data.allGenres)
                                Constants.premiereMovies.clear()
                                Constants.premiereMovies.addAll(data.premiereMovies)
                                mpAdapter.notifyDataSetChanged()
                                Constants.premiereSeries.clear()
                                Constants.premiereSeries.addAll(data.premiereSeries)
                                spAdapter.notifyDataSetChanged()
                                Constants.latestMovies.clear()
                                Constants.latestMovies.addAll(data.latestMovies)
                                mAdapter.notifyDataSetChanged()
                                Constants.latestSeries.clear()
                                Constants.latestSeries.addAll(data.latestSeries)
                                sAdapter.notifyDataSetChanged()
                                Constants.homeGenres.clear()
                                Constants.homeGenres.addAll(data.homeGenres)
                                genreHomeAdapter.notifyDataSetChanged()
                                // Content is revealed first, then replaced by the no-data view if
                                // all five lists are empty. For example, a body with five empty
                                // arrays ends with only lyErrorData visible, showing
                                // R.string.no_data.
                                binding.LayoutMaster.visibility = View.VISIBLE
                                binding.shimmerHome.visibility = View.GONE
                                showHideConstrainSections()
                                if(Constants.premiereMovies.isEmpty() && Constants.premiereSeries.isEmpty()
                                    && Constants.latestMovies.isEmpty() && Constants.latestSeries.isEmpty()
                                    && Constants.homeGenres.isEmpty()){
                                    binding.tvErrorData.setText(R.string.no_data)
                                    binding.LayoutMaster.visibility = View.GONE
                                    binding.shimmerHome.visibility = View.GONE
                                    binding.lyErrorData.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            // Reached for a non-2xx status or a null body. The error view keeps
                            // whatever text it already had.
                            binding.LayoutMaster.visibility = View.GONE
                            binding.shimmerHome.visibility = View.GONE
                            binding.lyErrorData.visibility = View.VISIBLE
                        }
                    }

                    // Transport or conversion errors land here. The message is logged, and the
                    // same error view as a bad response is shown.
                    override fun onFailure(call: Call<HomeMain>, t: Throwable) {
                        Log.d("API", "Se produce un error " + t.message)
                        binding.LayoutMaster.visibility = View.GONE
                        binding.shimmerHome.visibility = View.GONE
                        binding.lyErrorData.visibility = View.VISIBLE
                    }
                })
            }
        } else {
            // Cache hit: the lists still hold the earlier data, so the content is shown with no
            // request.
            binding.LayoutMaster.visibility = View.VISIBLE
            binding.lyErrorData.visibility = View.GONE
            binding.shimmerHome.visibility = View.GONE
        }
        // Runs as soon as the request is queued or the cached view is shown, so the refresh
        // spinner stops before any response arrives.
        if(binding.swipeLayout.isRefreshing)binding.swipeLayout.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume and pause lifecycle events to the ad SDK with the host activity.
        IronSource.onResume(mActivity!!)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(mActivity!!)
    }
}
