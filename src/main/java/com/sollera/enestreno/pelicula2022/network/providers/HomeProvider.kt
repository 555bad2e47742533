/*
 * Holds the HomeContentApi route that ApiRoutes builds for the given Activity, and returns the
 * home-content request as an unsent Retrofit Call of HomeMain.
 */
package com.sollera.enestreno.pelicula2022.network.providers

import android.app.Activity
import com.sollera.enestreno.pelicula2022.models.HomeMain
import com.sollera.enestreno.pelicula2022.network.api.ApiRoutes
import com.sollera.enestreno.pelicula2022.network.routes.HomeContentApi
import retrofit2.Call

class HomeProvider(val activity: Activity) {
    private var homeContentApi: HomeContentApi? = null

    init {
        val retrofit = ApiRoutes(activity)
        homeContentApi = retrofit.getHomeRoute()
    }

    /**
     * The safe call yields null if the route is null.
     */
    fun getHomeContent(): Call<HomeMain>? {
        return homeContentApi?.getHomeContent()
    }
}
