/*
 * Gson maps these two fields from the JSON keys accessToken and expiresIn, which hold an access
 * token and its expiry value.
 */
package com.lorvetro.app.network.models.portfolio

import com.google.gson.annotations.SerializedName

data class PortfolioData(
        @SerializedName("accessToken") var accessToken: String,
        @SerializedName("expiresIn") var expiresIn: Long,
)
