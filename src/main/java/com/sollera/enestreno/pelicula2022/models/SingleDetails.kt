/*
 * Details of a single title, holding its stream videos and, for series, its seasons.
 */
package com.sollera.enestreno.pelicula2022.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * thumbnail_url fills cover and poster_url fills poster. Being Serializable carries the nested
 * StreamVideo and Season objects along.
 */
data class SingleDetails(
    @SerializedName("videos_id")
    var idMovie: Long,
    @SerializedName("type")
    var type: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("thumbnail_url")
    var cover: String,
    @SerializedName("poster_url")
    var poster: String,
    @SerializedName("videos2")
    var videos: MutableList<StreamVideo> = mutableListOf(),
    @SerializedName("season")
    var season: MutableList<Season> = mutableListOf()
) : Serializable
