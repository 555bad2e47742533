/*
 * Describes one season and its episodes, read from JSON.
 */
package com.sollera.enestreno.pelicula2022.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of a Season also serializes every Episode in its list.
 */
data class Season(
    @SerializedName("seasons_id")
    var seasonsId: Long,
    @SerializedName("seasons_name")
    var seasonsName: String,
    @SerializedName("episodes2")
    var episodes: MutableList<Episode> = mutableListOf()
) : Serializable
