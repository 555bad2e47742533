/*
 * Holds the share popup settings read from JSON by Gson, with each snake_case key mapped through
 * SerializedName onto a differently named Kotlin property.
 */
package com.sollera.enestreno.pelicula2022.models

import com.google.gson.annotations.SerializedName

/**
 * Every field, the version code included, is a String, so any numeric comparison needs parsing
 * first.
 */
data class PopUpShare(
    @SerializedName("apk_version_code_pop_up")
    var apkVersionCodePopup: String,
    @SerializedName("apk_package_pop_up")
    var apkPackagePopup: String,
    @SerializedName("title_pop_up")
    var apkTitlePopup: String,
    @SerializedName("description_pop_up")
    var apkDescriptionPopup: String,
    @SerializedName("share_text_pop_up")
    var apkShareTextPopup: String,
    @SerializedName("url_image_pop_up")
    var apkImagePopup: String,
    @SerializedName("text_share_pop_up")
    var apkBtnSharePopup: String,
    @SerializedName("text_cancel_pop_up")
    var apkBtnCancelPopup: String
)
