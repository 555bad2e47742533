/*
 * Search result split into separate movie and TV series lists.
 */
package com.sollera.enestreno.pelicula2022.models

import com.google.gson.annotations.SerializedName

/**
 * Series entries reuse the Movie type.
 */
data class Search(

    @SerializedName("movie")
    var movies: MutableList<Movie> = mutableListOf(),

    @SerializedName("tvseries")
    var series: MutableList<Movie> = mutableListOf()

)
