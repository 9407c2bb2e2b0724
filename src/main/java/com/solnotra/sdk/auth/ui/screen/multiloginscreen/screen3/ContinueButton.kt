/*
 * Renders a full-width, 48dp-tall primary button whose label comes from the SDK's custom strings
 * or the auth_continue resource. The click hands that same label to onContinue, so the caller
 * receives the displayed text, not any user input. Whether it is clickable depends only on the
 * caller's enabled flag.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen3

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.domain.model.AuthSdkStrings
import com.solnotra.sdk.auth.ui.common.getStringOrDefault
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults

@Composable
fun ContinueButton(
    onContinue: (String) -> Unit,
    enabled: Boolean
) {
    val activity = LocalActivity.current
    // With no current Activity, or an empty lookup result, orEmpty followed by ifEmpty makes the
    // label "Continue", so the button never shows a blank label.
    val continueText = activity?.let {
        it.getStringOrDefault(AuthSdkStrings.getCustomStrings(), R.string.auth_continue)
    }.orEmpty().ifEmpty { "Continue" }

    // When enabled is false the container is gray at 30% alpha; otherwise it takes the theme's
    // primary button color.
    Button(
        onClick = { onContinue(continueText) },
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppThemeDefaults.colors.buttonColorPrimary,
            disabledContainerColor = Color.Gray.copy(alpha = 0.3f)
        )
    ) {
        // The text stays white in both enabled and disabled states.
        Text(
            text = continueText,
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.auth_button_font, FontWeight.SemiBold))
        )
    }
}
