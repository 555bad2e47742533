/*
 * Shows paged search results for a query taken from the fragment arguments, in a RecyclerView laid
 * out by flexbox. It loads the next page when scrolling reaches the bottom, and starts again from
 * page one on swipe refresh. getSearchQuery is the single loader: it switches the shimmer,
 * progress and error views, sets isLoading, and enqueues a Retrofit call whose callbacks append to
 * moviesList, the same list the adapter holds. moviesPageCount is shared by the scroll listener,
 * the refresh and the callbacks, so responses for any other page are dropped and failures step the
 * counter back. Taps open a detail fragment or toggle a favorite in the local database.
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

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sollera.enestreno.pelicula2022.MovieApplication
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.adapters.GeneralMoviesAdapter
import com.sollera.enestreno.pelicula2022.databinding.FragmentSearchGeneralBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerMovie
import com.sollera.enestreno.pelicula2022.models.Movie
import com.sollera.enestreno.pelicula2022.models.SearchGeneral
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

class SearchGeneralFragment : Fragment(), OnClickListenerMovie {

    private lateinit var binding: FragmentSearchGeneralBinding

    private var mActivity: MainActivity? = null
    private lateinit var mAdapter: GeneralMoviesAdapter
    private var mGridLayout: GridLayoutManager? = null

    /**
     * Read once from the "arg_movie" argument; it is also the action bar title and the text sent
     * with every page request.
     */
    private var searchQuery: String = ""
    /**
     * The adapter keeps this exact instance, so it is only changed in place (clear, addAll), never
     * reassigned.
     */
    var moviesList: MutableList<Movie> = mutableListOf()
    /**
     * The page most recently asked for, starting at 1; callbacks compare their own page against it
     * to spot responses that a refresh made outdated.
     */
    private var moviesPageCount: Int = 1
    /**
     * Overwritten on each favorite tap with the database lookup, before the toggle decides to
     * delete or insert.
     */
    private var isFavorite: Boolean = false
    /**
     * Stops the scroll listener from asking for another page while one is in flight; every
     * callback path clears it except the early return for an outdated page, which leaves that to
     * the newer request.
     */
    private var isLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchGeneralBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getString supplies "" when the key is missing, and the elvis covers a null arguments
        // bundle.
        searchQuery = arguments?.getString("arg_movie", "") ?: ""
        Log.d("Search", "DATA: $searchQuery")
        setupActionBar()
        setupRecyclerView()
        initComponent()
    }

    private fun setupActionBar() {
        mActivity = activity as? MainActivity
        // Needed so that onCreateOptionsMenu and the home arrow handling in onOptionsItemSelected
        // are called for this fragment.
        setHasOptionsMenu(true)
        mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mActivity?.supportActionBar?.title = searchQuery
    }

    private fun setupRecyclerView() {
        mAdapter = GeneralMoviesAdapter(moviesList, this)
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        // ROW direction wraps items onto new lines, and SPACE_BETWEEN spreads each line's cards
        // across the width.
        layoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
        binding.recyclerView.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = mAdapter
        }
        // Loads the next page when the list can't scroll further down
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Without a network the scroll event does nothing, so the page counter is not
                // advanced for a request that could not run.
                if (Helpers.isNetworkAvailable(mActivity!!)) {
                    val reachLastItem =
                        !recyclerView.canScrollVertically(1)
                    if (reachLastItem && !isLoading) {
                        moviesPageCount++
                        getSearchQuery(searchQuery, moviesPageCount)
                    }
                }
            }
        })
        // Only loads when the list is empty, so a recreated view that still holds earlier results
        // does not fetch page one again.
        if (mAdapter.itemCount <= 0) {
            getSearchQuery(searchQuery, moviesPageCount)
        }
    }

    private fun initComponent() {
        binding.swipeLayout.setOnRefreshListener {
            // The reset comes first so the request and its response check both use page 1.
            clearRecyclerView()
            getSearchQuery(searchQuery, moviesPageCount)
        }
    }

    private fun clearRecyclerView() {
        moviesPageCount = 1
        moviesList.clear()
        binding.recyclerView.removeAllViews()
        mAdapter.notifyDataSetChanged()
    }

    private fun getSearchQuery(search: String, pageCount: Int) {
        Log.d("searchQuery", "Query: $search")
        Log.d("searchQuery", "Movies General Page => $pageCount")
        // A first page replaces the whole list with the shimmer placeholder, while later pages
        // only show the small progress bar under the items.
        if (pageCount == 1) {
            binding.apply {
                shimmerMovies.isVisible = true
                itemProgressBar.isVisible = false
                lyErrorData.isVisible = false
            }
        } else {
            binding.apply {
                itemProgressBar.isVisible = true
                shimmerMovies.isVisible = false
                lyErrorData.isVisible = false
            }
        }
        isLoading = true
        val call = mActivity?.let { SearchProvider(it).getSearchGeneralData(search, pageCount) }
        call?.enqueue(object : Callback<SearchGeneral> {
            override fun onResponse(call: Call<SearchGeneral>, response: Response<SearchGeneral>) {
                // A page asked for before a refresh no longer belongs to the list.
                if (pageCount != moviesPageCount) return
                if (response.isSuccessful) {
                    isLoading = false
                    binding.shimmerMovies.isVisible = false
                    binding.itemProgressBar.isVisible = false
                    // Shown again once a page arrives, after an empty first page hid it.
                    binding.recyclerView.isVisible = true
                    val data = response.body()
                    val results = data?.movies
                    // A missing body or movie list leaves the list as it was, with the loaders
                    // already hidden.
                    if (results == null) return
                    moviesList.addAll(results)
                    mAdapter.notifyDataSetChanged()
                    // Only an empty first page counts as "no data"; an empty later page just adds
                    // nothing.
                    if (moviesList.isEmpty() && pageCount == 1) {
                        binding.tvErrorData.setText(R.string.no_data)
                        binding.recyclerView.isVisible = false
                        binding.shimmerMovies.isVisible = false
                        binding.lyErrorData.isVisible = true
                    }
                } else {
                    isLoading = false
                    // Steps back the page that the scroll listener added, as onFailure does.
                    if (moviesPageCount > 1) moviesPageCount--
                    binding.tvErrorData.setText(R.string.error_data)
                    binding.lyErrorData.isVisible = true
                    binding.shimmerMovies.isVisible = false
                    binding.itemProgressBar.isVisible = false
                }
            }

            override fun onFailure(call: Call<SearchGeneral>, t: Throwable) {
                Log.d("API", "Se produce un error ${t.message}")
                if (moviesPageCount > 1) moviesPageCount--
                isLoading = false
                // The error panel is shown only when nothing is listed; with items on screen only
                // the progress bar is hidden and the list stays.
                if (moviesList.isEmpty()) {
                    binding.tvErrorData.setText(R.string.error_data)
                    binding.lyErrorData.isVisible = true
                    binding.shimmerMovies.isVisible = false
                }
                binding.itemProgressBar.isVisible = false
            }

        })
        // The refresh spinner is stopped right after the call is queued, not when it answers,
        // since the shimmer or progress bar shows the wait from then on.
        if (binding.swipeLayout.isRefreshing) {
            binding.itemProgressBar.isVisible = false
            binding.swipeLayout.isRefreshing = false
        }
    }


    override fun onClickMovie(movie: Movie) {
        val bundle = Bundle()
        // The same "arg_movie" key is reused here, but it carries the whole Movie as a
        // Serializable for the detail screen.
        bundle.putSerializable("arg_movie", movie)
        val contentFragment = ContentFragment()
        mActivity?.launchMovieFragment(bundle, contentFragment)
    }

    override fun onClickFavoriteMovie(movie: Movie) {
        saveFavorite(movie)
    }

    private fun saveFavorite(movie: Movie) {
        // Taken at the tap, so the toast still shows if the screen is left before the work ends.
        val context = requireContext()
        // Works as a toggle: the lookup and the delete or insert run on the IO dispatcher, and the
        // toasts run back on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            isFavorite = withContext(Dispatchers.IO) {
                MovieApplication.database.movieDao().getFavoriteMovieById(movie.idMovie)
            }
            if (isFavorite == true) {
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().deleteFavoriteMovieById(movie.idMovie)
                }
                Helpers.showToast(context, context.getString(R.string.remove_favorite))
            } else {
                val movieEntity = ConverterModels.movieToEntity(movie)
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().addFavoriteMovie(movieEntity)
                }
                Helpers.showToast(context, context.getString(R.string.save_favorite))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items the activity added, so this screen shows only the up arrow.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                mActivity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        try {
            // Keeps the up arrow only while the back stack still holds entries, and brings the
            // bottom menu back; any exception, including the one !! throws when mActivity is null,
            // is logged so that super.onDestroy still runs.
            if (!mActivity?.supportFragmentManager!!.getBackStackEntryCount().equals(0)) {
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
