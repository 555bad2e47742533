/*
 * Maps one version-control record from the config JSON: a ban flag, update details and maintenance
 * details, each with its own skip flag and image URL.
 */
package com.sollera.enestreno.pelicula2022.models

import com.google.gson.annotations.SerializedName

data class ControlVersion(
    @SerializedName("apk_banned") var apkBanned: Boolean,
    @SerializedName("apk_version_name") var apkVersionName: String,
    @SerializedName("apk_version_code") var apkVersionCode: String,
    @SerializedName("apk_package") var apkPackage: String,
    @SerializedName("apk_apk_url") var apkUrl: String,
    @SerializedName("apk_whats_new") var apkWhatsNew: String,
    @SerializedName("apk_update_is_skipable") var apkUpdateIsSkipable: Boolean,
    @SerializedName("apk_update_image_url") var apkUpdateImage: String,
    @SerializedName("apk_maintenance_mode") var apkMaintenanceMode: Boolean,
    @SerializedName("apk_maintenance_is_skipable") var apkMaintenanceIsSkipable: Boolean,
    @SerializedName("apk_maintenance_image_url") var apkMaintenanceImage: String
)
