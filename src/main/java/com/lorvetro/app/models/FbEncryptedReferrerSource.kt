/*
 * Pairs a nullable data string with a nullable nonce string, both read from JSON by Gson.
 */
package com.lorvetro.app.models

import com.google.gson.annotations.SerializedName

data class FbEncryptedReferrerSource(
    @SerializedName("data")
    val data: String?,
    @SerializedName("nonce")
    val nonce: String?
)
