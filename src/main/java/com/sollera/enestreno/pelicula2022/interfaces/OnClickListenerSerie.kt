/*
 * Callback contract for clicks on a Movie passed as serie, and for its favorite action.
 */
package com.sollera.enestreno.pelicula2022.interfaces

import com.sollera.enestreno.pelicula2022.models.Movie

interface OnClickListenerSerie {
    fun onClickSerie(serie: Movie)
    fun onClickFavoriteSerie(serie: Movie)
}
