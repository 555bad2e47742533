/*
 * Callback contract for reacting to a click on a Genre.
 */
package com.sollera.enestreno.pelicula2022.interfaces

import com.sollera.enestreno.pelicula2022.models.Genre

interface OnClickListenerGenre {
    fun onClickGenre(genre: Genre)
}
