package com.solnotra.sdk.auth.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solnotra.sdk.auth.ui.viewModel.LoginScreenState

/**
 * Interface that all ScreenProvider classes should follow to provide screens for both
 * standalone SDK version and composable integrated SDK version.
 */
interface ScreenProvider {

    /**
     * Composable that shows the entry screen.
     */
    @Composable
    fun showEntryScreen(
        onNavigate: (Destination) -> Unit,
        modifier: Modifier,
        onResult: (Destination) -> Unit,
    )

    /**
     * Composable that shows the OTP input screen.
     */
    @Composable
    fun showOtpInputScreen(
        onNavigate: (Destination) -> Unit,
        onResult: (Destination) -> Unit,
        phoneNumber: String,
    )

    /**
     * Composable that shows the OTP screen.
     */
    @Composable
    fun showOtpScreen(
        onNavigate: (Destination) -> Unit,
        modifier: Modifier,
        onResult: (Destination) -> Unit,
        loginScreenState: LoginScreenState,
        phoneNumber: String,
    )

    /**
     * Returns an object that represents the destination.
     */
    fun createDestination(isOnboarding: Boolean, phoneNumber: String): Destination
}
