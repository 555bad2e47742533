/*
 * Keeps one shared, mutable list of four Genre entries, numbered 1 to 4, in the companion object.
 */
package com.sollera.enestreno.pelicula2022.providers

import com.sollera.enestreno.pelicula2022.models.Genre

class GenresProvider {

    companion object{
        val genreList = mutableListOf(
            Genre(1,"Accion"),
            Genre(2,"Suspenso"),
            Genre(3,"Terror"),
            Genre(4,"Anime")
        )
    }
}
