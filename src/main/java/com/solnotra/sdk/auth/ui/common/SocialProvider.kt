package com.solnotra.sdk.auth.ui.common

import com.solnotra.sdk.auth.R

/**
 * Each provider carries a drawable resource ID.
 */
enum class SocialProvider(val resourceId: Int) {
    GOOGLE(R.drawable.d),
    FACEBOOK(R.drawable.c),
    EMAIL(R.drawable.g)
}
