/*
 * Models a JSON payload that Gson maps into genre lists and premiere and latest movie and series
 * lists; the series lists also use Movie.
 */
package com.sollera.enestreno.pelicula2022.models

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, the class has a no-argument constructor, so lists whose keys are
 * absent from the JSON stay empty.
 */
data class HomeMain(
	@SerializedName("all_genre")
	var allGenres: List<Genre> = ArrayList(),
	@SerializedName("premiere_movies")
	var premiereMovies: List<Movie> = ArrayList(),
	@SerializedName("premiere_tvseries")
	var premiereSeries: List<Movie> = ArrayList(),
	@SerializedName("latest_movies")
	var latestMovies: List<Movie> = ArrayList(),
	@SerializedName("latest_tvseries")
	var latestSeries: List<Movie> = ArrayList(),
	@SerializedName("features_genre_and_movie")
	var homeGenres: List<HomeGenre> = ArrayList()
)
