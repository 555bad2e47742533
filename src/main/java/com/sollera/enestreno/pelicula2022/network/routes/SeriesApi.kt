/*
 * Retrofit interface with two paged GETs for series lists. Both send page as a query parameter and
 * return Call<List<Movie>>.
 */
package com.sollera.enestreno.pelicula2022.network.routes

import com.sollera.enestreno.pelicula2022.models.Movie
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SeriesApi {
    @GET("tvseries_premiere")
    fun getSeriesPremiere(@Query("page") page: Int): Call<List<Movie>>

    @GET("tvseries")
    fun getSeries(@Query("page") page: Int): Call<List<Movie>>
}
