/*
 * Retrofit interface declaring one parameterless GET that returns a list of Genre.
 */
package com.sollera.enestreno.pelicula2022.network.routes

import com.sollera.enestreno.pelicula2022.models.Genre
import retrofit2.Call
import retrofit2.http.GET

interface GenresApi {
    @GET("all_genre")
    fun getGenres(): Call<List<Genre>>
}
