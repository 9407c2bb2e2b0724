/*
 * Models a portfolio API reply: a success flag, the token data, and an error message and code.
 */
package com.lorvetro.app.network.models.portfolio

import com.google.gson.annotations.SerializedName

data class PortfolioDataFromApi(
    @SerializedName("success") var success: Boolean?,
    @SerializedName("data") var data: PortfolioData?,
    @SerializedName("error_message") var errorMessage: String?,
    @SerializedName("error_code") var errorCode: String?
)
