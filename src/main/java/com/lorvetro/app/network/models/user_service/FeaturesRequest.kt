/*
 * Name and id pair that is sent inside OnboardingFeaturesRequest's features list.
 */
package com.lorvetro.app.network.models.user_service

import com.google.gson.annotations.SerializedName

data class FeaturesRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: String
)
