/*
 * Wraps a nullable source object that Gson reads from the JSON key "source".
 */
package com.lorvetro.app.models

import com.google.gson.annotations.SerializedName

data class FbEncryptedReferrerData(
    @SerializedName("source")
    val source: FbEncryptedReferrerSource?
)
