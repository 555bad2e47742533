/*
 * Lists genre names and hands the tapped Genre to an OnClickListenerGenre. Each bind sets the name
 * text and replaces the row's click listener, so a recycled row always reports the genre it shows
 * now.
 */
package com.sollera.enestreno.pelicula2022.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.databinding.ItemGenreBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerGenre
import com.sollera.enestreno.pelicula2022.models.Genre

class GenresAdapter(
    private var genres: List<Genre> = mutableListOf(),
    private var listenerMovie: OnClickListenerGenre
) :
    RecyclerView.Adapter<GenresAdapter.ViewHolder>() {
    private lateinit var context: Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_genre, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val genre = genres[position]
        holder.bind(genre)
    }

    override fun getItemCount(): Int = genres.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemGenreBinding.bind(view)
        
        fun bind(genre: Genre) {
            setListener(genre)
            // An empty title shows as "-", so a row is never blank.
            binding.tvGenreName.text = genre.title.ifEmpty { "-" }
            // Selecting the TextView lets long names scroll as a marquee, if the layout sets that
            // ellipsize mode.
            binding.tvGenreName.isSelected = true
        }

        private fun setListener(genre: Genre) {
            // The whole row is the click target, not just the name.
            binding.root.setOnClickListener {
                listenerMovie.onClickGenre(genre)
            }
        }
    }
    
}
