/*
 * Fetches the details of one item through the SingleDetailsApi route built by ApiRoutes. type and
 * id are strings passed straight to the route, and the result is an unsent Retrofit Call.
 */
package com.sollera.enestreno.pelicula2022.network.providers

import android.app.Activity
import com.sollera.enestreno.pelicula2022.models.SingleDetails
import com.sollera.enestreno.pelicula2022.network.api.ApiRoutes
import com.sollera.enestreno.pelicula2022.network.routes.SingleDetailsApi
import retrofit2.Call

class SingleDetailsProvider(val activity: Activity) {
    private var singleDetailsApi: SingleDetailsApi? = null

    init {
        val retrofit = ApiRoutes(activity)
        singleDetailsApi = retrofit.getSingleDetails()
    }

    /**
     * Returns null if no route was set.
     */
    fun getSingleDetails(type: String, id: String): Call<SingleDetails>? {
        return singleDetailsApi?.getSingleDetails(type, id)
    }
}
