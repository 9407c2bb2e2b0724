/*
 * Serializable destination carrying a phone number and login screen state, defaulting to phone
 * input.
 */
package com.solnotra.sdk.auth.ui.navigation

import com.solnotra.sdk.auth.ui.viewModel.LoginScreenState
import kotlinx.serialization.Serializable

@Serializable
data class OtpInputMethod(
    val loginScreenState: LoginScreenState = LoginScreenState.PHONE_INPUT,
    val phoneNumber: String,
) : Destination
