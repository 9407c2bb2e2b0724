/*
 * Request body that pairs a source string with a list of FeaturesRequest entries.
 */
package com.lorvetro.app.network.models.user_service

import com.google.gson.annotations.SerializedName

data class OnboardingFeaturesRequest(@SerializedName("source") val source: String, @SerializedName("features") val features: List<FeaturesRequest>)
