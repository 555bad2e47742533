/*
 * Gets a GenresApi route from ApiRoutes once, at construction, and exposes the genre-list request
 * as a Retrofit Call.
 */
package com.sollera.enestreno.pelicula2022.network.providers

import android.app.Activity
import com.sollera.enestreno.pelicula2022.models.Genre
import com.sollera.enestreno.pelicula2022.network.api.ApiRoutes
import com.sollera.enestreno.pelicula2022.network.routes.GenresApi
import retrofit2.Call

class GenresProvider(val activity: Activity) {
    private var genresApi: GenresApi? = null

    init {
        val retrofit = ApiRoutes(activity)
        genresApi = retrofit.getGenresRoute()
    }

    /**
     * Returns null when no route was set; otherwise each invocation yields a new, unsent Call.
     */
    fun getGenres(): Call<List<Genre>>? {
        return genresApi?.getGenres()
    }
}
