/*
 * Builds the ConfigApi route through ApiRoutes when constructed and hands out Retrofit Calls for
 * the configuration.
 */
package com.sollera.enestreno.pelicula2022.network.providers

import android.app.Activity
import com.sollera.enestreno.pelicula2022.models.Config
import com.sollera.enestreno.pelicula2022.network.api.ApiRoutes
import com.sollera.enestreno.pelicula2022.network.routes.ConfigApi
import retrofit2.Call

class ConfigProvider(val activity: Activity) {
    private var configApi: ConfigApi? = null

    init {
        val retrofit = ApiRoutes(activity)
        configApi = retrofit.getConfig()
    }

    /**
     * Returns null only when ApiRoutes gave no route; the returned Call sends nothing until it is
     * executed or enqueued.
     */
    fun getConfig(): Call<Config>? {
        return configApi?.getConfig()
    }
}
