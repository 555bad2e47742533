package com.sollera.enestreno.pelicula2022.utils

import com.sollera.enestreno.pelicula2022.database.MovieEntity
import com.sollera.enestreno.pelicula2022.models.Movie

/**
 * Field for field between the API model and the favourites table; a new entity keeps id 0 so Room
 * assigns it.
 */
object ConverterModels {

    /**
     * Copies the API fields one by one. The entity's own key is left at its default.
     */
    fun movieToEntity(movie: Movie): MovieEntity = MovieEntity(
        idMovie = movie.idMovie, type = movie.type, title = movie.title, details = movie.details,
        director = movie.director, release = movie.release, runtime = movie.runtime,
        quality = movie.quality, genre = movie.genre, rating = movie.rating, cover = movie.cover,
        poster = movie.poster, isFavorite = movie.isFavorite
    )

    /**
     * The arguments are positional, so their order must follow Movie's constructor. The table key
     * is not carried back.
     */
    fun entityToMovie(entity: MovieEntity): Movie = Movie(
        entity.idMovie, entity.type, entity.title, entity.details, entity.director, entity.release,
        entity.runtime, entity.quality, entity.genre, entity.rating, entity.cover, entity.poster,
        entity.isFavorite
    )
}
