package com.solnotra.sdk.auth.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.viewModel.LoginScreenState

/**
 * Supplies the start destination and the screens of the login flow. Screens navigate with
 * [Navigate] events and report their outcome as [AuthDomainStates].
 */
interface ScreenProvider {

    @Composable
    fun showEntryScreen(
        onNavigate: (Navigate) -> Unit,
        modifier: Modifier,
        onResult: (AuthDomainStates) -> Unit,
    )

    @Composable
    fun showOtpInputScreen(
        onNavigate: (Navigate) -> Unit,
        onResult: (AuthDomainStates) -> Unit,
        phoneNumber: String,
    )

    @Composable
    fun showOtpScreen(
        onNavigate: (Navigate) -> Unit,
        modifier: Modifier,
        onResult: (AuthDomainStates) -> Unit,
        loginScreenState: LoginScreenState,
        phoneNumber: String,
    )

    fun createDestination(isOnboarding: Boolean, phoneNumber: String): Destination
}
