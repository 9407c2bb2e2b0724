/*
 * Gson payload entry that gives one feature id and whether it is enabled.
 */
package com.lorvetro.app.network.models.user_service

import com.google.gson.annotations.SerializedName

data class UserServiceFeature(
    @SerializedName("id")
    val id: String,
    @SerializedName("enabled")
    val enabled: Boolean
)
