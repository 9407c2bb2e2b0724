/*
 * Turns a stored VendorPreference into one JSON item of a preferences request. It copies the
 * vendor's id, name and type, and sets the interested field from the preference's enabled flag.
 */
package com.lorvetro.app.network.models.vendor

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.database.dao.VendorPreference

data class VendorPreferenceRequestItem(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("user_type")
    val userType: String? = null,
    @SerializedName("interested")
    val interested: Boolean? = null
) {
    companion object {
        @JvmStatic
        fun fromVendorPreference(vendorPreference: VendorPreference): VendorPreferenceRequestItem? {
            // When the preference has no vendor, run is skipped and null is returned instead of an
            // item, so callers must drop or handle it.
            return vendorPreference.vendor?.run {
                VendorPreferenceRequestItem(
                    userId = vendorId,
                    name = name,
                    userType = type,
                    interested = vendorPreference.enabled
                )
            }
        }
    }
}
