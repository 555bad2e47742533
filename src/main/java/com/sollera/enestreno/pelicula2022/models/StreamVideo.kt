/*
 * Gson-mapped group of Video streams under one label; streams defaults to an empty list when the
 * object is built in code.
 */
package com.sollera.enestreno.pelicula2022.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StreamVideo(
    @SerializedName("label")
    var label : String,
    @SerializedName("streams")
    var streams : List<Video> = arrayListOf()
): Serializable {}
