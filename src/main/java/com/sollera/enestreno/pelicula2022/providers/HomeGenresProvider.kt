/*
 * Keeps a shared mutable list of two HomeGenre rows, each built with MoviesProvider.moviesList as
 * its content.
 */
package com.sollera.enestreno.pelicula2022.providers

import com.sollera.enestreno.pelicula2022.models.HomeGenre

class HomeGenresProvider {

    companion object {
        val homeGenres= mutableListOf(
            HomeGenre(1, "Terror", MoviesProvider.moviesList),
            HomeGenre(2, "Action", MoviesProvider.moviesList)
        )
    }
}
