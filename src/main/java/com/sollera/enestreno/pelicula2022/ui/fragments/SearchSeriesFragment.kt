/*
 * Shows paged search results for TV series matching the query passed in the "arg_serie" argument,
 * laid out in a wrapping flexbox grid. onViewCreated sets up the action bar, the list and
 * swipe-to-refresh, and the list setup asks for the first page. The scroll listener, the refresh
 * handler and the Retrofit callbacks share seriesList, seriesPageCount and isLoading to decide
 * which page to ask for and whether a reply still counts. Tapping a series opens a detail
 * fragment, and the favorite action toggles it in the local database off the main thread.
 */
package com.sollera.enestreno.pelicula2022.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sollera.enestreno.pelicula2022.MovieApplication
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.adapters.SeriesAdapter
import com.sollera.enestreno.pelicula2022.databinding.FragmentSearchSeriesBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerSerie
import com.sollera.enestreno.pelicula2022.models.Movie
import com.sollera.enestreno.pelicula2022.models.Search
import com.sollera.enestreno.pelicula2022.network.providers.SearchProvider
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.utils.ConverterModels
import com.sollera.enestreno.pelicula2022.utils.Helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchSeriesFragment : Fragment(), OnClickListenerSerie {

    private lateinit var binding: FragmentSearchSeriesBinding

    private lateinit var mAdapter: SeriesAdapter

    private var mGridLayout: GridLayoutManager? = null

    /**
     * Set in setupActionBar and null when the host is not a MainActivity; getSearchQuery then
     * builds no provider and sends no request.
     */
    private var mActivity: MainActivity? = null

    /**
     * Holds the result of the latest favorite lookup in saveFavorite.
     */
    private var isFavorite: Boolean = false

    /**
     * Set true when a request starts and false when its reply is handled, so the scroll listener
     * does not ask for another page while one is pending.
     */
    private var isLoading: Boolean = false

    /**
     * Assigned in onViewCreated before any setup call reads it; reading it earlier throws.
     */
    private lateinit var searchQuery: String

    /**
     * Page most recently asked for: starts at 1, rises before each scroll request, steps back
     * after a failed page and resets to 1 on refresh.
     */
    private var seriesPageCount: Int = 1

    /**
     * The adapter holds this same list, so adding or clearing here followed by
     * notifyDataSetChanged changes what is shown.
     */
    var seriesList: MutableList<Movie> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchSeriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or null argument gives an empty query.
        searchQuery = arguments?.getString("arg_serie", "") ?: ""
        Log.d("Search", "DATA: $searchQuery")
        // Must run before setupRecyclerView, because it sets mActivity, which the first request
        // needs to build its provider.
        setupActionBar()
        setupRecyclerView()
        initComponent()
    }

    private fun setupActionBar() {
        mActivity = activity as? MainActivity
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment,
        // which handles the home arrow.
        setHasOptionsMenu(true)
        mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mActivity?.supportActionBar?.title = searchQuery
    }

    private fun setupRecyclerView() {
        mAdapter = SeriesAdapter(seriesList, this)
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
        binding.recyclerView.apply {
            this.setHasFixedSize(true)
            this.layoutManager = flexboxLayoutManager
            this.adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Load the next page once the list reaches its bottom
                    if (Helpers.isNetworkAvailable(mActivity!!) && !recyclerView.canScrollVertically(1) && !isLoading) {
                        // The prefix increment updates the field before the call, so with count 1
                        // page 2 is asked for and seriesPageCount is already 2 when onResponse
                        // compares them.
                        getSearchQuery(searchQuery, ++seriesPageCount)
                    }
                }
            })
        }

        // seriesList is a field that outlives the view, so a recreated view that still holds items
        // does not fetch them again.
        if (mAdapter.itemCount <= 0) {
            getSearchQuery(searchQuery, seriesPageCount)
        }
    }

    private fun initComponent() {
        binding.swipeLayout.setOnRefreshListener {
            // Resets the page to 1 first, so the refresh asks for page 1 and replies for older
            // pages fail the page check in onResponse.
            clearRecyclerView()
            getSearchQuery(searchQuery, seriesPageCount)
        }
    }

    private fun clearRecyclerView() {
        seriesPageCount = 1 // Reset the page
        seriesList.clear()
        binding.recyclerView.removeAllViews()
        mAdapter.notifyDataSetChanged()
    }

    private fun getSearchQuery(query: String, pageCount: Int) {
        Log.d("searchQuery", "Query: $query")
        Log.d("searchQuery", "Series Page => $pageCount")
        // The first page shows the shimmer placeholder and later pages the small progress bar; the
        // error layout is hidden either way.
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
        val movieProvider = mActivity?.let { SearchProvider(it) }
        // Restricts the search to TV series for the given page.
        val search: Call<Search>? = movieProvider?.getSearchData(query, "tvseries", pageCount)
        if (search != null) {
            search.enqueue(object : Callback<Search> {
                override fun onResponse(call: Call<Search>, response: Response<Search>) {
                    // A page asked for before a refresh no longer belongs to the list.
                    if (pageCount != seriesPageCount) return
                    if (response.isSuccessful) {
                        isLoading = false
                        binding.shimmerMovies.visibility = View.GONE
                        binding.itemProgressBar.visibility = View.GONE
                        // Shown again once a page arrives, after an empty first page hid it.
                        binding.recyclerView.visibility = View.VISIBLE
                        val searchResponse = response.body()
                        // A null body or null series field leaves the list and the loading views
                        // untouched apart from what was hidden above.
                        searchResponse?.series?.let {
                            seriesList.addAll(it)
                            mAdapter.notifyDataSetChanged()

                            // Checked after addAll, so it only fires when page 1 returned no
                            // series; an empty later page leaves the items already shown.
                            if (seriesList.isEmpty() && pageCount == 1) {
                                binding.tvErrorData.setText(R.string.no_data)
                                binding.recyclerView.visibility = View.GONE
                                binding.shimmerMovies.visibility = View.GONE
                                binding.lyErrorData.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        isLoading = false
                        // Steps back the page that the scroll listener added, as onFailure does.
                        if (seriesPageCount > 1) --seriesPageCount
                        binding.tvErrorData.setText(R.string.error_data)
                        binding.lyErrorData.visibility = View.VISIBLE
                        binding.shimmerMovies.visibility = View.GONE
                        binding.itemProgressBar.visibility = View.GONE
                    }
                }

                // onFailure has no page check, so it also runs for a page asked for before a
                // refresh.
                override fun onFailure(call: Call<Search>, t: Throwable) {
                    Log.d("API", "Se produce un error " + t.message)
                    // After page 3 fails the count drops to 2, so the next scroll to the bottom
                    // asks for page 3 again.
                    if (seriesPageCount > 1) {
                        --seriesPageCount
                    }
                    isLoading = false
                    // The full error view appears only when nothing is listed; otherwise the items
                    // stay and only the progress bar is hidden.
                    if (seriesList.isEmpty()) {
                        binding.tvErrorData.setText(R.string.error_data)
                        binding.lyErrorData.visibility = View.VISIBLE
                        binding.shimmerMovies.visibility = View.GONE
                    }
                    binding.itemProgressBar.visibility = View.GONE
                }
            })
        }
        // Runs right after enqueue, not in a callback, so the refresh spinner stops at once while
        // the shimmer or progress bar shows the load.
        if (binding.swipeLayout.isRefreshing) {
            binding.itemProgressBar.visibility = View.GONE
            binding.swipeLayout.isRefreshing = false
        }
    }

    override fun onClickSerie(serie: Movie) {
        val bundle = Bundle()
        // ContentFragment reads the chosen series under the "arg_movie" key.
        bundle.putSerializable("arg_movie", serie)
        mActivity?.launchMovieFragment(bundle, ContentFragment())
    }

    override fun onClickFavoriteSerie(serie: Movie) {
        saveFavorite(serie)
    }

    /**
     * Looks up the series by idMovie, then deletes it if it is a favorite or inserts it as an
     * entity if not; each database call runs on the IO dispatcher and the toast on Main.
     */
    private fun saveFavorite(serie: Movie) {
        // Taken at the tap, so the toast still shows if the screen is left before the work ends.
        val context = requireContext()
        CoroutineScope(Dispatchers.Main).launch {
            isFavorite = withContext(Dispatchers.IO) {
                MovieApplication.database.movieDao().getFavoriteMovieById(serie.idMovie)
            }
            if (isFavorite) {
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().deleteFavoriteMovieById(serie.idMovie)
                }
                val message = context.getString(R.string.remove_favorite)
                Helpers.showToast(context, message)
            } else {
                // The database stores an entity, so the list model is converted before insertion.
                val movie = ConverterModels.movieToEntity(serie)
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().addFavoriteMovie(movie)
                }
                val message = context.getString(R.string.save_favorite)
                Helpers.showToast(context, message)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items added by the host, leaving only the home arrow in the action bar.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home arrow behaves like the back button.
                mActivity?.onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Restores the host's action bar: the up arrow stays only while the back stack still has
     * entries.
     */
    override fun onDestroy() {
        try {
            // When mActivity is null the non-null assertion throws, and the catch below only logs
            // it before super.onDestroy runs.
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
