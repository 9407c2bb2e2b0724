/*
 * Gson-mapped entry of a follow request. Its companion turns a nullable hidden flag into the state
 * string sent with the user id and event time.
 */
package com.lorvetro.app.network.models.video_opinion

import com.google.gson.annotations.SerializedName

data class UserFollowData(@SerializedName("follow_user_id") val followUserId: String,
                          @SerializedName("state")
                          val state: String,
                          @SerializedName("event_time")
                          val eventTime: Long) {
    companion object {
        /**
         * These two constants are the only non-empty values that getFollowState puts in the state
         * field.
         */
        const val FOLLOW = "FOLLOW"
        const val UNFOLLOW = "UNFOLLOW"

        /* true -> FOLLOW, false -> UNFOLLOW, null -> empty string */
        fun getFollowState(isHidden: Boolean?): String {
            // The argument is a nullable Boolean, so the else branch is required to cover null.
            return when (isHidden) {
                true -> {
                    FOLLOW
                }

                false -> {
                    UNFOLLOW
                }

                else -> ""
            }
        }
    }
}
