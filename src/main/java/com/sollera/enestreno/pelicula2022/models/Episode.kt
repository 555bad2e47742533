/*
 * Gson-mapped episode with its streams; being Serializable, it serializes only if every Video in
 * streams is serializable too.
 */
package com.sollera.enestreno.pelicula2022.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Episode(
    @SerializedName("episodes_id") var episodesId: Long,
    @SerializedName("episodes_name") var episodesName: String,
    @SerializedName("image_url") var imageUrl: String,
    @SerializedName("streams") var streams: MutableList<Video> = mutableListOf()
) : Serializable
