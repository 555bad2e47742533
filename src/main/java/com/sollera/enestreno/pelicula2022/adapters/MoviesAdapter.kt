/*
 * Shows a list of movies as poster cards with quality, title, a half-scaled rating and an optional
 * favorite checkbox, and forwards card and checkbox taps to an OnClickListenerMovie. When
 * favorites are shown, each bind starts a coroutine that reads the movie's favorite state from the
 * app database off the main thread. It applies that state to the row's checkbox only if the row
 * still shows the same movie. setMovieEntity, add, update and delete change the backing list and
 * send the matching RecyclerView notification, finding movies by Movie's equals.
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

class MoviesAdapter(
    private var movies: MutableList<Movie> = mutableListOf(),
    private var listenerMovie: OnClickListenerMovie,
    private var hideFavorite: Boolean = false
) :
    RecyclerView.Adapter<MoviesAdapter.ViewHolder>() {
    private lateinit var context: Context
    /**
     * This is a scratch value shared by all rows; it holds only the result of the last finished
     * lookup.
     */
    private var isFavorite = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_movie_min, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val movie = movies[position]
        holder.bind(movie)
    }

    // Looks up the favorite state on the IO dispatcher, then updates the checkbox on the main thread
    private fun isFavoriteMovie(movie: Movie, favorite: MaterialCheckBox) {
        // A recycled row takes only the lookup of the movie it shows now.
        favorite.tag = movie.idMovie
        CoroutineScope(Dispatchers.Main).launch {
            isFavorite = withContext(Dispatchers.IO) {
                MovieApplication.database.movieDao().getFavoriteMovieById(movie.idMovie)
            }
            if (favorite.tag == movie.idMovie) favorite.isChecked = isFavorite
        }
    }

    override fun getItemCount(): Int = movies.size

    /**
     * The passed list is kept as is, not copied, so later add, update and delete also change the
     * caller's list.
     */
    fun setMovieEntity(movies: MutableList<Movie>) {
        this.movies = movies
        notifyDataSetChanged()
    }

    fun add(movie: Movie) {
        // A movie already present is ignored. A new one is appended and announced at its last
        // index, for example index 3 for a fourth movie.
        if (movie !in movies) {
            movies.add(movie)
            notifyItemInserted(movies.size - 1)
        }
    }

    fun update(movie: Movie) {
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
            if (hideFavorite) {
                binding.cbFavorite.visibility = View.GONE
            } else {
                isFavoriteMovie(movie, binding.cbFavorite)
            }
            binding.tvQuality.text = movie.quality.ifEmpty { "HD" }.uppercase()
            binding.tvTitle.text = movie.title.ifEmpty { "-" }
            binding.tvTitle.isSelected = true
            // A NaN rating counts as 4, and the value is halved for the bar, so a rating of 7
            // shows 3.5 stars and NaN shows 2.
            val rating = if (movie.rating.isNaN()) 4F else movie.rating.toFloat()
            binding.ratingBar.rating = rating / 2
            // An empty cover is turned into null so that Picasso loads nothing and shows the
            // placeholder.
            Picasso.get().load(movie.cover.ifEmpty { null }).fit()
                .placeholder(R.drawable.ic_poster_placeholder)
                .error(R.drawable.ic_poster_placeholder)
                .into(binding.imgCover)
        }

        private fun setListener(movie: Movie) {
            binding.root.setOnClickListener {
                listenerMovie.onClickMovie(movie)
            }
            // The checkbox toggles its own checked state; the listener only reports the movie.
            binding.cbFavorite.setOnClickListener {
                listenerMovie.onClickFavoriteMovie(movie)
            }
        }
    }
}
