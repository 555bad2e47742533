/*
 * Shows paged search results for a query passed in the fragment arguments, fetching the next page
 * when the grid is scrolled to its end and letting the user open a movie or toggle it as a
 * favorite. onViewCreated reads the query, then sets up the action bar, the grid (which requests
 * page one), and pull-to-refresh, in that order. The scroll listener, the refresh handler and the
 * Retrofit callbacks share moviesList, moviesPageCount and isLoading. Favorites are looked up,
 * inserted or deleted in the application database on the IO dispatcher.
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
import com.sollera.enestreno.pelicula2022.adapters.MoviesAdapter
import com.sollera.enestreno.pelicula2022.database.MovieEntity
import com.sollera.enestreno.pelicula2022.databinding.FragmentSearchMoviesBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerMovie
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

class SearchMoviesFragment : Fragment(), OnClickListenerMovie {

    private lateinit var binding: FragmentSearchMoviesBinding
    private lateinit var mAdapter: MoviesAdapter
    private var mGridLayout: GridLayoutManager? = null
    private var mActivity: MainActivity? = null

    /**
     * Page number of the latest request, starting at 1. onResponse compares it with the page it
     * asked for to drop stale replies.
     */
    private var moviesPageCount: Int = 1
    /**
     * The same list instance is handed to MoviesAdapter, so adding to or clearing it and then
     * notifying the adapter changes the grid; assigning a new list would detach it from the
     * adapter.
     */
    var moviesList: MutableList<Movie> = ArrayList()
    private var searchQuery: String? = null
    /**
     * Set true when a request starts; while it is true, reaching the bottom of the list does not
     * request another page.
     */
    private var isLoading = false
    /**
     * Holds the result of the latest favorite lookup in saveFavorite, which picks delete or insert
     * from it.
     */
    private var isFavorite = false

    // Inflate the layout for this fragment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchMoviesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key yields an empty string, so searchQuery is non-null from here on,
        // which the later searchQuery!! calls depend on.
        searchQuery = arguments?.getString("arg_movie", "") ?: ""
        Log.d("Search", "DATA: $searchQuery")
        // setupActionBar must run first because it sets mActivity; without it getSearchQuery
        // builds no provider and nothing loads.
        setupActionBar()
        setupRecyclerView()
        initComponent()
    }

    private fun setupActionBar() {
        mActivity = activity as? MainActivity
        setHasOptionsMenu(true)
        // Siempre se muestra en los nav main el back
        mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mActivity?.supportActionBar?.title = searchQuery.toString()
    }

    private fun setupRecyclerView() {
        mAdapter = MoviesAdapter(moviesList, this)
        // Lays items out in wrapping rows with space distributed between them.
        val layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.SPACE_BETWEEN
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter
        // Lista Scroll listener
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When offline, scrolling to the bottom neither advances the page nor sends a
                // request.
                if (Helpers.isNetworkAvailable(mActivity!!)) {
                    // canScrollVertically(1) is false once the list cannot scroll further down,
                    // that is, at its last item.
                    if (!recyclerView.canScrollVertically(1) && !isLoading) {
                        // The page counter is advanced before the request; onFailure and an
                        // unsuccessful response step it back so the next scroll retries the same
                        // page.
                        moviesPageCount++
                        getSearchQuery(searchQuery!!, moviesPageCount)
                    }
                }
            }
        })

        // Loads page one only when the adapter is empty, so a recreated view that still holds
        // results does not fetch them again.
        if (mAdapter.itemCount <= 0) {
            getSearchQuery(searchQuery!!, moviesPageCount)
        }
    }

    private fun initComponent() {
        binding.swipeLayout.setOnRefreshListener {
            // clearRecyclerView resets the page to 1, so a refresh always refetches from the first
            // page.
            clearRecyclerView()
            getSearchQuery(searchQuery!!, moviesPageCount)
        }
    }

    private fun clearRecyclerView() {
        moviesPageCount = 1
        moviesList.clear()
        binding.recyclerView.removeAllViews()
        mAdapter.notifyDataSetChanged()
    }

    private fun getSearchQuery(query: String, pageCount: Int) {
        Log.d("searchQuery", "Query: $query")
        Log.d("searchQuery", "Movies Page => $pageCount")

        // Page one shows the shimmer placeholder; later pages keep the results visible and show
        // the bottom progress bar instead. The error layout is hidden either way.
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
        // Null when the fragment is not attached to a MainActivity; then no call is enqueued.
        val providerRes: Call<Search>? = mActivity?.let {
            SearchProvider(it)
                .getSearchData(
                    query,
                    "movie",
                    pageCount
                )
        }
        providerRes?.enqueue(object : Callback<Search> {
            override fun onResponse(call: Call<Search>, response: Response<Search>) {
                // A page asked for before a refresh no longer belongs to the list.
                if (pageCount != moviesPageCount) return
                if (response.isSuccessful) {
                    isLoading = false
                    binding.shimmerMovies.visibility = View.GONE
                    binding.itemProgressBar.visibility = View.GONE
                    // Shown again once a page arrives, after an empty first page hid it.
                    binding.recyclerView.visibility = View.VISIBLE
                    // A null body or a null movie list adds nothing and shows no message.
                    val movie = response.body()
                    val movies = movie?.movies
                    if (movies != null) {
                        moviesList.addAll(movies)
                        mAdapter.notifyDataSetChanged()
                        // The no-data message appears only when the first page comes back empty;
                        // an empty later page leaves the existing results as they are.
                        if (moviesList.isEmpty() && pageCount == 1) {
                            binding.tvErrorData.setText(R.string.no_data)
                            binding.recyclerView.visibility = View.GONE
                            binding.shimmerMovies.visibility = View.GONE
                            binding.lyErrorData.visibility = View.VISIBLE
                        }
                    }
                } else {
                    isLoading = false
                    // Steps back the page that the scroll listener added, as onFailure does.
                    if (moviesPageCount > 1) moviesPageCount--
                    binding.tvErrorData.setText(R.string.error_data)
                    binding.lyErrorData.visibility = View.VISIBLE
                    binding.shimmerMovies.visibility = View.GONE
                    binding.itemProgressBar.visibility = View.GONE
                }
            }

            // Unlike onResponse, this path does not check whether the request is stale.
            override fun onFailure(call: Call<Search>, t: Throwable) {
                Log.d("API", "Se produce un error " + t.message)
                //Called if request failed
                if (moviesPageCount > 1) {
                    moviesPageCount--
                }
                isLoading = false
                // If results are already shown they stay visible; only the bottom progress bar is
                // hidden.
                if (moviesList.isEmpty()) {
                    binding.tvErrorData.setText(R.string.error_data)
                    binding.lyErrorData.visibility = View.VISIBLE
                    binding.shimmerMovies.visibility = View.GONE
                }
                binding.itemProgressBar.visibility = View.GONE
            }
        })
        // This runs right after enqueue, before the reply arrives, so the refresh spinner stops as
        // soon as the request is sent.
        if (binding.swipeLayout.isRefreshing) {
            binding.itemProgressBar.visibility = View.GONE
            binding.swipeLayout.isRefreshing = false
        }
    }

    // Implementamos todas nuestras interfaces del Adaptador
    override fun onClickMovie(movie: Movie) {
        // The movie goes under the same "arg_movie" key this fragment reads its query from.
        val bundle = Bundle().apply {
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
        // This scope is not tied to the fragment's lifecycle, so the lookup and write still finish
        // after the user leaves the screen.
        CoroutineScope(Dispatchers.Main).launch {
            isFavorite = withContext(Dispatchers.IO) {
                // A true result means the movie is already stored, so this tap removes it; false
                // means this tap adds it.
                MovieApplication.database.movieDao().getFavoriteMovieById(movie.idMovie)
            }
            if (isFavorite) {
                // Borrar a favorito Item
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().deleteFavoriteMovieById(movie.idMovie)
                }
                Helpers.showToast(context, context.getString(R.string.remove_favorite))
            } else {
                //Agregar a favorito item
                val entity: MovieEntity = ConverterModels.movieToEntity(movie)
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().addFavoriteMovie(entity)
                }
                Helpers.showToast(context, context.getString(R.string.save_favorite))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears every item from the options menu while this fragment is shown, leaving only the
        // up arrow.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the action bar's up arrow, handled here as a back press.
        if (item.itemId == android.R.id.home) {
            mActivity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /*
     * Manejo de Back Stack Fragment
     */
    override fun onDestroy() {
        // Any exception, including the one mActivity!! throws when the activity is gone, is logged
        // so that super.onDestroy still runs.
        try {
            // The up arrow stays enabled only while the back stack still has entries.
            if (mActivity!!.supportFragmentManager.backStackEntryCount > 0) {
                // Siempre se muestra en los nav main el back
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
