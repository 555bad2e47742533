package com.sollera.enestreno.pelicula2022.network.routes

import com.sollera.enestreno.pelicula2022.models.Search
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A relative path; "type" picks movies or series, and the results page with "page".
 */
interface SearchApi {
    /**
     * Each call returns a new Call, and a Call runs only once, by execute or enqueue.
     */
    @GET("search")
    fun getSearchData(@Query("q") query: String, @Query("type") type: String, @Query("page") page: Int): Call<Search>
}
