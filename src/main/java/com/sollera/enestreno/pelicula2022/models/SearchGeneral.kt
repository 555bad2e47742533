/*
 * Search result holding movies and series together in one list.
 */
package com.sollera.enestreno.pelicula2022.models

import com.google.gson.annotations.SerializedName

data class SearchGeneral(

    @SerializedName("movie_serie")
    var movies: MutableList<Movie> = mutableListOf()

)
