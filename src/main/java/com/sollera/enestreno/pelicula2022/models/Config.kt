/*
 * Holds the Gson-mapped configuration: ad settings plus lists of version-control entries and share
 * pop-ups.
 */
package com.sollera.enestreno.pelicula2022.models

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("ads_config") var adsConfig: AdsConfig,
    @SerializedName("control_versions") var controlVersion: MutableList<ControlVersion> = arrayListOf(),
    @SerializedName("pop_up") var popUpShare: MutableList<PopUpShare> = arrayListOf()
)
