/*
 * One playable video file as the API returns it: Gson fills each property from the snake_case JSON
 * key in its SerializedName annotation, and Serializable lets it go into Intent extras or Bundles.
 */
package com.sollera.enestreno.pelicula2022.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Video(
    @SerializedName("video_file_id")
    var videoFileId: Long,
    @SerializedName("label")
    var label : String,
    @SerializedName("stream_key")
    var streamKey : String,
    @SerializedName("file_type")
    var fileType : String,
    @SerializedName("file_url")
    var fileUrl : String
): Serializable {}
