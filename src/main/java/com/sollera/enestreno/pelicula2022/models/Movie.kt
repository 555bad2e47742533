package com.sollera.enestreno.pelicula2022.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

// El campo @SerializedName simplemente es la forma en que necesitamos llamar a nuestras propiedades.
// Y gson asigna a cada propiedad el valor de la clave con ese nombre en el "json".
data class Movie(
	@SerializedName("videos_id") var idMovie: Long,
	@SerializedName("type") var type: String,
	@SerializedName("title") var title: String,
	@SerializedName("description") var details: String,
	@SerializedName("director") var director: String,
	@SerializedName("release") var release: String,
	@SerializedName("runtime") var runtime: String,
	@SerializedName("video_quality") var quality: String,
	@SerializedName("genre") var genre: String,
	@SerializedName("rating") var rating: Double,
	@SerializedName("thumbnail_url") var cover: String,
	@SerializedName("poster_url") var poster: String,
	var isFavorite : Boolean = false
) : Serializable
{
	// Two movies are equal only when idMovie matches, so title, rating or isFavorite differences
	// are ignored when comparing or deduplicating.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as Movie

		// Only the id decides equality; every other field is ignored.
		if (idMovie != other.idMovie) return false

		return true
	}

	// The hash uses idMovie alone so that it agrees with equals, keeping hashed sets and maps
	// consistent.
	override fun hashCode(): Int {
		return idMovie.hashCode()
	}
}
