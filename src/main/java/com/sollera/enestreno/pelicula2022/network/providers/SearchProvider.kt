/*
 * Builds two routes, SearchApi and SearchGeneralApi, from one ApiRoutes instance and forwards
 * query strings and page numbers to them. Each method returns an unsent Retrofit Call, or null if
 * its route is null.
 */
package com.sollera.enestreno.pelicula2022.network.providers

import android.app.Activity
import com.sollera.enestreno.pelicula2022.models.Search
import com.sollera.enestreno.pelicula2022.models.SearchGeneral
import com.sollera.enestreno.pelicula2022.network.api.ApiRoutes
import com.sollera.enestreno.pelicula2022.network.routes.SearchApi
import com.sollera.enestreno.pelicula2022.network.routes.SearchGeneralApi
import retrofit2.Call

class SearchProvider(val activity: Activity) {
    private var searchApi: SearchApi? = null
    private var searchGeneralApi: SearchGeneralApi? = null

    init {
        val retrofit = ApiRoutes(activity)
        searchApi = retrofit.getSearchData()
        searchGeneralApi = retrofit.getSearchGeneralData()
    }

    /**
     * query, type and page are passed through unchanged; no validation happens here.
     */
    fun getSearchData(query: String, type: String, page: Int): Call<Search>? {
        return searchApi?.getSearchData(query, type, page)
    }

    fun getSearchGeneralData(query: String, page: Int): Call<SearchGeneral>? {
        return searchGeneralApi?.getSearchGeneralData(query, page)
    }

}
