/*
 * Reads login options and app name from AuthSDK and, inside an effect keyed on those values,
 * navigates to a login destination without drawing any UI.
 */
package com.solnotra.sdk.auth.ui.screen.entrypointscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.ui.model.AppName
import com.solnotra.sdk.auth.ui.navigation.MultiLoginMethods
import com.solnotra.sdk.auth.ui.navigation.Navigate
import com.solnotra.sdk.auth.ui.navigation.SingleLoginMethod

/**
 * A landing screen that chooses the next destination based on
 * availability of login options and app name.
 */
@Composable
fun LoginMethodKickOffScreen(onNavigate: (Navigate) -> Unit) {
    val authSDK = AuthSDK.getInstance()
    val loginOptions = authSDK.getLoginOptions()
    val appName = authSDK.getConfig()?.appName
    val loginOptionsSize = loginOptions?.size
    // Keying on the size rather than the list keeps a new list of equal size from relaunching the
    // navigation.
    LaunchedEffect(loginOptionsSize, appName) {
        // Only exactly one option checks the app name; null, zero or several options all go to
        // MultiLoginMethods.
        if (loginOptions?.size == 1) {
            if (appName == AppName.PUBLIC) {
                onNavigate(Navigate.To(destination = MultiLoginMethods))
            } else {
                onNavigate(Navigate.To(destination = SingleLoginMethod))
            }
        } else {
            onNavigate(Navigate.To(destination = MultiLoginMethods))
        }
    }
}
