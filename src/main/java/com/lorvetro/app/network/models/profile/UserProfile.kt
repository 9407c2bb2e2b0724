package com.lorvetro.app.network.models.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorvetro.app.models.VendorInfo
import kotlinx.parcelize.Parcelize

/**
 * A user's profile page header: who the user is, the social counts, and whether the viewer may
 * follow them. Counts are null when the server leaves them out.
 */
@Parcelize
data class UserProfile(
    @SerializedName("user_id")
    val userId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("bio")
    val bio: String? = null,

    @SerializedName("profile_image")
    val profileImage: String? = null,

    @SerializedName("user_type")
    val userType: String? = null,

    @SerializedName("show_follow_button")
    val showFollowButton: Boolean? = null,

    @SerializedName("is_user_following")
    val isUserFollowing: Boolean? = null,

    @SerializedName("followers")
    val followers: Long? = null,

    @SerializedName("following")
    val following: Long? = null,

    @SerializedName("posts_count")
    val postsCount: Int? = null,

    @SerializedName("is_logged_in")
    val isLoggedIn: Boolean? = null,

    @SerializedName("publisher_info")
    val publisherInfo: VendorInfo? = null,

    @SerializedName("pop_url")
    val popUrl: String? = null,

    @SerializedName("popup_id")
    val popupId: String? = null,
) : Parcelable
