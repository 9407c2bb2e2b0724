package com.solnotra.sdk.auth.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Data class to encapsulate the result of an authentication attempt.
@Parcelize
data class AuthResult(
    val success: Boolean,
    val token: String? = null,
    val id: String? = null,
    val phoneNumber: String? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null,
    val provider: String? = null
): Parcelable
