/*
 * Builds the phone-first login screen: a video header with a logo, a phone field, a terms
 * checkbox, a Login button and optional social icons, all driven by AuthViewModel. Phone state
 * flows up through collectAsState, while one-shot results arrive on the view model's events flow
 * and turn into navigation, an activity result or callbacks to the host. Several remembered flags
 * are shared between the lifecycle observer, the event collector and the phone-hint callback;
 * together they decide when Login is enabled. The private requestPhoneHint helper asks for a
 * device phone number, fills the field and, for a valid Indian mobile number, submits it at once.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2.components

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.solnotra.sdk.auth.di.modules.DataAccessModule
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.common.SocialProvider
import com.solnotra.sdk.auth.ui.common.isValidIndianMobileNumber
import com.solnotra.sdk.auth.ui.common.normalizePhoneNumber
import com.solnotra.sdk.auth.ui.components.GettingReadyProgress
import com.solnotra.sdk.auth.ui.components.VideoPlayer
import com.solnotra.sdk.auth.ui.model.LoginMethod
import com.solnotra.sdk.auth.ui.navigation.EnterPhoneNumber
import com.solnotra.sdk.auth.ui.navigation.Navigate
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults
import com.solnotra.sdk.auth.ui.viewModel.AuthViewModel
import com.solnotra.sdk.auth.ui.viewModel.LoginScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun TangyLoginScreenContent(
    onSocialClick: (SocialProvider) -> Unit = {},
    modifier: Modifier = Modifier,
    imageRes: Int,
    label: String,
    viewModel: AuthViewModel,
    onAuthStateChanged: (resultState: AuthDomainStates) -> Unit = {},
    onNavigate: (destination: Navigate) -> Unit = {},
) {
    val authViewModel = viewModel
    val activity = LocalActivity.current
    val sdk = AuthSDK.getInstance()
    val authSDKEventListener = sdk.getListener()
    val authConfig = sdk.getConfig()
    val loginOptions = sdk.getLoginOptions()
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp
    // Padding is 5% of the screen width clamped to 16–24dp, so a 360dp-wide screen gets 18dp and a
    // 600dp tablet is capped at 24dp.
    val screenPadding = (screenWidth * 0.05f).coerceIn(16.dp, 24.dp)
    // The logo area is a quarter of the screen height clamped to 150–250dp, and the logo image is
    // a third of that; an 800dp-tall screen gives 200dp and about 66dp.
    val logoHeight = (screenHeight * 0.25f).coerceIn(150.dp, 250.dp)
    val logoSize = (logoHeight * 0.33f)
    val authState by authViewModel.phoneState.collectAsState()
    // Holds the last event received from the view model; the form area reads it to swap in the
    // progress indicator while the event is Loading.
    val domainResment = remember { mutableStateOf<AuthDomainStates>(AuthDomainStates.Idle) }
    // The list is rebuilt on every recomposition from the SDK's login options, keeping their
    // order; phone and any other methods add no icon, and a method listed twice adds two icons.
    val socialProviderList = arrayListOf<SocialProvider>()
    loginOptions?.forEach { getOtp ->
        when (getOtp.loginMethod) {
            LoginMethod.EMAIL_LOGIN -> socialProviderList.add(SocialProvider.EMAIL)
            LoginMethod.GOOGLE_LOGIN -> socialProviderList.add(SocialProvider.GOOGLE)
            LoginMethod.FACEBOOK_LOGIN -> socialProviderList.add(SocialProvider.FACEBOOK)
            else -> {}
        }
    }

    val phoneFieldFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Set when a submission starts and cleared on OTP success or error; while true the Login
    // button stays disabled.
    val loginInProgress = remember { mutableStateOf(value = false) }
    // Counts phone-hint submissions for the lifecycle observer: the hint callback moves it from 0
    // to 1, and the next pause moves 1 to 2 so that the following resume can clear
    // showHintRequest.
    val retryAttemptCount = remember { mutableIntStateOf(0) }
    val isSuccessSent = remember { mutableStateOf(value = false) }
    // While true the Login button is disabled; it is set when a hinted number is auto-submitted
    // and cleared on resume, error or SDK init failure.
    val showHintRequest = remember { mutableStateOf(false) }

    // The IME inset is re-read on each recomposition, so this Boolean changes whenever the
    // keyboard opens or closes and restarts the effect below.
    val isImeVisible = WindowInsets.ime.getBottom(density) > 0
    // Keeps the keyboard visibility from the previous run of the effect so that a closing
    // transition can be told apart from a plain hidden state.
    val isKeyboardVisible = remember {
        mutableStateOf(isImeVisible)
    }
    LaunchedEffect(isImeVisible) {
        val prevVisible = isKeyboardVisible.value
        val currentVisible = isImeVisible

        if (prevVisible && !currentVisible) {
            // keyboard just closed
            if (authState.isValid) {
                // Focus is forced off the field only when the keyboard has just closed and the
                // phone state is valid; an invalid entry keeps focus so the user can go on
                // editing.
                focusManager.clearFocus(force = true)
            }
        }
        isKeyboardVisible.value = currentVisible
    }
    // The observer is keyed to the lifecycle owner and removed in onDispose, so a new owner never
    // leaves a stale observer attached.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Example: a hinted number sets the count to 1, and resuming at that point
                    // leaves the button disabled; after a pause raises it to 2, the next resume
                    // sets showHintRequest back to false.
                    if (retryAttemptCount.intValue != 1) {
                        showHintRequest.value = false
                    }
                }


                Lifecycle.Event.ON_PAUSE -> {
                    if (retryAttemptCount.intValue == 1) {
                        retryAttemptCount.intValue++
                    }
                }

                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
    // Runs once when the screen enters composition: it resets the view model, then offers the
    // phone hint only if no number is already present.
    LaunchedEffect(Unit) {
        authViewModel.reset()
        // The automatic hint is skipped when the phone state already holds a number after the reset.
        if (authState.phone.isNotEmpty()) {
            return@LaunchedEffect
        }

        // The view model is told the hint is being shown before the request goes out, the same
        // order used by the field's manual hint action.
        authViewModel.onGoogleHintShown()

        activity.requestPhoneHint(authViewModel, scope, phoneFieldFocusRequester) {
            showHintRequest.value = true
            retryAttemptCount.intValue++
        }
    }
    LaunchedEffect(Unit) {
        // collectLatest keeps this collector alive for as long as the screen is composed, and each
        // event is stored in domainResment before it is handled.
        authViewModel.events.collectLatest { resultState ->
            domainResment.value = resultState
            when (resultState) {
                is AuthDomainStates.OtpRequestInitiated -> {
                    loginInProgress.value = false
                    // Navigates to the OTP step carrying the phone number from the current phone
                    // state, not from the event.
                    onNavigate(
                        Navigate.To(
                            EnterPhoneNumber(
                                loginScreenState = LoginScreenState.OTP_INPUT,
                                phoneNumber = authState.phone
                            )
                        )
                    )
                }

                is AuthDomainStates.AuthSdkInitFailed -> {
                    showHintRequest.value = false
                    retryAttemptCount.intValue = 0
                    isSuccessSent.value = false
                    // After an SDK init failure the hint flags and the count are reset, but
                    // loginInProgress is set to true, which keeps Login disabled; the failure is
                    // then passed up to the host.
                    loginInProgress.value = true
                    onAuthStateChanged(resultState)
                }

                is AuthDomainStates.Error -> {
                    // On error every flag is cleared so Login becomes clickable again; the error
                    // itself is only logged here and is not passed to onAuthStateChanged.
                    showHintRequest.value = false
                    retryAttemptCount.intValue = 0
                    isSuccessSent.value = false
                    loginInProgress.value = false
                    Log.d(
                        "TangyLoginScreen",
                        "Error: ${resultState.errorMessageResInt}, ErrorCode: ${resultState.errorCode}"
                    )
                }

                is AuthDomainStates.Success -> {
                    isSuccessSent.value = false
                    // On success the hosting activity returns RESULT_OK with the data under
                    // "auth_result" and finishes; with no activity nothing happens.
                    activity?.apply {
                        val data = Intent()
                        data.putExtra("auth_result", resultState.data)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                }

                is AuthDomainStates.SignInWithTrueCaller -> {
                    onAuthStateChanged(resultState)
                }

                else -> {}
            }
        }
    }
    Box(modifier = modifier.fillMaxSize()) {
        // imePadding on the outer column pushes the form above the keyboard, and the weighted
        // video box takes whatever height the form leaves.
        Column(modifier = Modifier.fillMaxSize().background(color = AppThemeDefaults.colors.background).imePadding()) {
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                VideoPlayer(
                    videoUrl = authConfig?.videoUrl ?: "",
                    posterUrl = "",
                    modifier = Modifier.fillMaxSize()
                )
                // The logo sits in the lower half of a logoHeight-tall box at the bottom of the
                // video, so it overlaps the video's bottom edge.
                Box(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(logoHeight)) {
                    Column(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height((logoHeight / 2))) {
                        Image(
                            painter = painterResource(imageRes),
                            contentDescription = null,
                            modifier = Modifier.height(logoSize).align(Alignment.CenterHorizontally)
                        )
                    }
                }
            }
            Box(modifier = Modifier.fillMaxWidth().background(color = AppThemeDefaults.colors.background).padding(horizontal = screenPadding)) {
                // While loading, the progress indicator replaces the whole form, including the
                // phone field, checkbox, button and social icons.
                if (domainResment.value is AuthDomainStates.Loading || isSuccessSent.value) {
                    GettingReadyProgress(Modifier.align(Alignment.Center).fillMaxSize())
                } else {
                    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top) {
                        TangyPhoneNumberField(
                            state = authState,
                            focusRequester = phoneFieldFocusRequester,
                            onPhoneChanged = { phone ->
                                authViewModel.onPhoneChanged(phone)
                            },
                            onShowGoogleHint = {
                                authViewModel.onGoogleHintShown()
                                activity.requestPhoneHint(authViewModel, scope, phoneFieldFocusRequester) {
                                    showHintRequest.value = true
                                    retryAttemptCount.intValue++
                                }
                            },
                            onFocusChanged = { hasFocus -> },
                            onKeyboardVisibilityChanged = { },
                            modifier = Modifier
                        )
                        TangyTermsAndConditionsCheckbox(
                            modifier = Modifier,
                            checked = authState.tncClicked,
                            onCheckedChange = {
                                authViewModel.setTncClicked(it)
                            }
                        )
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            // The click clears focus and resets the view model before it marks
                            // login in progress and submits the current phone and country code,
                            // then reports a "Button Clicked" analytics event with the phone login
                            // label.
                            GradientLoginButton(
                                text = "Login",
                                onClick = {
                                    focusManager.clearFocus()
                                    authViewModel.reset()
                                    loginInProgress.value = true
                                    authViewModel.submitPhone(authState.phone, authState.countryCode)
                                    authSDKEventListener?.onEvent(
                                        eventName = "Button Clicked",
                                        parameters = null,
                                        eventBundle = Bundle().apply {
                                            putString("type", "LOGIN")
                                            putString("label", LoginMethod.PHONE_LOGIN.paramName)
                                        }
                                    )
                                },
                                modifier = Modifier.padding(vertical = 10.dp),
                                enabled = showHintRequest.value.not() && loginInProgress.value.not() && authState.isPhoneValid && authState.tncClicked
                            )
                        }
                        // The divider and the icons are shown only when at least one email, Google
                        // or Facebook option is configured.
                        if (socialProviderList.isNotEmpty()) {
                            TangyOrLoginDivider(modifier = Modifier.fillMaxWidth().padding(horizontal = screenPadding, vertical = 12.dp))
                            TangySocialLoginItems(
                                icons = socialProviderList.toList(),
                                onIconClick = { socialProvider ->
                                    onSocialClick(socialProvider)
                                },
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Requests a phone number from the device's hint service through DataAccessModule and handles the
 * result in the callback; the receiver is the composition's current activity.
 */
private fun Activity?.requestPhoneHint(
    tangyViewModel: AuthViewModel,
    coroutineScope: CoroutineScope,
    focusRequester: FocusRequester,
    onHintError: () -> Unit,
) {
    val priradorPhoneHint = DataAccessModule.getPriradorPhoneHint()
    priradorPhoneHint.requestPhoneHint(this!!) { onPhoneNumberReceived ->
        val phoneNumber = onPhoneNumberReceived.phoneNumber
        // A non-blank number is normalized and put into the field; it is submitted only if it
        // passes the Indian mobile check, and otherwise it just stays in the field for editing.
        if (phoneNumber.isNullOrBlank().not()) {
            val normalisedNumber = phoneNumber.orEmpty().normalizePhoneNumber()
            tangyViewModel.onPhoneChanged(normalisedNumber)
            if (normalisedNumber.isValidIndianMobileNumber()) {
                // onHintError is called before submitting, which in both callers sets
                // showHintRequest and raises the retry count, disabling Login while this
                // submission is pending.
                onHintError()
                tangyViewModel.submitPhone(
                    phoneNumber = normalisedNumber
                )
            }
        } else {
            // With no number returned, the field gets focus and the terms box is ticked; this runs
            // on the main dispatcher because the callback may arrive off the composition.
            coroutineScope.launch(Dispatchers.Main) {
                try {
                    focusRequester.requestFocus()
                    tangyViewModel.setTncClicked(true)
                } catch (_: IllegalStateException) {
                }
            }
        }
    }
}
