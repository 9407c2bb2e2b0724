/*
 * Picks which auth composables to render and which destination starts the flow, based on the app
 * name in the AuthSDK singleton's config, which is read fresh on each call. The entry screen
 * branches by app name and renders nothing when the config is null or the name is unmatched. The
 * OTP screen branches on login state instead. createDestination works with showOtpScreen: it hands
 * back an OtpInputMethod already in OTP_INPUT state, so that screen opens straight on code entry.
 */
package com.solnotra.sdk.auth.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.ui.model.AppName
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.OtpInputSectionWithAppName
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen1.LoginScreen
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2.TangyLoginScreen
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen3.EnterPhoneNumberScreen
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen4.MultiLoginMethodsScreen
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.viewModel.LoginScreenState

/**
 * Default implementation of [ScreenProvider] that routes to the composables
 * for the configured [AppName].
 *
 * - [AppName.PUBLIC] -> [LoginScreen]
 * - [AppName.TANGY]  -> [TangyLoginScreen]
 * - [AppName.INSHORTS] -> multi-login methods screen
 */
internal object DefaultScreenProvider : ScreenProvider {

    @Composable
    override fun showEntryScreen(
        onNavigate: (Navigate) -> Unit,
        modifier: Modifier,
        onState: (AuthDomainStates) -> Unit,
    ) {
        // A null config gives a null app name, which lands in the empty else branch and leaves the
        // screen blank.
        when (AuthSDK.getInstance().getConfig()?.appName) {
            AppName.PUBLIC -> {
                LoginScreen(
                    onNavigate = onNavigate,
                    modifier = modifier,
                    onStateChange = onState,
                )
            }

            AppName.TANGY -> {
                // TANGY and INSHORTS layer the theme background onto the caller's modifier, while
                // PUBLIC passes the modifier through unchanged.
                TangyLoginScreen(
                    onNavigate = onNavigate,
                    modifier = modifier.background(AppThemeDefaults.colors.background),
                    onAuthState = onState,
                )
            }

            AppName.INSHORTS -> {
                MultiLoginMethodsScreen(
                    onNavigate = onNavigate,
                    modifier = modifier.background(AppThemeDefaults.colors.background),
                    onAuthState = onState,
                )
            }

            else -> {}
        }
    }

    @Composable
    override fun showOtpScreen(
        onNavigate: (Navigate) -> Unit,
        modifier: Modifier,
        onState: (AuthDomainStates) -> Unit,
        loginScreenState: LoginScreenState,
        phoneNumber: String,
    ) {
        when (loginScreenState) {
            LoginScreenState.OTP_INPUT -> {
                // The caller's modifier is not passed to this section, so styling from the caller
                // is dropped in this branch.
                OtpInputSectionWithAppName(
                    phone = phoneNumber,
                    onBack = onNavigate,
                    onState = onState,
                )
            }
            else -> {
                // Every state other than OTP_INPUT, including PHONE_INPUT, shows phone entry. The
                // phoneNumber argument is not forwarded here.
                EnterPhoneNumberScreen(
                    onNavigate = onNavigate,
                    modifier = modifier.background(AppThemeDefaults.colors.background),
                    onState = onState,
                )
            }
        }
    }

    @Composable
    override fun showOtpInputScreen(
        onNavigate: (Navigate) -> Unit,
        onState: (AuthDomainStates) -> Unit,
        phoneNumber: String,
    ) {
        // Shows code entry no matter the login state, unlike showOtpScreen.
        OtpInputSectionWithAppName(
            phone = phoneNumber,
            onBack = onNavigate,
            onState = onState,
        )
    }

    override fun createDestination(
        isOnboarding: Boolean,
        phoneNumber: String,
    ): Destination {
        val appName = AuthSDK.getInstance().getConfig()?.appName
        return when {
            // Both conditions must hold. Onboarding with INSHORTS, a PUBLIC app that is not
            // onboarding, or a null config all return LoginMethodsKickOff.
            isOnboarding && (appName == AppName.PUBLIC || appName == AppName.TANGY) -> {
                OtpInputMethod(loginScreenState = LoginScreenState.OTP_INPUT, phoneNumber = phoneNumber)
            }
            else -> LoginMethodsKickOff
        }
    }

}
