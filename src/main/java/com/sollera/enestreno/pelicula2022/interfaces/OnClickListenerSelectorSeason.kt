/*
 * Callback contract for reacting to the selection of a Season.
 */
package com.sollera.enestreno.pelicula2022.interfaces

import com.sollera.enestreno.pelicula2022.models.Season

interface OnClickListenerSelectorSeason {
    fun onClickSeason(season: Season)
}
