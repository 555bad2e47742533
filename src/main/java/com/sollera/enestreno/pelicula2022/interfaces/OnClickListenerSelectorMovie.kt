/*
 * Callback contract for reacting to a click on a StreamVideo.
 */
package com.sollera.enestreno.pelicula2022.interfaces

import com.sollera.enestreno.pelicula2022.models.StreamVideo

interface OnClickListenerSelectorMovie {
    fun onClickVideo(video: StreamVideo)
}
