/*
 * Callback contract for reacting to a click on an Episode.
 */
package com.sollera.enestreno.pelicula2022.interfaces

import com.sollera.enestreno.pelicula2022.models.Episode

interface OnClickListenerEpisode {
    fun onClickEpisode(episode: Episode)
}
