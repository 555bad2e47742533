/*
 * Forwards paged movie requests to the MoviesApi route that ApiRoutes supplies at construction.
 * Every method returns an unsent Retrofit Call, or null when the route is null.
 */
package com.sollera.enestreno.pelicula2022.network.providers

import android.app.Activity
import com.sollera.enestreno.pelicula2022.models.Movie
import com.sollera.enestreno.pelicula2022.network.api.ApiRoutes
import com.sollera.enestreno.pelicula2022.network.routes.MoviesApi
import retrofit2.Call

class MoviesProvider(val activity: Activity) {
    private var moviesApi: MoviesApi? = null

    init {
        val retrofit = ApiRoutes(activity)
        moviesApi = retrofit.getMoviesRoute()
    }

    fun getMoviesPremiere(page: Int): Call<List<Movie>>? {
        return moviesApi?.getMoviesPremiere(page)
    }

    fun getMovies(page: Int): Call<List<Movie>>? {
        return moviesApi?.getMovies(page)
    }

    /**
     * genreId is sent as the id query parameter next to page, so (7, 2) gives id=7&page=2.
     */
    fun getMoviesByGenreId(genreId: Int, page: Int): Call<List<Movie>>? {
        return moviesApi?.getMovieByGenreId(genreId, page)
    }
}
