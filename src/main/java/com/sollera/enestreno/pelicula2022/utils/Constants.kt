package com.sollera.enestreno.pelicula2022.utils

import com.sollera.enestreno.pelicula2022.models.AdsConfig
import com.sollera.enestreno.pelicula2022.models.Genre
import com.sollera.enestreno.pelicula2022.models.HomeGenre
import com.sollera.enestreno.pelicula2022.models.HomeMain
import com.sollera.enestreno.pelicula2022.models.Movie
import com.sollera.enestreno.pelicula2022.models.PopUpShare

/**
 * State shared by every screen for the life of the process. The lists are the very objects the
 * adapters are built on, so screens fill and clear them in place.
 */
object Constants {
    // Base URL of the media API; a test or the start command points it at the local stand-in.
    var API_URL = "https://media-host.example/rest-api/remake/"

    // Package of the external player app that plays the streams.
    const val PLAYER_PACKAGE = "com.sollera.player"

    // Ads: the config from the start, the shared screen counter and when it shows.
    var adsConfig: AdsConfig? = null
    /**
     * The tests set these three back to 0, 3 and 5 before each run, so the two must agree.
     */
    var ADS_COUNT = 0
    var ADS_COUNT_SHOW = 3
    /**
     * With 2 and four rows, ads sit on rows 1 and 3. With 5, more than the rows, only row 0 gets
     * one.
     */
    var ADS_COUNT_NATIVE_ITEM_SHOW = 5

    // The config's share pop-up entry.
    var shareAPP: PopUpShare? = null

    // Title handed to the player app.
    var titleMoviePlayer = ""

    // Home.
    var homeResponse: HomeMain? = null
    var genresResponse: List<Genre>? = null
    /**
     * These lists are val and are only filled and cleared, never swapped, because adapters hold
     * the same objects.
     */
    val genresList: MutableList<Genre> = mutableListOf()
    val premiereMovies: MutableList<Movie> = mutableListOf()
    val premiereSeries: MutableList<Movie> = mutableListOf()
    val latestMovies: MutableList<Movie> = mutableListOf()
    val latestSeries: MutableList<Movie> = mutableListOf()
    val homeGenres: MutableList<HomeGenre> = mutableListOf()

    // Paged lists.
    var moviesResponse: List<Movie>? = null
    /**
     * Each paged list keeps the last response, the rows shown and a page counter, which starts at
     * 1.
     */
    val moviesList: MutableList<Movie> = mutableListOf()
    var moviesPageCount = 1

    var seriesResponse: List<Movie>? = null
    val seriesList: MutableList<Movie> = mutableListOf()
    var seriesPageCount = 1

    var moviesPremiereResponse: List<Movie>? = null
    val moviesPremiereList: MutableList<Movie> = mutableListOf()
    var moviesPremierePageCount = 1

    var seriesPremiereResponse: List<Movie>? = null
    val seriesPremiereList: MutableList<Movie> = mutableListOf()
    var seriesPremierePageCount = 1

    // Titles of the genre last opened.
    var lastGenreId = 0
    var moviesByGenreResponse: List<Movie>? = null
    var moviesByGenreList: MutableList<Movie> = mutableListOf()
    var moviesByGenrePageCount = 1
}
