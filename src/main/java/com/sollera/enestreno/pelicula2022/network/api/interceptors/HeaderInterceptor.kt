/*
 * Adds fixed User-Agent, Accept and API-KEY headers to every outgoing request before passing it
 * down the OkHttp chain.
 */
package com.sollera.enestreno.pelicula2022.network.api.interceptors

import android.app.Activity

import com.sollera.enestreno.pelicula2022.utils.Helpers

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(val activity: Activity) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The flag is re-evaluated on each request: a true result from Helpers.isNotBotLicence
        // gives User-Agent AppRequest/0/1.1.1, and false gives AppRequest/1/1.1.1.
        val agentFlag = if (Helpers.isNotBotLicence(activity)) "0" else "1"
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request is kept alongside the new one.
        val request = chain.request()
            .newBuilder()
            .addHeader("User-Agent", "AppRequest/$agentFlag/1.1.1")
            .addHeader("Accept", "application/json")
            .addHeader("API-KEY", "YOUR_API_KEY")
            .build()

        return chain.proceed(request)
    }
}
