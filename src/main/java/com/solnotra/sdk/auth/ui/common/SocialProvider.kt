/*
 * Maps each social sign-in option to the drawable resource ID of its icon.
 */
package com.solnotra.sdk.auth.ui.common

import com.solnotra.sdk.auth.R

enum class SocialProvider(val resourceId: Int) {
    GOOGLE(R.drawable.auth_ic_google),
    FACEBOOK(R.drawable.auth_ic_facebook),
    EMAIL(R.drawable.auth_ic_email),
    PHONE(R.drawable.auth_ic_phone)
}
