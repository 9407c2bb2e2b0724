package com.solnotra.sdk.auth.ui.navigation

import com.solnotra.sdk.auth.ui.viewModel.LoginScreenState
import kotlinx.serialization.Serializable

/**
 * Destination for phone-based authentication.
 *
 * Carries the login screen state and a phone number, both optional.
 */
@Serializable
public data class EnterPhoneNumber(
    val loginScreenState: LoginScreenState = LoginScreenState.PHONE_INPUT,
    val phoneNumber: String = ""
) : Destination
