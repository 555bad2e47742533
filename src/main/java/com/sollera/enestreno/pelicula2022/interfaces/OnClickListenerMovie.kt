/*
 * Callback contract for a click on a Movie and for its favorite action.
 */
package com.sollera.enestreno.pelicula2022.interfaces

import com.sollera.enestreno.pelicula2022.models.Movie

interface OnClickListenerMovie {
    fun onClickMovie(movie: Movie)

    fun onClickFavoriteMovie(movie: Movie)
}
