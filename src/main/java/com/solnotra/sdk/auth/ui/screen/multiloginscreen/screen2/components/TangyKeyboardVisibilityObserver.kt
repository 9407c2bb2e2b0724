/*
 * Reports soft-keyboard show and hide transitions by reading the IME bottom inset on each
 * recomposition. It calls the callback only when visibility differs from the last value it
 * recorded, and it emits no UI.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity

@Composable
fun TangyKeyboardVisibilityObserver(
    onKeyboardVisibilityChanged: (Boolean) -> Unit
) {
    val density = LocalDensity.current
    val imeHeight = WindowInsets.ime.getBottom(density)
    // Any inset above zero pixels counts as visible, including partway through the keyboard
    // animation.
    val isKeyboardVisible = imeHeight > 0

    // The stored value starts at the first composition's visibility, so no callback fires on
    // entry.
    var previousKeyboardVisible by remember { mutableStateOf(isKeyboardVisible) }

    // The effect restarts whenever the key flips, and the comparison stops the callback from
    // firing twice with the same value.
    LaunchedEffect(isKeyboardVisible) {
        if (isKeyboardVisible != previousKeyboardVisible) {
            previousKeyboardVisible = isKeyboardVisible
            onKeyboardVisibilityChanged(isKeyboardVisible)
        }
    }
}
