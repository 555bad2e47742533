/*
 * Gson-mapped genre whose JSON "genre_id" and "name" become id and title.
 */
package com.sollera.enestreno.pelicula2022.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Genre(
        @SerializedName("genre_id") var id: Int,
        @SerializedName("name") var title: String
) : Serializable
