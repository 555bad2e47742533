/*
 * Retrofit interface for movie lists. Each GET takes a page query parameter and returns a Call of
 * List<Movie>.
 */
package com.sollera.enestreno.pelicula2022.network.routes

import com.sollera.enestreno.pelicula2022.models.Movie
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MoviesApi {
    @GET("movies_premiere")
    fun getMoviesPremiere(@Query("page") page: Int): Call<List<Movie>>

    @GET("movies")
    fun getMovies(@Query("page") page: Int): Call<List<Movie>>

    /**
     * Sends id and page as query parameters, so (3, 1) gives ?id=3&page=1.
     */
    @GET("content_by_genre_id")
    fun getMovieByGenreId(@Query("id") id: Int, @Query("page") page: Int): Call<List<Movie>>
}
