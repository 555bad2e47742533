/*
 * Holds ad configuration deserialized by Gson, where each field is filled from the snake_case JSON
 * key named in its SerializedName annotation.
 */
package com.sollera.enestreno.pelicula2022.models

import com.google.gson.annotations.SerializedName

/**
 * Every value, counts and enable flags included, is kept as a string, so callers must parse them;
 * only the three count fields are nullable, so they alone are typed to allow a missing key.
 */
data class AdsConfig(

    @SerializedName("ads_enable")
    var adsEnable: String,

    @SerializedName("ads_splash_enable")
    var adsSplashEnable: String,

    @SerializedName("ads_splash_count_show")
    var adsSplashCountShow: String?,

    @SerializedName("ads_count_show")
    var adsCountShow: String?,

    @SerializedName("ads_count_native_item_show")
    var adsCountNativeItemShow: String?,

    @SerializedName("mobile_ads_network")
    var mobileAdsNetwork: String,

    @SerializedName("applovin_enable")
    var appLovinEnable: String,

    @SerializedName("applovin_native_ads_id")
    var appLovinNativeID: String,

    @SerializedName("ironsource_enable")
    var ironsourceEnable: String,

    @SerializedName("ironsource_app_id")
    var ironsourceAppID: String,

    @SerializedName("ironsource_banner_ads_id")
    var ironsourceBannerID: String,

    @SerializedName("ironsource_interstitial_ads_id")
    var ironsourceInterstitialID: String,

    @SerializedName("ironsource_rewarded_ads_id")
    var ironsourceRewardedID: String

)
