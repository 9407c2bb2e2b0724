package com.solnotra.sdk.auth.ui.navigation

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.screen.entrypointscreen.LoginMethodKickOffScreen
import com.solnotra.sdk.auth.ui.screen.singleLoginScreen.SingleLoginMethodScreen

/**
 * A CompositionLocal holding the [ScreenProvider] for the current auth flow.
 *
 * Set by [AuthNavigationRoute]. Navigation entry blocks read this to obtain
 * the screen composable factories without passing a provider through every
 * entry signature.
 */
internal val LocalScreenProvider = compositionLocalOf<ScreenProvider> { DefaultScreenProvider }

/**
 * Entry point for all auth-related navigation and UI in the SDK.
 * This composable is responsible for rendering the appropriate auth screen
 * based on the current navigation state. It provides a clean interface for
 * the entire login flow without exposing navigation details to the host app.
 * Behavior:
 * - Displays the main login/auth screen
 * - Handles navigation between the auth screens
 * - Returns results back to the caller via the [onState] callback
 * @param modifier Optional [Modifier] for styling the container.
 * @param onState Callback to send authentication results to the caller
 * @param screenProvider Supplies the start destination and the screen composables.
 */
@Composable
fun AuthNavigationRoute(
    modifier: Modifier = Modifier,
    onState: (AuthDomainStates) -> Unit,
    screenProvider: ScreenProvider = DefaultScreenProvider,
) {
    val sdkConfig = AuthSDK.getInstance().getConfig()
    val phoneNumber = sdkConfig?.metaData?.phoneNumber
    // Null config, null metadata and an empty phone number are all treated as "not searched".
    val isPhoneNumberSearched = !phoneNumber.isNullOrEmpty()
    val numberOfMethods = sdkConfig?.metaData?.phoneNumber
    // The start destination seeds the stack only when it is first created. Later recompositions
    // reuse the remembered stack, so a config change after that does not re-pick the root.
    val backStack = rememberNavBackStack(
        screenProvider.createDestination(
            isPhoneNumberSearched,
            numberOfMethods ?: ""
        )
    )
    val activity = LocalActivity.current

    // Single navigate callback: Navigate.To pushes a destination,
    // Navigate.Back pops the stack or finishes the activity at the root.
    val navigate: (Navigate) -> Unit = remember(backStack, activity) {
        { event ->
            when (event) {
                is Navigate.To -> backStack.add(event.destination)
                is Navigate.Back -> {
                    // Popping the last entry would leave NavDisplay nothing to show. At the root,
                    // back finishes the Activity instead. With no Activity in scope, back at the
                    // root does nothing.
                    if (backStack.size > 1) {
                        backStack.removeLastOrNull()
                    } else {
                        // At root: finish the hosting Activity
                        activity?.finish()
                    }
                }
            }
        }
    }

    // Provide the ScreenProvider to all entry composables
    CompositionLocalProvider(LocalScreenProvider provides screenProvider) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            val entryDecorators = listOf(
                // Keeps saveable state per entry
                rememberSaveableStateHolderNavEntryDecorator<NavKey>(),
                // Scopes ViewModels to the entry
                rememberViewModelStoreNavEntryDecorator<NavKey>(),
            )
            val entryProvider = entryProvider<NavKey> {
                entry<LoginMethodsKickOff> {
                    // This entry gets only navigate. It receives neither modifier nor onState, so
                    // results from it must come from a later screen.
                    LoginMethodKickOffScreen(navigate)
                }
                entry<MultiLoginMethods> {
                    // The provider is read from the CompositionLocal set above. This makes it the
                    // same screenProvider passed to this route.
                    val provider = LocalScreenProvider.current
                    provider.showEntryScreen(
                        navigate,
                        modifier,
                        { state: AuthDomainStates ->
                            onState(state)
                        })
                }
                // The route key carries the screen state and phone number, so they are restored
                // with the back stack rather than held in this composable.
                entry<EnterPhoneNumber> { key ->
                    val provider = LocalScreenProvider.current
                    provider.showOtpScreen(
                        navigate,
                        modifier,
                        { state: AuthDomainStates ->
                            onState(state)
                        },
                        key.loginScreenState,
                        key.phoneNumber
                    )
                }
                entry<SingleLoginMethod> {
                    SingleLoginMethodScreen(navigate, modifier)
                }
                entry<OtpInputMethod> { key ->
                    val provider = LocalScreenProvider.current
                    provider.showOtpInputScreen(
                        navigate,
                        { state: AuthDomainStates ->
                            onState(state)
                        },
                        key.phoneNumber
                    )
                }
            }
            NavDisplay(
                backStack = backStack,
                entryDecorators = entryDecorators,
                // New screen slides in from the right, current slides out to the left.
                transitionSpec = {
                    slideInHorizontally(initialOffsetX = { it }) togetherWith
                            slideOutHorizontally(targetOffsetX = { -it })
                },
                // Previous screen slides in from the left, current slides out to the right.
                popTransitionSpec = {
                    slideInHorizontally(initialOffsetX = { -it }) togetherWith
                            slideOutHorizontally(targetOffsetX = { it })
                },
                entryProvider = entryProvider,
            )
        }

    }
}
