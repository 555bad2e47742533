/*
 * Retrofit interface with a single parameterless GET whose response body is typed as HomeMain.
 */
package com.sollera.enestreno.pelicula2022.network.routes

import com.sollera.enestreno.pelicula2022.models.HomeMain
import retrofit2.Call
import retrofit2.http.GET

interface HomeContentApi {
    @GET("home_content_for_android")
    fun getHomeContent(): Call<HomeMain>
}
