/*
 * Retrofit interface for a general search. The query goes out under the key q together with page,
 * so ("abc", 2) gives ?q=abc&page=2.
 */
package com.sollera.enestreno.pelicula2022.network.routes

import com.sollera.enestreno.pelicula2022.models.SearchGeneral
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchGeneralApi {
    @GET("search_general")
    fun getSearchGeneralData(@Query("q") query: String, @Query("page") page: Int): Call<SearchGeneral>
}
