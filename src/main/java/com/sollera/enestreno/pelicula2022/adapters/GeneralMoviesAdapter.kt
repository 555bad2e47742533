/*
 * Shows a list of Movie rows in the item_movie_min layout, with list editing that works like the
 * favorites adapter: a wholesale replace plus in-place add, update and delete. The favorite
 * checkbox on each row is either hidden for the whole adapter when hideFavorite is set, or filled
 * by a database lookup that runs each time a row is bound. Row taps and checkbox taps go to
 * OnClickListenerMovie, which decides what a favorite toggle does. The checkbox is only read again
 * from the database on the next bind.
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
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerMovie
import com.sollera.enestreno.pelicula2022.models.Movie
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GeneralMoviesAdapter(
    private var movies: MutableList<Movie> = mutableListOf(),
    private var listenerMovie: OnClickListenerMovie,
    private var hideFavorite: Boolean = false
) : RecyclerView.Adapter<GeneralMoviesAdapter.ViewHolder>() {

    private lateinit var context: Context
    /**
     * Shared by every row; each finished lookup overwrites it, so it holds only the latest result
     * and is not per-row state.
     */
    private var isFavorite: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_movie_min, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(movies[position])
    }

    // Looks up the favorite state off the main thread, then updates the checkbox
    private fun isFavoriteMovie(movie: Movie, favorite: MaterialCheckBox) {
        // Dispatchers.Main resumes on the main thread, so the checkbox is only touched there. Only
        // the DAO call runs on IO.
        // A recycled row takes only the lookup of the movie it shows now.
        favorite.tag = movie.idMovie
        // Each bind starts its own coroutine, so fast scrolling can leave several lookups running
        // at once.
        CoroutineScope(Dispatchers.Main).launch {
            isFavorite = withContext(Dispatchers.IO) {
                MovieApplication.database.movieDao().getFavoriteMovieById(movie.idMovie)
            }
            // For example, a row bound to id 5 and then rebound to id 9 has tag 9, so the late
            // id-5 result is dropped.
            if (favorite.tag == movie.idMovie) favorite.isChecked = isFavorite
        }
    }

    override fun getItemCount(): Int {
        return movies.size
    }

    fun setMovieEntity(movies: MutableList<Movie>) {
        // Keeps the caller's list object, so add and delete later change that same list.
        this.movies = movies
        notifyDataSetChanged()
    }

    fun add(movie: Movie) {
        // Movies already present by equality are ignored; a new one is appended at index size - 1
        // after the add.
        if (!movies.contains(movie)) {
            movies.add(movie)
            notifyItemInserted(movies.size - 1)
        }
    }

    fun update(movie: Movie) {
        // Returns -1 when no equal movie exists, which makes update a no-op; delete below works
        // the same way.
        val index = movies.indexOf(movie)
        if (index != -1) {
            movies[index] = movie
            notifyItemChanged(index)
        }
    }

    fun delete(movie: Movie) {
        val index = movies.indexOf(movie)
        if (index != -1) {
            movies.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemMovieMinBinding.bind(view)

        fun bind(movie: Movie) {
            setListener(movie)
            // hideFavorite is fixed for the adapter, so every row either hides the box or looks it
            // up, and a hidden box is never made visible again.
            if (hideFavorite) {
                binding.cbFavorite.visibility = View.GONE
            } else {
                isFavoriteMovie(movie, binding.cbFavorite)
            }
            binding.tvTitle.text = movie.title.ifEmpty { "-" }
            binding.tvTitle.isSelected = true
            // A NaN rating falls back to 4.0 and is halved for the bar, e.g. 8.0 shows as 4.0.
            val rating = if (movie.rating.isNaN()) 4.0f else movie.rating.toFloat()
            binding.ratingBar.rating = rating.div(2)
            // An empty cover becomes null so Picasso shows the placeholder.
            Picasso.get().load(movie.cover.ifEmpty { null }).fit()
                .placeholder(R.drawable.ic_poster_placeholder)
                .error(R.drawable.ic_poster_placeholder)
                .into(binding.imgCover)
        }

        private fun setListener(movie: Movie) {
            binding.root.setOnClickListener {
                listenerMovie.onClickMovie(movie)
            }
            // The box toggles on screen at once; its stored state is only read again on the next
            // bind.
            binding.cbFavorite.setOnClickListener {
                listenerMovie.onClickFavoriteMovie(movie)
            }
        }
    }
}
