/*
 * Wraps the converted items in the news_preferences field to form the request body that Gson
 * serializes.
 */
package com.lorvetro.app.network.models.vendor

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.database.dao.VendorPreference

data class VendorPreferencesRequest(
    @SerializedName("news_preferences")
    val newsPreferences: List<VendorPreferenceRequestItem>? = null
) {
    companion object {
        @JvmStatic
        fun fromVendorPreferences(vendorPreferences: List<VendorPreference>): VendorPreferencesRequest {
            // An empty input list yields an empty list here, not a null field.
            val list = ArrayList<VendorPreferenceRequestItem>()
            for (vendorPreference in vendorPreferences) {
                // Preferences without a vendor convert to null and are skipped, so two inputs with
                // one vendorless give a one-item list.
                VendorPreferenceRequestItem.fromVendorPreference(vendorPreference)
                    ?.let { list.add(it) }
            }
            return VendorPreferencesRequest(list)
        }
    }
}
