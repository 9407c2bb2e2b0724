/*
 * Runs the OTP entry screen of the auth SDK in Compose. It picks a phone number from the SDK
 * config, the ViewModel's phone state or the `phone` argument, and pushes it into `AuthViewModel`.
 * One long-running effect then collects `model.events` to set the invalid and verifying flags,
 * finish the Activity on success, toast on errors and pass every state to `onState`. Layout is
 * handed to the private `OtpInputSectionContent`, which routes digit edits, pastes and focus
 * changes back through small helper functions. The outer composable owns the six focus requesters
 * and the `selectedIndex` state, and the content reads and writes them.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen

import com.solnotra.sdk.auth.ui.theme.appTypography
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.callbacks.AuthSdkEventListener
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.common.isValidIndianMobileNumber
import com.solnotra.sdk.auth.ui.components.BackButton
import com.solnotra.sdk.auth.ui.model.AppName
import com.solnotra.sdk.auth.ui.navigation.Navigate
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components.HeaderSectionOtpFieldV2
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components.OtpFieldSection
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components.OtpTimerAndVerifying
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults
import com.solnotra.sdk.auth.ui.viewModel.AuthViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * `model` defaults to `viewModel()`, so the screen shares the ViewModel of its owner unless one is
 * passed in; `phone` is only the last fallback for the shown number.
 */
@Composable
fun OtpInputSectionWithAppName(
    onBack: (Navigate) -> Unit = {},
    onState: (AuthDomainStates) -> Unit,
    phone: String = "",
    model: AuthViewModel = viewModel()
) {

    /**
     * Context + SDK info
     */
    val context = LocalActivity.current
    // The SDK singleton is read on every recomposition; config and listener are both used through
    // `?.`, so each may be null here.
    val authSdkInstance = AuthSDK.getInstance()
    val authConfig = authSdkInstance.getConfig()
    val authEventListener = authSdkInstance.getListener()

    /**
     * UI States from ViewModel
     */
    val otpValues by model.otpDigits.collectAsState() // OTP digits
    // When true, the header, the OTP row and the invalid message are left out, but the back button
    // and the timer still render.
    val isOtpInputHidden by model.isOtpInputHidden.collectAsState() // Hides header and OTP fields
    val uiState by model.phoneState.collectAsState() // Phone number states

    /**
     * Local UI states for OTP
     */
    var isVerifying by remember { mutableStateOf(false) }
    // Both flags change only inside the events collector below, never from user input directly.
    var isOtpInvalid by remember { mutableStateOf(false) }
    // `List(6)` calls `remember` six times in a fixed order, which keeps the requesters stable
    // across recompositions; the first one gets focus on entry.
    val focusRequesters = List(6) { remember { FocusRequester() } }

    // Stays null until a field reports focus; it is passed down as `MutableState` so the content
    // can write it.
    val selectedIndex = remember { mutableStateOf<Int?>(null) }
    /**
     * Phone number resolver (SDK -> UI -> fallback)
     */
    val sdkPhoneNumber by remember { mutableStateOf(authConfig?.metaData?.phoneNumber) }
    // Resets the ViewModel before navigating back; the back button, the edit-number link and the
    // duplicate-number error all use this lambda.
    val onBackNavigation: () -> Unit = remember(onBack, model) {
        {
            model.reset()
            onBack(Navigate.Back)
        }
    }
    // Precedence: the SDK number if it is non-empty and passes `isValidIndianMobileNumber`,
    // otherwise the ViewModel phone if non-empty, otherwise `phone`. For example, an SDK number
    // that fails validation, with an empty ViewModel phone, falls through to the argument.
    val resolvedPhoneNumber by remember(phone, sdkPhoneNumber, uiState.phone) {
        derivedStateOf {
            when {
                sdkPhoneNumber.isNullOrEmpty() == false && sdkPhoneNumber!!.isValidIndianMobileNumber() -> sdkPhoneNumber!!
                uiState.phone.isNotEmpty() -> uiState.phone
                else -> phone
            }
        }
    }

    /**
     * Set numbers to ViewModel when available
     */
    LaunchedEffect(resolvedPhoneNumber) {
        // Only valid numbers are stored, so a fallback that fails validation is displayed but not
        // written to the ViewModel.
        if (resolvedPhoneNumber.isNotEmpty() && resolvedPhoneNumber.isValidIndianMobileNumber()) {
            model.updatePhone(resolvedPhoneNumber)
        }
    }
    // Checks only that the SDK number is non-empty before calling `submitPhone`, unlike the
    // resolver above.
    LaunchedEffect(sdkPhoneNumber) {
        if(sdkPhoneNumber.isNullOrEmpty() == false){
            model.submitPhone(sdkPhoneNumber.orEmpty())
        }
    }
    /**
     * Handle One-time effects (Analytics + State Updates)
     */
    LaunchedEffect(Unit) {

        // Sent once each time the screen enters composition, because the effect is keyed on
        // `Unit`.
        authEventListener?.onEvent("SCREEN_VIEW", null, Bundle().apply {
            putString("type", "OTP_SCREEN")
        })

        // Runs after the first composition, so the requester is already attached to a rendered
        // field.
        focusRequesters.first().requestFocus()

        // The collector suspends for the life of the composable, so this effect never completes.
        // The block has no suspension points, so `collectLatest` lets each event run to the end.
        model.events.collectLatest { state ->
            isOtpInvalid = state is AuthDomainStates.OtpInvalid
            // Each event overwrites both flags: any state other than `OtpInvalid` clears the error
            // text, and any state other than verifying or loading hides the progress indicator.
            isVerifying = state is AuthDomainStates.OtpVerifying || state is AuthDomainStates.Loading

            when (state) {
                is AuthDomainStates.Success -> {
                    // The result carries the auth data plus the card id and position from the
                    // config metadata, for the Activity that launched this one.
                    val intent = Intent().apply {
                        putExtra("auth_result", state.data)
                        putExtra("phone_number_card_id", authConfig?.metaData?.cardId)
                        putExtra("phone_number_card_position", authConfig?.metaData?.cardPosition)
                    }
                    // `setResult` must come before `finish` for the caller to receive `RESULT_OK`
                    // and the intent.
                    context?.setResult(android.app.Activity.RESULT_OK, intent)
                    context?.finish()
                }
                is AuthDomainStates.Error -> {
                    Log.d("AuthManagerImpl", "toast from OnError in OTP screen")
                    // The message text is resolved from the resource id carried by the state.
                    Toast.makeText(context, context?.getLocalizedString(state.errorMessageResInt), Toast.LENGTH_LONG).show()
                }
                is AuthDomainStates.PhoneNumberAlreadyExistsException -> {
                    // Navigates back first, which resets the ViewModel, and only then shows the
                    // toast.
                    onBackNavigation()
                    Log.d("AuthManagerImpl", "toast from PhoneNumberAlreadyExistsException in OTP screen")
                    Toast.makeText(context, context?.getLocalizedString(state.errorMessageCode), Toast.LENGTH_LONG).show()
                }

                else -> {}
            }


            // Every state, including those handled above, is forwarded after the local handling.
            onState(state)
        }
    }

    /**
     * Back Handler
     */
    BackHandler(enabled = false) { onBackNavigation() }

    /**
     * Main UI Layout
     */
    val isOnboardingScreen = authConfig?.isOnboarding == true
    val baseModifier = Modifier.fillMaxSize()
    // Only the `PUBLIC` app uses the surface colour; every other app name, or a null config, uses
    // the plain background.
    val backGroundColour = if(authConfig?.appName == AppName.PUBLIC) AppThemeDefaults.colors.surfaceBgColor else AppThemeDefaults.colors.background
    // Corners are rounded to 12dp only during onboarding and are square otherwise.
    val rootModifier = baseModifier.background(
            backGroundColour,
            RoundedCornerShape(if (isOnboardingScreen) 12.dp else 0.dp)
    )

    // Built once and placed in either branch below, so both layouts pass identical arguments.
    val content: @Composable () -> Unit = {
        OtpInputSectionContent(
            modifier = rootModifier,
            onBack = onBackNavigation,
            listener = authEventListener,
            context,
            model = model,
            focusRequesters = focusRequesters,
            isOtpInputHidden = isOtpInputHidden,
            displayPhoneNumber = resolvedPhoneNumber,
            otpValues = otpValues,
            selectedIndex = selectedIndex,
            isOtpInvalid = isOtpInvalid,
            isVerifying = isVerifying
        )
    }

    // Onboarding shows the screen on a full-size backdrop
    if (isOnboardingScreen) {
        // A full-size black backdrop lets the rounded corners of the content show during
        // onboarding.
        Box(

            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            content()
        }
    } else {
        content()
    }
}

/**
 * UI of the OTP screen
 */
@Composable
private fun OtpInputSectionContent(
    modifier: Modifier,
    onBack: () -> Unit,
    listener: AuthSdkEventListener?,
    context: Activity?,
    model: AuthViewModel,
    focusRequesters: List<FocusRequester>,
    isOtpInputHidden: Boolean,
    displayPhoneNumber: String,
    otpValues: List<String>,
    selectedIndex: MutableState<Int?>,
    isOtpInvalid: Boolean,
    isVerifying: Boolean
) {

    /**
     * Layout Section
     */
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed spacing puts the back button 40dp from the top and the header 60dp below it.
        Spacer(Modifier.height(40.dp))
        // Back Button
        BackButton(
            modifier = Modifier.padding(start = 24.dp),
            onClick ={
                onBack()
            }
        )

        Spacer(Modifier.height(60.dp))
        if (!isOtpInputHidden) {
            // Editing the number logs an event and then runs `onBack`, so it behaves the same as
            // pressing back.
            HeaderSectionOtpFieldV2(
                phoneNumber = displayPhoneNumber,
                onEditClick = { onEditPhoneNumberClick(listener, onBack) }
            )

            Spacer(Modifier.height(24.dp))

            // OTP Input Fields

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One field is drawn per entry in `otpValues`; `index` ties each field's callbacks
                // to its own digit slot.
                otpValues.forEachIndexed { index, otp ->
                    OtpFieldSection(
                        index = index,
                        value = otp,
                        isError = isOtpInvalid,
                        focusRequesters = focusRequesters,
                        otpValues = otpValues,
                        focusedIndex = selectedIndex.value,
                        onFocusedIndexChange = { selectOtpIndex(index, selectedIndex) },
                        onValueChanged = { newValue -> onOtpDigitChanged(model, index, newValue) },
                        onValueChangedForIndex = { idx, value ->
                            onOtpDigitEdited(model, idx, value)
                        },
                        onPasteOtp = { value -> onOtpTextChanged(model, value) }
                    )
                }
            }
            Spacer(Modifier.height(10.dp))
            // Sits inside the hidden-input branch, so a hidden OTP section also hides the error
            // text.
            OtpInvalidMessage(
                isOtpInvalid,
                context
            )
            Spacer(Modifier.height(27.dp))
        }
        // Always rendered, even when the input is hidden; it gets the shared requesters and focus
        // manager, and shows progress while verifying.
        OtpTimerAndVerifying(
            model,
            context,
            focusRequesters,
            LocalFocusManager.current,
            showProgress = isVerifying
        )
    }
}


/**
 * Draws nothing when `isOtpInvalid` is false, and draws an empty text when there is no Activity to
 * resolve the string.
 */
@Composable
fun OtpInvalidMessage(isOtpInvalid: Boolean, context: Activity?) {
    if (isOtpInvalid) {
        Text(
            text = context?.getLocalizedString(R.string.invalid_otp) ?: "",
            style = appTypography.bodySmall.copy(
                color = AppThemeDefaults.colors.errorTextColor,
                fontSize = 10.sp
            )
        )
    }
}

/**
 * OTP digit/string changed -> update ViewModel
 */
private fun onOtpDigitChanged(model: AuthViewModel, index: Int, value: String) {
    // Reached through `onValueChanged`, using the row's own loop index.
    model.setOtpDigit(index, value)
}

private fun onOtpDigitEdited(model: AuthViewModel, index: Int, otpString: String) {
    // Makes the same `setOtpDigit` call, but with the index supplied by the field through
    // `onValueChangedForIndex`.
    model.setOtpDigit(index, otpString)
}

private fun onOtpTextChanged(model: AuthViewModel, otp: String) {
    // The paste path hands the whole string to `setOtp` rather than setting one digit at a time.
    model.setOtp(otp)
}

/**
 * Track analytics
 */
private fun onEditPhoneNumberClick(listener: AuthSdkEventListener?, onNumberEdit:()->Unit) {
    // Logs the click before navigating, so the event fires even though the screen is about to
    // leave.
    listener?.onEvent("Button Clicked", null, Bundle().apply {
        putString("label", "EDIT_PHONE_NUMBER")
        putString("type", "OTP_SCREEN")
    })
    onNumberEdit()
}

private fun selectOtpIndex(index: Int, selectedIndex: MutableState<Int?>) {
    // Writing this state makes every field recompose with the new `focusedIndex`.
    selectedIndex.value= index
}
