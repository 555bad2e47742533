/*
 * Hands out Retrofit service proxies for each group of API endpoints. All of them share the base
 * URL from Constants.API_URL and the header-adding client that RetrofitClient builds. Each getter
 * call builds a new Retrofit and OkHttpClient, and nothing is cached between calls.
 */
package com.sollera.enestreno.pelicula2022.network.api

import android.app.Activity

import com.sollera.enestreno.pelicula2022.network.routes.ConfigApi
import com.sollera.enestreno.pelicula2022.network.routes.GenresApi
import com.sollera.enestreno.pelicula2022.network.routes.HomeContentApi
import com.sollera.enestreno.pelicula2022.network.routes.MoviesApi
import com.sollera.enestreno.pelicula2022.network.routes.SearchApi
import com.sollera.enestreno.pelicula2022.network.routes.SearchGeneralApi
import com.sollera.enestreno.pelicula2022.network.routes.SeriesApi
import com.sollera.enestreno.pelicula2022.network.routes.SingleDetailsApi
import com.sollera.enestreno.pelicula2022.utils.Constants

/**
 * The activity is passed down to HeaderInterceptor, which reads it on every request, so every
 * returned proxy keeps a reference to it for as long as the proxy lives.
 */
class ApiRoutes(val activity: Activity) {
    private val apiUrl = Constants.API_URL
    private val retrofit = RetrofitClient()

    fun getConfig(): ConfigApi {
        // create returns a dynamic proxy in which each annotated method of the interface becomes
        // an HTTP call resolved against apiUrl.
        return retrofit.getRetrofit(apiUrl, activity).create(ConfigApi::class.java)
    }

    fun getHomeRoute(): HomeContentApi {
        return retrofit.getRetrofit(apiUrl, activity).create(HomeContentApi::class.java)
    }

    fun getGenresRoute(): GenresApi {
        return retrofit.getRetrofit(apiUrl, activity).create(GenresApi::class.java)
    }

    fun getMoviesRoute(): MoviesApi {
        return retrofit.getRetrofit(apiUrl, activity).create(MoviesApi::class.java)
    }

    fun getSeriesRoute(): SeriesApi {
        return retrofit.getRetrofit(apiUrl, activity).create(SeriesApi::class.java)
    }

    fun getSingleDetails(): SingleDetailsApi {
        return retrofit.getRetrofit(apiUrl, activity).create(SingleDetailsApi::class.java)
    }


    fun getSearchData(): SearchApi {
        return retrofit.getRetrofit(apiUrl, activity).create(SearchApi::class.java)
    }

    fun getSearchGeneralData(): SearchGeneralApi {
        return retrofit.getRetrofit(apiUrl, activity).create(SearchGeneralApi::class.java)
    }
}
