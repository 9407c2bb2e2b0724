/*
 * Builds a follow request body with one UserFollowData entry per stored VendorPreference, in input
 * order.
 */
package com.lorvetro.app.network.models.video_opinion

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.database.dao.VendorPreference

data class FollowUserRequest(@SerializedName("follow_details") val followDetails: List<UserFollowData>) {
    companion object {
        @JvmStatic
        fun fromVendorPreferences(vendorPreferences: List<VendorPreference>): FollowUserRequest {
            val followData = vendorPreferences.map {
                // A null vendorId becomes an empty string, and each entry reads the clock
                // separately, so entry times can differ slightly.
                UserFollowData(followUserId = it.vendorId ?: "",
                    state = UserFollowData.getFollowState(it.hidden),
                    eventTime = System.currentTimeMillis())
            }
            return FollowUserRequest(followData)
        }
    }
}
