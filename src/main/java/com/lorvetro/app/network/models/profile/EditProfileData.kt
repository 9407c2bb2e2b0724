/*
 * Holds a profile name and bio, which Gson maps under the keys name and bio.
 */
package com.lorvetro.app.network.models.profile

import com.google.gson.annotations.SerializedName

data class EditProfileData(
    @SerializedName("name") val name: String,
    @SerializedName("bio") val bio: String
)
