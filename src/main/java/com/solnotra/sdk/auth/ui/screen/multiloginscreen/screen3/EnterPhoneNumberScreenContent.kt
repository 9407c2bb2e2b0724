/*
 * Builds the Compose screen where a user types a phone number to request a login code.
 * EnterPhoneNumberScreen collects the view model's phone state and event flow and turns them into
 * two flags: a sending flag and a flag for whether the latest event is Loading. It passes both
 * flags down to EnterPhoneNumberScreenContent. The content stacks a back button, a logo that
 * collapses while the keyboard is open, a header chosen by LoginScreenState, the phone input, and
 * either terms and privacy links or a progress indicator. Keystrokes go through a digit filter
 * into viewModel.updatePhone. Submitting calls viewModel.submitPhone with the chosen country code,
 * and an OtpRequestInitiated event navigates to the OTP-input form of the same route with the
 * current number.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen3

import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.domain.callbacks.AuthSdkEventListener
import com.solnotra.sdk.auth.domain.model.AuthConfig
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.components.BackButton
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.states.PhoneNumberUiState
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults
import com.solnotra.sdk.auth.ui.viewModel.AuthViewModel
import com.solnotra.sdk.auth.ui.viewModel.LoginScreenState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.viewmodel.compose.viewModel
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.navigation.EnterPhoneNumber
import com.solnotra.sdk.auth.ui.navigation.Navigate
import kotlinx.coroutines.flow.collectLatest

/**
 * Stateless layout whose state all comes from the caller: isFetchingReferralDetails is the sending
 * flag and onSendingOtpChanged writes it back. The opt-in is needed for WindowInsets.isImeVisible,
 * which drives the logo animation.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EnterPhoneNumberScreenContent(
    showRoundedCorners: Boolean,
    phoneNumberState: PhoneNumberUiState,
    loginScreenState: LoginScreenState,
    onBackClick: () -> Unit,
    authConfig: AuthConfig?,
    viewModel: AuthViewModel,
    phoneFocusRequester: FocusRequester,
    focusManager: FocusManager,
    authSdkEventListener: AuthSdkEventListener?,
    isFetchingReferralDetails: Boolean,
    isTermsAndPrivacyClicked: Boolean,
    onSendingOtpChanged: (Boolean) -> Unit,
    isPhoneVerifying: Boolean
) {
    // May be null when the composable is not hosted in an activity; the links then do nothing and
    // the localized strings fall back to their English defaults.
    val activity = LocalActivity.current
    // The 12dp rounded background applies only when showRoundedCorners is true; otherwise the
    // corners are square.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                AppThemeDefaults.colors.background,
                RoundedCornerShape(if (showRoundedCorners) 12.dp else 0.dp)
            )
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(40.dp))

        BackButton { onBackClick() }

        Spacer(modifier = Modifier.height(50.dp))

        // Logo is hidden while the keyboard is open
        AnimatedVisibility(
            visible = !WindowInsets.isImeVisible,
            enter = expandVertically(animationSpec = tween(300)) + fadeIn(animationSpec = tween(300)),
            exit = shrinkVertically(animationSpec = tween(300)) + fadeOut(animationSpec = tween(300))
        ) {
            // Uses the SDK's bundled logo when authConfig is null or its logo is null.
            val painter = painterResource(authConfig?.logo ?: R.drawable.auth_app_logo)
            Image(
                painter = painter,
                contentDescription = "App Logo",
                modifier = Modifier.size(120.dp, 120.dp)
            )
        }

        Spacer(modifier = Modifier.height(50.dp))

        // The current phone number is passed in only for the OTP_INPUT subtitle.
        HeaderSection(loginScreenState, phoneNumberState.phone)

        Spacer(modifier = Modifier.height(24.dp))

        // Keeps only digits and resets the sending state while the number is incomplete
        val onPhoneNumberChanged: (String) -> Unit = remember(viewModel, onSendingOtpChanged) {
            { newPhone ->
                if (newPhone.length <= 10) {
                    // The length check runs on the raw input, before filtering. For example,
                    // "98765-4321" (10 characters) is stored as "987654321", which has 9 digits.
                    // An 11-character input is dropped entirely, so the previous value stays.
                    viewModel.updatePhone(newPhone.filter { it.isDigit() })
                    // Any result that is not exactly 10 digits lowers the sending flag, so editing
                    // the number after a submit clears the pending state.
                    if (newPhone.filter { it.isDigit() }.length != 10) {
                        onSendingOtpChanged(false)
                    }
                }
            }
        }

        // The sending flag and its setter are passed in positionally; inside ContentSection the
        // setter is named onFetchingReferralDetailsChanged.
        ContentSection(
            phoneNumberState.phone,
            onPhoneNumberChanged,
            phoneFocusRequester,
            focusManager,
            viewModel,
            authSdkEventListener,
            isFetchingReferralDetails,
            onSendingOtpChanged,
            isTermsAndPrivacyClicked,
            isPhoneVerifying
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Terms and Privacy Policy OR Loading indicator
        if (!isTermsAndPrivacyClicked && !isPhoneVerifying) {
            // Open terms and conditions URL
            val onTermsClicked = remember(authConfig, activity) {
                {
                    // An empty URL is treated the same as a missing one, so a blank configured URL
                    // makes the tap a no-op.
                    val termsUrl = authConfig?.termsUrl?.takeIf { it.isNotEmpty() }
                    if (termsUrl != null && activity != null) {
                        try {
                            // Opens the URL with ACTION_VIEW. Any exception from startActivity,
                            // such as no app being able to handle the Uri, is logged and not
                            // rethrown.
                            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(termsUrl))
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            android.util.Log.e("EnterPhoneNumberScreen", "Failed to open terms URL: $termsUrl", e)
                        }
                    }
                }
            }

            val onPrivacyClicked = remember(authConfig, activity) {
                {
                    // Same handling as the terms link, but for privacyUrl.
                    val privacyUrl = authConfig?.privacyUrl?.takeIf { it.isNotEmpty() }
                    if (privacyUrl != null && activity != null) {
                        try {
                            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(privacyUrl))
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            android.util.Log.e("EnterPhoneNumberScreen", "Failed to open privacy URL: $privacyUrl", e)
                        }
                    }
                }
            }

            PrivacyPolicySection(
                onTermsClicked = onTermsClicked,
                onPrivacyClicked = onPrivacyClicked
            )
        } else {
            // Shown while either flag is true. EnterPhoneNumberScreen always passes false for the
            // terms flag, so on that path only a Loading event brings up the spinner.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(38.dp),
                    color = AppThemeDefaults.colors.primaryText,
                    strokeWidth = 3.dp
                )

                Spacer(modifier = Modifier.height(16.dp))

                // A null activity yields "", and an empty localized result also falls back to the
                // English text.
                val pleaseWaitText = (activity?.getLocalizedString(R.string.please_wait) ?: "").ifEmpty { "Please wait" }
                Text(
                    text = pleaseWaitText,
                    color = AppThemeDefaults.colors.primaryText,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.auth_app_font, FontWeight.Normal))
                )
            }
        }
    }
}

/**
 * PHONE_INPUT uses localized strings with English fallbacks, while OTP_INPUT uses fixed English
 * text. Both lines use the same font at different sizes.
 */
@Composable
private fun HeaderSection(
    loginScreenState: LoginScreenState,
    phoneNumber: String
) {
    val context = LocalContext.current
    val activity = LocalActivity.current

    val title = when (loginScreenState) {
        LoginScreenState.PHONE_INPUT ->
            (activity?.getLocalizedString(R.string.enter_phone_number) ?: "").ifEmpty { "Enter Phone Number" }
        LoginScreenState.OTP_INPUT -> "Enter Code"
    }
    val fontFamily = FontFamily(Font(R.font.auth_app_font, FontWeight.Normal))
    Text(
        text = title,
        color = AppThemeDefaults.colors.primaryText,
        fontSize = 24.sp,
        fontFamily = fontFamily
    )

    Spacer(modifier = Modifier.height(8.dp))

    val subtitle = when (loginScreenState) {
        LoginScreenState.PHONE_INPUT ->
            (activity?.getLocalizedString(R.string.login_code_sent_message) ?: "").ifEmpty { "Login code will be sent on this number" }
        // Shows the number exactly as passed in, without the country code.
        LoginScreenState.OTP_INPUT -> "Sent to $phoneNumber"
    }
    Text(
        text = subtitle,
        color = AppThemeDefaults.colors.primaryText,
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.auth_app_font, FontWeight.Normal))
    )
}

/**
 * Owns the selected country code and builds the change and submit callbacks that the input section
 * calls.
 */
@Composable
private fun ContentSection(
    phoneNumber: String,
    onPhoneNumberChanged: (String) -> Unit,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    viewModel: AuthViewModel,
    authSdkEventListener: AuthSdkEventListener?,
    isFetchingReferralDetails: Boolean,
    onFetchingReferralDetailsChanged: (Boolean) -> Unit,
    isTermsAndPrivacyClicked: Boolean,
    isPhoneVerifying: Boolean
) {
    // Defaults to "+91". Because it is remembered here, it goes back to that default if this
    // composable leaves composition.
    var countryCode by remember { mutableStateOf("+91") }

    // Update country code callback
    val onCountryCodeSelected: (String) -> Unit = remember(authSdkEventListener) {
        { selectedCountryCode ->
            countryCode = selectedCountryCode
            // Notify SDK listener when country code is selected
            authSdkEventListener?.onEvent("countryCodeSelected", null, null)
        }
    }

    // Handle submit with callback
    val onSubmit: (String) -> Unit = remember(phoneNumber, authSdkEventListener, focusManager, viewModel, onFetchingReferralDetailsChanged) {
        { buttonLabel ->
            // Notify SDK listener when button is clicked
            authSdkEventListener?.onEvent(
                "Button Clicked",
                null,
                Bundle().apply {
                    putString("type", "LOGIN")
                    putString("label", buttonLabel)
                }
            )
            // Call the actual submit logic
            if (phoneNumber.length == 10) {
                // The listener event above fires on every tap, but only a number of exactly 10
                // characters goes on to submit. Clearing focus first hides the keyboard.
                focusManager.clearFocus()
                viewModel.reset()
                // The sending flag is raised before submitPhone, so it is already true when the
                // request's events arrive. EnterPhoneNumberScreen lowers it on
                // OtpRequestInitiated, Error or AuthSdkInitFailed.
                onFetchingReferralDetailsChanged(true)
                viewModel.submitPhone(phoneNumber, countryCode)
            }
        }
    }

    // Enter Number input
    PhoneInputSection(
        phoneNumber,
        onPhoneNumberChanged,
        onCountryCodeSelected,
        focusRequester,
        onSubmit,
        viewModel,
        isFetchingReferralDetails,
        isTermsAndPrivacyClicked,
        isPhoneVerifying
    )
}

/**
 * Public pass-through to TermsAndPolicySection that keeps the terms-then-privacy argument order.
 */
@Composable
fun PrivacyPolicySection(
    onTermsClicked: () -> Unit,
    onPrivacyClicked: () -> Unit
) {
    TermsAndPolicySection(onTermsClicked, onPrivacyClicked)
}

/**
 * Stateful phone-entry screen around [EnterPhoneNumberScreenContent]. Once the OTP request has
 * started it moves on to OTP entry for the same number; every state is passed to [onState].
 */
@Composable
fun EnterPhoneNumberScreen(
    onNavigate: (Navigate) -> Unit,
    modifier: Modifier = Modifier,
    onState: (AuthDomainStates) -> Unit = {},
    viewModel: AuthViewModel = viewModel(),
) {
    // getConfig may return null; every use below goes through a safe call or an explicit == true
    // check.
    val authSdk = AuthSDK.getInstance()
    val authConfig = authSdk.getConfig()
    val phoneNumberState by viewModel.phoneState.collectAsState()
    val phoneFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Set to true by submit, and set back to false by an incomplete edit or a terminal event from
    // the flow.
    var isSendingOtp by remember { mutableStateOf(false) }
    var isPhoneVerifying by remember { mutableStateOf(false) }

    // Keyed on Unit, so collection starts once while this composable stays in composition. The
    // handler body does not suspend, so collectLatest handles each event fully.
    LaunchedEffect(Unit) {
        viewModel.events.collectLatest { state ->
            isPhoneVerifying = state is AuthDomainStates.Loading
            when (state) {
                is AuthDomainStates.OtpRequestInitiated -> {
                    isSendingOtp = false
                    // Reads phoneState.value at the moment of the event rather than the collected
                    // phoneNumberState, so the route carries the latest number.
                    onNavigate(
                        Navigate.To(EnterPhoneNumber(LoginScreenState.OTP_INPUT, viewModel.phoneState.value.phone))
                    )
                }
                is AuthDomainStates.Error, is AuthDomainStates.AuthSdkInitFailed -> isSendingOtp = false
                else -> {}
            }
            // Runs after the local handling, so the caller also receives the events that trigger
            // navigation.
            onState(state)
        }
    }

    Box(modifier = modifier) {
        // This entry point always renders the PHONE_INPUT header and never sets the terms flag.
        // Rounded corners appear only when isOnboarding is exactly true, so a null config gives
        // square corners.
        EnterPhoneNumberScreenContent(
            showRoundedCorners = authConfig?.isOnboarding == true,
            phoneNumberState = phoneNumberState,
            loginScreenState = LoginScreenState.PHONE_INPUT,
            onBackClick = { onNavigate(Navigate.Back) },
            authConfig = authConfig,
            viewModel = viewModel,
            phoneFocusRequester = phoneFocusRequester,
            focusManager = focusManager,
            authSdkEventListener = authSdk.getListener(),
            isFetchingReferralDetails = isSendingOtp,
            isTermsAndPrivacyClicked = false,
            onSendingOtpChanged = { isSendingOtp = it },
            isPhoneVerifying = isPhoneVerifying,
        )
    }
}
