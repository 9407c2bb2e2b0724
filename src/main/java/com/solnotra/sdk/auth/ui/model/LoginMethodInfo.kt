package com.solnotra.sdk.auth.ui.model

import androidx.compose.ui.graphics.Color

/**
 * Data class representing a login method with its display information.
 */
data class LoginMethodInfo(
    val text: String,
    val icon: Int,
    val backgroundColor: Color? = null,
    val textColor: Color? = null,
    val onClick: () -> Unit,
    val authType: AuthType
)
