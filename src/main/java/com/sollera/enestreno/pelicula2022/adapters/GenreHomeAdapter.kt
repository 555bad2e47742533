/*
 * Shows one row per HomeGenre, each with a title, a more button and its own horizontal list of the
 * genre's movies built by a nested MoviesAdapter. Binding a row creates a fresh MoviesAdapter and
 * LinearLayoutManager for that genre. Movie clicks go to the HomeFragment through
 * OnClickListenerMovie. The more button calls the fragment's launchFragmentGenreById with the
 * genre's id and title.
 */
package com.sollera.enestreno.pelicula2022.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.databinding.ItemGenreHomeBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerMovie
import com.sollera.enestreno.pelicula2022.models.HomeGenre
import com.sollera.enestreno.pelicula2022.ui.fragments.HomeFragment

/**
 * homeContext must implement OnClickListenerMovie, because bind casts it and a failed cast throws
 * ClassCastException.
 */
class GenreHomeAdapter(
    private val homeContext: HomeFragment,
    private var genresHome: List<HomeGenre> = mutableListOf(),
    private var hideFavorite: Boolean = false
) :
    RecyclerView.Adapter<GenreHomeAdapter.ViewHolder>() {
    private lateinit var context: Context
    /**
     * These fields are shared by every row and overwritten on each bind, so they hold only the
     * adapter and layout manager of the last bound row.
     */
    private lateinit var mAdapter: MoviesAdapter
    private lateinit var mLinearLayoutManager: LinearLayoutManager


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Stored for bind, which builds each row's layout manager with it; a holder is always
        // created before it is bound.
        context = parent.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_genre_home, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val genresHome = genresHome[position]
        holder.bind(genresHome)
    }

    override fun getItemCount(): Int = genresHome.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemGenreHomeBinding.bind(view)
        fun bind(genre: HomeGenre) {
            setMoreGenre(genre)
            // An empty title shows as "Genre: -".
            binding.tvGenresTitle.text = "Genre: ${genre.title.ifEmpty { "-" }}"
            mAdapter = MoviesAdapter(genre.movies, homeContext as OnClickListenerMovie, hideFavorite = hideFavorite)
            mLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerViewGenres.apply {
                setHasFixedSize(true)
                layoutManager = mLinearLayoutManager
                adapter = mAdapter
            }

        }

        private fun setMoreGenre(genre: HomeGenre) {
            binding.btnMoreGenres.setOnClickListener {
                homeContext.launchFragmentGenreById(genre.id, genre.title)
            }
        }
    }
}
