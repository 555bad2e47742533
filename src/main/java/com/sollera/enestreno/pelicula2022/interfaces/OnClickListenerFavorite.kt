/*
 * Callback contract for a click on a stored MovieEntity and for a request to delete it.
 */
package com.sollera.enestreno.pelicula2022.interfaces

import com.sollera.enestreno.pelicula2022.database.MovieEntity

interface OnClickListenerFavorite {
    fun onClickFavorite(movieEntity: MovieEntity)
    fun onClickDeleteFavorite(movieEntity: MovieEntity)
}
