/*
 * Shows a list of Movie items as rows of item_movie_min, each with quality, title, a halved
 * rating, a cover loaded by Picasso, and a favorite checkbox. Row taps and checkbox taps are
 * passed to the OnClickListenerSerie. The checkbox state comes from a database lookup made off the
 * main thread, unless hideFavorite is set. setMovieEntity replaces the whole list, while add,
 * update and delete change one entry and notify only that position.
 */
package com.sollera.enestreno.pelicula2022.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.sollera.enestreno.pelicula2022.MovieApplication
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.databinding.ItemMovieMinBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerSerie
import com.sollera.enestreno.pelicula2022.models.Movie
import com.squareup.picasso.Picasso
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeriesAdapter(
    private var movies: MutableList<Movie> = mutableListOf(),
    private val listenerMovie: OnClickListenerSerie,
    private var hideFavorite: Boolean = false
) : RecyclerView.Adapter<SeriesAdapter.ViewHolder>() {

    private lateinit var context: Context
    private var isFavorite = false

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemMovieMinBinding.bind(view)

        fun bind(movie: Movie) {
            setListener(movie)

            // When hideFavorite is set, the checkbox is hidden and no database lookup is started
            // for the row.
            if (hideFavorite) binding.cbFavorite.visibility = View.GONE
            else isFavoriteMovie(movie, binding.cbFavorite)
            binding.tvQuality.text =
                movie.quality.ifEmpty { "HD" }.uppercase(Locale.ROOT)
            binding.tvTitle.text = movie.title.ifEmpty { "-" }
            binding.tvTitle.isSelected = true

            // A NaN rating falls back to 4, which shows as 2 after halving; a rating of 7.0 shows
            // as 3.5.
            val rating = if (movie.rating.isNaN()) 4f else movie.rating.toFloat()
            binding.ratingBar.rating = rating / 2

                // An empty cover is passed as null, so Picasso loads nothing and the placeholder
                // drawable is shown.
                Picasso.get().load(movie.cover.ifEmpty { null }).fit().placeholder(R.drawable.ic_poster_placeholder)
                    .error(R.drawable.ic_poster_placeholder).into(binding.imgCover)

        }

        private fun setListener(movie: Movie) {
            binding.root.setOnClickListener {
                listenerMovie.onClickSerie(movie)
            }
            binding.cbFavorite.setOnClickListener {
                listenerMovie.onClickFavoriteSerie(movie)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The context is captured from the parent and used to inflate each row.
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_movie_min, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(movies[position])
    }

    private fun isFavoriteMovie(movie: Movie, favorite: MaterialCheckBox) {
        // The favorite lookup runs on IO so the database is never queried on the main thread. The
        // checkbox is then set back on Main.
        // A recycled row takes only the lookup of the movie it shows now.
        favorite.tag = movie.idMovie
        CoroutineScope(Dispatchers.Main).launch {
            isFavorite = withContext(Dispatchers.IO) {
                MovieApplication.database.movieDao().getFavoriteMovieById(movie.idMovie)
            }
            if (favorite.tag == movie.idMovie) favorite.isChecked = isFavorite
        }
    }

    override fun getItemCount(): Int {
        return movies.size
    }

    /**
     * Keeps the caller's list itself rather than a copy, and rebinds every row.
     */
    fun setMovieEntity(movies: MutableList<Movie>) {
        this.movies = movies
        notifyDataSetChanged()
    }


    fun add(movie: Movie) {
        // The membership check uses Movie equality, so a movie that is already present is not
        // added twice.
        if (movie !in movies) {
            movies.add(movie)
            notifyItemInserted(movies.size - 1)
        }
    }

    fun update(movie: Movie) {
        // The stored movie is found by equality and replaced at that index; a movie that is not in
        // the list is ignored.
        val index = movies.indexOf(movie)
        if (index != -1) {
            movies[index] = movie
            notifyItemChanged(index)

        }
    }

    fun delete(movie: Movie) {
        // The removal is reported at the index the movie had, so later rows shift up by one.
        val index = movies.indexOf(movie)
        if (index != -1) {
            movies.removeAt(index)
            notifyItemRemoved(index)
        }
    }

}
