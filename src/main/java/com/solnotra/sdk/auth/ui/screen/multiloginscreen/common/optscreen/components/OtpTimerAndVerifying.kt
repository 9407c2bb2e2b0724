/*
 * Shows the OTP screen's footer: a progress indicator, a countdown until a new code may be
 * requested, or resend options once the countdown stops. It reads the countdown, the timer flag
 * and the entered digits from the view model. It remembers their previous values to spot changes,
 * and moves focus back to the first digit field after a restart, a clear or a resend.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components

import com.solnotra.sdk.auth.ui.theme.appTypography
import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.components.GettingReadyProgress
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults
import com.solnotra.sdk.auth.ui.theme.charcoal
import com.solnotra.sdk.auth.ui.theme.silverGray
import com.solnotra.sdk.auth.ui.viewModel.AuthViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun OtpTimerAndVerifying(otpViewModel: AuthViewModel,
                         activity: Activity?, focusRequesters: List<FocusRequester>, focusManager: FocusManager, showProgress: Boolean) {
    val secondsLeft = otpViewModel.countdown.collectAsState()
    val timerRunning = otpViewModel.timerRunning.collectAsState()
    val otpList = otpViewModel.otpDigits.collectAsState()
    val scope = rememberCoroutineScope()
    // Values from the last effect run; comparing them with the current ones detects changes rather
    // than states.
    var mutableOtpList = remember { mutableStateOf(otpList.value) }
    var mutableTimerRunning = remember { mutableStateOf(timerRunning.value) }
    // Runs again whenever the digit list or timer flag changes. A restart means false turning
    // true; a clear means some digit was filled before and none now.
    LaunchedEffect(otpList.value, timerRunning.value) {
        // Refocus the first OTP field when the timer restarts or the entered OTP has been cleared
        if ((!mutableTimerRunning.value && timerRunning.value) ||
                (mutableOtpList.value.any { it.isNotEmpty() } && otpList.value.all { it.isEmpty() })) {
            // Even on a timer restart, focus moves only when every field is empty, so a partly
            // typed code keeps its focus.
            if (otpList.value.all { it.isEmpty() }) {
                // Focus is dropped first and the delay lets that settle; first() throws if
                // focusRequesters is empty.
                focusManager.clearFocus(force = true)
                delay(100)
                focusRequesters.first().requestFocus()
            }
        }
        // Updated after the check so the next run compares against this run's values.
        mutableOtpList.value = otpList.value
        mutableTimerRunning.value = timerRunning.value
    }
    if(showProgress) {
        GettingReadyProgress(modifier = Modifier.padding(24.dp))
    } else if (timerRunning.value) {
        // Pads to two digits, e.g. 7 becomes "07" while 42 stays "42".
        val seconds = secondsLeft.value.toString().padStart(2, '0')
        val text = if (AppThemeDefaults.language == "en") {
            "Please send the OTP again in $seconds seconds."
        } else {
            "$seconds ${activity?.getLocalizedString(R.string.auth_otp_seconds)}"
        }
        Text(
            text = text,
            style = appTypography.bodyMedium.copy(
                color = if (AppThemeDefaults.isLight()) charcoal else silverGray
            )
        )
    } else {
        // The refocus runs 150 ms later in the composition's scope, so it is cancelled if this
        // composable leaves the screen.
        val onResend: (ResendChannel) -> Unit = { channel ->
            focusManager.clearFocus(force = true)
            otpViewModel.resendOtp(channel)
            scope.launch {
                delay(150)
                focusRequesters.first().requestFocus()
            }
        }
        ResendOtp(onResend, authType = otpViewModel.currentAuthType())
    }
}
