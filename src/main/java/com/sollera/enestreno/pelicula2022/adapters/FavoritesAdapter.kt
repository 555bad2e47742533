/*
 * Shows the user's saved favorite movies as a RecyclerView list, inflating item_movie_min rows and
 * filling each from a MovieEntity in the inner ViewHolder. One mutable list backs the adapter.
 * setMovieEntity replaces it and redraws everything, while add, update and delete change it in
 * place and send the matching per-item notification. Taps on a row or its checkbox go to the
 * OnClickListenerFavorite given at construction, so a row leaves the list only when the caller
 * then calls delete.
 */
package com.sollera.enestreno.pelicula2022.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.database.MovieEntity
import com.sollera.enestreno.pelicula2022.databinding.ItemMovieMinBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerFavorite
import com.squareup.picasso.Picasso

class FavoritesAdapter(
    private var moviesEntity: MutableList<MovieEntity> = mutableListOf(),
    private var listenerFavorite: OnClickListenerFavorite
) : RecyclerView.Adapter<FavoritesAdapter.ViewHolder>() {

    /**
     * Set when the first row is created, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_movie_min, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(moviesEntity[position])
    }

    override fun getItemCount(): Int {
        return moviesEntity.size
    }

    fun setMovieEntity(movies: MutableList<MovieEntity>) {
        // Keeps the caller's list object itself, so later add and delete calls change that same
        // list.
        moviesEntity = movies
        notifyDataSetChanged()
    }

    fun add(movieEntity: MovieEntity) {
        // Duplicates are found with MovieEntity equality and ignored; an appended item lands at
        // the old size, e.g. position 3 in a list of 3.
        if (!moviesEntity.contains(movieEntity)) {
            moviesEntity.add(movieEntity)
            notifyItemInserted(moviesEntity.size - 1)
        }
    }

    fun update(movieEntity: MovieEntity) {
        // indexOf returns the first equal element or -1, so an absent movie makes this a no-op;
        // the passed object then replaces the stored one.
        val index = moviesEntity.indexOf(movieEntity)
        if (index != -1) {
            moviesEntity[index] = movieEntity
            notifyItemChanged(index)
        }
    }

    fun delete(movieEntity: MovieEntity) {
        val index = moviesEntity.indexOf(movieEntity)
        if (index != -1) {
            moviesEntity.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemMovieMinBinding.bind(view)

        fun bind(movieEntity: MovieEntity) {
            setListener(movieEntity)
            // Every row here is a favorite, so the box is always shown checked.
            binding.cbFavorite.isChecked = true
            binding.tvQuality.text = movieEntity.quality.ifEmpty { "HD" }.uppercase()
            binding.tvTitle.text = movieEntity.title.ifEmpty { "-" }
            binding.tvTitle.isSelected = true
            // A NaN rating falls back to 4.0, and the value is halved for the bar, e.g. 7.6 shows
            // as 3.8.
            val rating = if (movieEntity.rating.isNaN()) 4.0f else movieEntity.rating.toFloat()
            binding.ratingBar.rating = rating.div(2)
            // An empty cover becomes null so Picasso shows the placeholder instead of loading an
            // empty path.
            Picasso.get().load(movieEntity.cover.ifEmpty { null }).fit()
                .placeholder(R.drawable.ic_poster_placeholder)
                .error(R.drawable.ic_poster_placeholder)
                .into(binding.imgCover)
        }

        private fun setListener(movieEntity: MovieEntity) {
            binding.root.setOnClickListener {
                listenerFavorite.onClickFavorite(movieEntity)
            }
            // The tap toggles the box on screen, but the row stays until delete is called.
            binding.cbFavorite.setOnClickListener {
                listenerFavorite.onClickDeleteFavorite(movieEntity)
            }
        }
    }
}
