/*
 * Builds a Retrofit instance that parses JSON bodies with Gson and sends every request through an
 * OkHttp client carrying HeaderInterceptor.
 */
package com.sollera.enestreno.pelicula2022.network.api

import android.app.Activity

import com.sollera.enestreno.pelicula2022.network.api.interceptors.HeaderInterceptor

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {

    /**
     * The url must end in a slash, or Retrofit's builder throws IllegalArgumentException.
     */
    fun getRetrofit(
        url: String,
        activity: Activity
    ): Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create())
        .client(getClient(activity))
        .build()

    /**
     * Each call builds a new client with its own connection pool; the interceptor is added as an
     * application interceptor, so it runs once per call.
     */
    private fun getClient(activity: Activity): OkHttpClient{
        return OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(activity))
            .build()
    }
}
