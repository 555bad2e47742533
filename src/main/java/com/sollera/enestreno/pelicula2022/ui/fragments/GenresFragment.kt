/*
 * Shows the genre list and, when a genre is tapped, stacks GenresMoviesFragment with that genre's
 * id and title. The adapter is bound to the shared Constants.genresList, so data from an earlier
 * load appears at once. Each view creation then requests the genres again and refills that list in
 * place. The shimmer and error views are toggled according to the outcome.
 */
package com.sollera.enestreno.pelicula2022.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.adapters.GenresAdapter
import com.sollera.enestreno.pelicula2022.databinding.FragmentGenresBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerGenre
import com.sollera.enestreno.pelicula2022.models.Genre
import com.sollera.enestreno.pelicula2022.network.providers.GenresProvider
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GenresFragment : Fragment(), OnClickListenerGenre {

    private lateinit var binding: FragmentGenresBinding
    private lateinit var mAdapter: GenresAdapter
    private var mActivity: MainActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGenresBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupActionBar must run first because getGenres builds its request from mActivity.
        setupActionBar()
        setupRecyclerView()
        getGenres()
    }

    private fun setupActionBar() {
        mActivity = activity as? MainActivity
        setHasOptionsMenu(true)
        mActivity?.supportActionBar?.title = getString(R.string.menu_bottom_genres)
    }

    private fun setupRecyclerView() {
        // The adapter holds this exact list object, which is why the response refills it rather
        // than replacing it.
        mAdapter = GenresAdapter(Constants.genresList, this)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    private fun getGenres() {
        // Each load starts with the shimmer on and any earlier error hidden.
        binding.shimmerGenres.visibility = View.VISIBLE
        binding.lyErrorData.visibility = View.GONE
        // When the host isn't MainActivity, no request is made and the shimmer stays on.
        val call: Call<List<Genre>>? = mActivity?.let { GenresProvider(it).getGenres() }
        call?.enqueue(object : Callback<List<Genre>> {
            override fun onResponse(call: Call<List<Genre>>, response: Response<List<Genre>>) {
                binding.shimmerGenres.visibility = View.GONE
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    Constants.genresList.clear()
                    Constants.genresList.addAll(data)
                    mAdapter.notifyDataSetChanged()
                    // An empty but successful reply shows no_data rather than error_data.
                    if (data.isEmpty()) showError(R.string.no_data)
                } else {
                    // Covers an HTTP error or a null body.
                    showError(R.string.error_data)
                }
            }

            override fun onFailure(call: Call<List<Genre>>, t: Throwable) {
                Log.d("API", "Se produce un error " + t.message)
                binding.shimmerGenres.visibility = View.GONE
                showError(R.string.error_data)
            }
        })
    }

    private fun showError(textId: Int) {
        binding.tvErrorData.setText(textId)
        binding.lyErrorData.visibility = View.VISIBLE
    }

    override fun onClickGenre(genre: Genre) {
        val bundle = Bundle()
        // GenresMoviesFragment receives the id and the title under these keys.
        bundle.putInt("arg_genre_id", genre.id)
        bundle.putString("arg_genre_title", genre.title)
        mActivity?.launchMovieFragment(bundle, GenresMoviesFragment())
    }
}
