/*
 * Holds the phone-entry form state, with an empty phone, tncClicked true and +91 as defaults.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.states

/**
 * copy() keeps the old isValid unless it is passed again.
 */
data class PhoneNumberUiState(
    val phone: String = "",
    val isFocused: Boolean = false,
    val isPhoneValid : Boolean = false,
    val tncClicked : Boolean = true,
    val showError : Boolean = false,
    val countryCode : String = "+91",
    val hasInteracted : Boolean = false,
    val isValid: Boolean = isPhoneValid && tncClicked,
    val hasShownGoogleHint: Boolean = false,
)
