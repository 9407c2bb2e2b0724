/*
 * Converts the profile screen's navigation arguments to and from a Bundle under the keys
 * requestedUserId, userType and fromBottomNav.
 */
package com.lorvetro.app.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
    val userType: String?,
    val requestedUserId: String? = null,
    val fromBottomNav: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // All three keys are always written, null strings included, so fromBundle on this result
        // never throws; ProfileFragmentArgs(null).toBundle() reads back with userType null.
        result.putString("requestedUserId", this.requestedUserId)
        result.putString("userType", this.userType)
        result.putBoolean("fromBottomNav", this.fromBottomNav)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            bundle.setClassLoader(ProfileFragmentArgs::class.java.classLoader)
            val __requestedUserId : String?
            if (bundle.containsKey("requestedUserId")) {
                __requestedUserId = bundle.getString("requestedUserId")
            } else {
                __requestedUserId = null
            }
            val __userType : String?
            if (bundle.containsKey("userType")) {
                __userType = bundle.getString("userType")
            } else {
                throw IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue")
            }
            val __fromBottomNav : Boolean
            // A missing flag reads as false, matching the constructor default.
            if (bundle.containsKey("fromBottomNav")) {
                __fromBottomNav = bundle.getBoolean("fromBottomNav")
            } else {
                __fromBottomNav = false
            }
            return ProfileFragmentArgs(__userType, __requestedUserId,
                    __fromBottomNav)
        }
    }
}
