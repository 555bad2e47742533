/*
 * Retrofit interface fetching one item's details, with type and id sent as string query
 * parameters, so ("x", "42") gives ?type=x&id=42.
 */
package com.sollera.enestreno.pelicula2022.network.routes

import com.sollera.enestreno.pelicula2022.models.SingleDetails
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SingleDetailsApi {
    @GET("single_details")
    fun getSingleDetails(@Query("type") type: String, @Query("id") id: String): Call<SingleDetails>
}
