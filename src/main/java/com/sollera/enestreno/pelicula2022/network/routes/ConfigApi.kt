/*
 * Retrofit interface with one GET for the configuration, typed as Config.
 */
package com.sollera.enestreno.pelicula2022.network.routes

import com.sollera.enestreno.pelicula2022.models.Config
import retrofit2.Call
import retrofit2.http.GET

interface ConfigApi {
    @GET("config_sollera")
    fun getConfig(): Call<Config>
}
