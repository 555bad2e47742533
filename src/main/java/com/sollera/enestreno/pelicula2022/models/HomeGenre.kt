/*
 * Pairs a genre id and title with its movies, which Gson reads from the JSON "videos" key.
 */
package com.sollera.enestreno.pelicula2022.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HomeGenre(
        @SerializedName("genre_id") var id: Int, @SerializedName("name") var title: String,
        @SerializedName("videos") var movies: MutableList<Movie> = mutableListOf()
) : Serializable
