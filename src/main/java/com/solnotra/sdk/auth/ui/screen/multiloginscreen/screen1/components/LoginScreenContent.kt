/*
 * Renders a phone-number login screen in Compose and connects it to the auth view model and the
 * SDK singleton. LoginScreenContent reads the SDK's login options to decide which social buttons
 * appear, and collects the view model's phone state to drive the input field. It also listens to
 * the view model's event flow to finish the activity on success, toast errors, or pass
 * init-failure and TrueCaller states to the caller. Two remembered values, showHintAtResume and
 * resumeCount, plus a lifecycle observer, decide when the continue button is enabled around the
 * phone-hint flow. onContinueClicked submits the typed number, and requestPhoneHint fills the
 * field from the hint picker.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen1.components

import com.solnotra.sdk.auth.ui.theme.appTypography
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.activity.compose.LocalActivity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.di.modules.DataAccessModule
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.callbacks.AuthSdkEventListener
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.common.SocialProvider
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.common.isValidIndianMobileNumber
import com.solnotra.sdk.auth.ui.common.normalizePhoneNumber
import com.solnotra.sdk.auth.ui.components.GettingReadyProgress
import com.solnotra.sdk.auth.ui.model.LoginMethod
import com.solnotra.sdk.auth.ui.navigation.EnterPhoneNumber
import com.solnotra.sdk.auth.ui.navigation.Navigate
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.states.PhoneNumberUiState
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2.components.GradientLoginButton
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2.components.TangyOrLoginDivider
import com.solnotra.sdk.auth.ui.viewModel.AuthViewModel
import com.solnotra.sdk.auth.ui.viewModel.LoginScreenState
import com.prirador.v2.android.sdk.main.PhoneHintResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The social buttons report clicks through onPriradorClicked. Continue and domain events go out
 * through onNavigate and onStateChange, so the host decides what those lead to.
 */
@Composable
internal fun LoginScreenContent(
    onPriradorClicked: (SocialProvider) -> Unit = {},
    modifier: Modifier = Modifier,
    @DrawableRes backgroundImageResId: Int,
    socialProviderClicked: String?,
    viewModel: AuthViewModel,
    onStateChange: (AuthDomainStates) -> Unit = {},
    onNavigate: (Navigate) -> Unit = {}
) {
    // May be null. Nearly every use below goes through ?., but requestPhoneHint receives it
    // directly.
    val ctx = LocalActivity.current
    val sdk = AuthSDK.getInstance()
    val listener = sdk.getListener()
    val screenState by viewModel.phoneState.collectAsState()
    var authDomainState by remember { mutableStateOf<AuthDomainStates>(AuthDomainStates.Idle) }

    // When getLoginOptions returns null, the forEach is skipped and socialProviders ends up empty.
    val loginOptions = sdk.getLoginOptions()
    // Only email, Google and Facebook map to buttons, in the order the options arrive, and
    // duplicates are kept. For example, options [PHONE_LOGIN, GOOGLE_LOGIN, EMAIL_LOGIN] give
    // [GOOGLE, EMAIL]. The list is rebuilt on every recomposition.
    val socialProviders = buildList {
        loginOptions?.forEach { option ->
            when (option.loginMethod) {
                LoginMethod.EMAIL_LOGIN -> add(SocialProvider.EMAIL)
                LoginMethod.GOOGLE_LOGIN -> add(SocialProvider.GOOGLE)
                LoginMethod.FACEBOOK_LOGIN -> add(SocialProvider.FACEBOOK)
                else -> {}
            }
        }
    }

    // region     Focus & Coroutine Scope
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // The scope lives as long as this composable stays in the composition. requestPhoneHint uses
    // it to move focus onto the main thread after the hint callback.
    val scope = rememberCoroutineScope()
    // endregion

    // region     Handle App Resume after showing dialog
    val lifecycleOwner = LocalLifecycleOwner.current
    // While true, the continue button is disabled. It is set when the hint picker returns a valid
    // number that has already been submitted.
    var showHintAtResume by remember { mutableStateOf(false) }
    // Counts the steps of the hint round trip: 0 means idle, 1 means a valid hint was just taken,
    // and 2 means the activity paused after that.
    var resumeCount by remember { mutableIntStateOf(0) }

    // Keyed on the lifecycle owner, so the observer is registered again if the owner changes and
    // is removed on dispose.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when(event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Suppose a valid hint sets resumeCount to 1. An ON_RESUME at that point
                    // leaves the button disabled. The following ON_PAUSE raises the count to 2,
                    // and the next ON_RESUME then clears showHintAtResume.
                    if (resumeCount != 1) {
                        showHintAtResume = false
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    if (resumeCount == 1) {
                        resumeCount += 1
                    }
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // endregion

    // region     Auth Events & Setup
    LaunchedEffect(Unit) { viewModel.reset() }
    // collectLatest keeps this coroutine running for as long as the composable is shown. Each
    // event is first copied into authDomainState, so a Loading event swaps the form for the
    // progress view.
    LaunchedEffect(Unit) {
        viewModel.reset()
        viewModel.events.collectLatest { state ->
            authDomainState = state
            when (state) {
                is AuthDomainStates.Success -> {
                    // The result the calling activity receives is stored under "auth_result", and
                    // the activity then closes itself.
                    val resultIntent = Intent().apply {
                        putExtra("auth_result", state.data)
                    }
                    ctx?.setResult(Activity.RESULT_OK, resultIntent)
                    ctx?.finish()
                }
                is AuthDomainStates.Error -> {
                    // Clearing both hint values re-enables the continue button after a failure,
                    // whatever step the hint round trip had reached.
                    showHintAtResume = false
                    resumeCount = 0
                    // A toast is shown only when the error carries a non-zero string resource and
                    // its code is not "9200". Any other error updates state silently.
                    if (state.errorMessageResInt != 0 && state.errorCode != "9200") {
                        Log.d("AuthManagerImpl","toast from phone number")
                        // Show toast for the error
                        val errorMessage = ctx?.getLocalizedString(state.errorMessageResInt)
                        Toast.makeText(ctx, errorMessage, Toast.LENGTH_LONG).show()
                    }
                }

                is AuthDomainStates.AuthSdkInitFailed -> {
                    // Resets the hint state the same way as an error, and also lets the caller
                    // react to the failed initialisation.
                    showHintAtResume = false
                    resumeCount = 0
                    onStateChange(state)
                }


                is AuthDomainStates.SignInWithTrueCaller -> {
                    onStateChange(state)
                }

                else -> {

                }
            }
        }
    }
    // endregion

    Box(
        modifier = modifier.fillMaxSize()
    ) {

        // The Column scrolls vertically, and the weighted spacers share the leftover height above
        // and below the form.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppThemeDefaults.colors.surfaceBgColor)
                .safeDrawingPadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(backgroundImageResId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 80.dp, end = 80.dp, top = 72.dp)
            )

            // The subtitle appears only when socialProviderClicked is a non-empty string.
            if (!socialProviderClicked.isNullOrEmpty()) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 48.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    text = ctx?.getLocalizedString(R.string.login_subtitle).orEmpty(),
                    style = appTypography.titleMedium.copy(
                        color = AppThemeDefaults.colors.primaryText,
                        fontWeight = FontWeight(500),
                        lineHeight = 1.5.em
                    )
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // While loading, the phone form, terms checkbox and social buttons are replaced by a
            // progress view and a second weighted spacer.
            if (authDomainState is AuthDomainStates.Loading) {
                GettingReadyProgress(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxSize()
                )
                Spacer(modifier = Modifier.weight(1f))
            } else {
                val phoneNumberState = screenState
                // Tapping for a hint first tells the view model, then opens the picker. The
                // trailing lambda runs only when the picked number passes validation.
                PhoneNumberField(
                    state = phoneNumberState,
                    focusRequester = focusRequester,
                    onPhoneChanged = { viewModel.onPhoneChanged(it) },
                    onFocusChanged = { viewModel.onFocusChanged(it) },
                    onShowGoogleHint = {
                        viewModel.onGoogleHintShown()
                        requestPhoneHint(ctx, viewModel, scope, focusRequester) {
                            // Together these disable the button and start the resume tracking
                            // traced in the lifecycle observer.
                            showHintAtResume = true
                            resumeCount += 1
                        }
                    },
                    onKeyboardVisibilityChanged = { },
                    modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 6.dp)
                )

                TermsAndConditionsCheckbox(
                    modifier = Modifier.padding(end = 12.dp),
                    checked = screenState.tncClicked,
                    onCheckedChange = viewModel::setTncClicked

                )

                // Enabled only when the terms box is ticked and no hint submission is pending. For
                // example, tncClicked true with showHintAtResume true gives a disabled button.
                GradientLoginButton(
                    text = ctx?.getLocalizedString(R.string.login_continue).orEmpty(),
                    onClick = {
                        onContinueClicked(focusManager,viewModel, onNavigate, listener, screenState)
                    },
                    modifier = Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp),
                    enabled = showHintAtResume.not() && screenState.tncClicked
                )

                // With no social options, a quarter-weight spacer takes the place of the divider
                // and icons.
                if (socialProviders.isEmpty()) {
                    Spacer(modifier = Modifier.weight(0.25f))
                } else {
                    TangyOrLoginDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 12.dp)
                    )

                    SocialLoginItems(
                        icons = socialProviders.toList(),
                        onIconClick = onPriradorClicked,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 24.dp, top = 12.dp, bottom = 32.dp)
                    )
                }
            }
        }
    }
}

/**
 * Clears focus and resets the view model before submitting the phone number and country code from
 * the current state. It then navigates to OTP entry with the same number. Analytics go out last
 * and only when a listener exists.
 */
private fun onContinueClicked(
    focusManager: FocusManager,
    viewModel: AuthViewModel,
    onNavigate: (Navigate) -> Unit,
    listener: AuthSdkEventListener?,
    screenState: PhoneNumberUiState
) {
    focusManager.clearFocus()
    viewModel.reset()
    viewModel.submitPhone(phoneNumber = screenState.phone, countryCode = screenState.countryCode)
    onNavigate(Navigate.To(EnterPhoneNumber(LoginScreenState.OTP_INPUT, screenState.phone)))
    listener?.let {
        // The event payload marks a login tapped through the phone method, under the "type" and
        // "label" keys.
        Bundle().apply {
            putString("type", "LOGIN")
            putString("label",LoginMethod.PHONE_LOGIN.paramName)
        }.also {
            listener?.onEvent("Button Clicked", null, it)
        }
    }
}

/**
 * Asks the phone-hint provider for a number and handles both a picked number and an empty result.
 * onNotAvailable is called only for a number that passes the Indian-mobile check.
 */
private fun requestPhoneHint(
    ctx: Activity?,
    viewModel: AuthViewModel,
    scope: CoroutineScope,
    focusRequester: FocusRequester,
    onNotAvailable: () -> Unit
) {
    // ctx!! throws NullPointerException when there is no current activity.
    DataAccessModule.getPriradorPhoneHint().requestPhoneHint(ctx!!) { phoneHintResponse: PhoneHintResponse ->
        if(!phoneHintResponse.phoneNumber.isNullOrBlank()) {
            // The normalised number is always written into the field. Only a valid one is also
            // submitted and reported through onNotAvailable.
            val phoneNumber = (phoneHintResponse.phoneNumber ?: "").normalizePhoneNumber()
            viewModel.onPhoneChanged(phoneNumber)
            if(phoneNumber.isValidIndianMobileNumber()) {
                onNotAvailable()
                //if number is valid proceed it further
                viewModel.submitPhone(phoneNumber = phoneNumber)
            }
        } else {
            // With no number returned, focus moves to the field on the main thread. If
            // requestFocus throws IllegalStateException, it is swallowed and the field keeps its
            // focus state.
            scope.launch(Dispatchers.Main) {
                try {
                    focusRequester.requestFocus()
                    viewModel.onFocusChanged(true)
                } catch (e: IllegalStateException) {
                }
            }
        }
    }
}
