/*
 * Holds ad, ad group, campaign, campaign group, account, objective and platform strings that Gson
 * reads from JSON, each field mapped from the snake_case key named in its SerializedName
 * annotation.
 */
package com.lorvetro.app.models

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin's non-null types, so a key missing from the JSON can still leave
 * one of these fields null.
 */
data class FbDecryptedReferrerData(

    @SerializedName("ad_id")
    val adId: String,

    @SerializedName("adgroup_id")
    val adgroupId: String,

    @SerializedName("adgroup_name")
    val adgroupName: String,

    @SerializedName("campaign_id")
    val campaignId: String,

    @SerializedName("campaign_name")
    val campaignName: String,

    @SerializedName("campaign_group_id")
    val campaignGroupId: String,

    @SerializedName("campaign_group_name")
    val campaignGroupName: String,

    @SerializedName("account_id")
    val accountId: String,

    @SerializedName("ad_objective_name")
    val adObjectiveName: String,
    @SerializedName("publisher_platform")
    val publisherPlatform: String)
