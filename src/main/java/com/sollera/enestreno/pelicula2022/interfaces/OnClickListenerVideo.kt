/*
 * Callback contract for reacting to a click on a Video.
 */
package com.sollera.enestreno.pelicula2022.interfaces

import com.sollera.enestreno.pelicula2022.models.Video

interface OnClickListenerVideo {
    fun onClickVideo(video: Video)
}
