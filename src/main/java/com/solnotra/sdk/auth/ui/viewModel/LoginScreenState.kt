package com.solnotra.sdk.auth.ui.viewModel

/**
 * The login screen has exactly two steps: phone entry, then OTP.
 */
enum class LoginScreenState {
    // Internal helper class to control the state of the login screen
    PHONE_INPUT, OTP_INPUT
}
