/*
 * Gets a SeriesApi route from ApiRoutes and forwards paged series requests to it. Both methods
 * return Call<List<Movie>>, so series reuse the Movie model.
 */
package com.sollera.enestreno.pelicula2022.network.providers

import android.app.Activity
import com.sollera.enestreno.pelicula2022.models.Movie
import com.sollera.enestreno.pelicula2022.network.api.ApiRoutes
import com.sollera.enestreno.pelicula2022.network.routes.SeriesApi
import retrofit2.Call

class SeriesProvider(val activity: Activity) {
    private var seriesApi: SeriesApi? = null

    init {
        val retrofit = ApiRoutes(activity)
        seriesApi = retrofit.getSeriesRoute()
    }

    /**
     * page is forwarded as it is; the result is null if the route is null.
     */
    fun getSeriesPremiere(page: Int): Call<List<Movie>>? {
        return seriesApi?.getSeriesPremiere(page)
    }

    fun getSeries(page: Int): Call<List<Movie>>? {
        return seriesApi?.getSeries(page)
    }
}
