/*
 * Draws one full-width, pill-shaped login button from a LoginMethodInfo, with an icon followed by
 * centered label text inside a Material 3 Button. Clicks go straight to the info's onClick. Each
 * color comes from the info when it is set, and otherwise from the AppColorScheme that
 * AppThemeDefaults.colors reads at this point in the composition.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.ui.model.LoginMethodInfo
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults

@Composable
fun LoginMethodButton(loginMethodInfo: LoginMethodInfo) {

    // A null backgroundColor falls back to the scheme's secondary button color.
    val bg = loginMethodInfo.backgroundColor
        ?: AppThemeDefaults.colors.buttonColorSecondary

    // A null textColor falls back to tertiaryText. It becomes the Button's content color, which
    // the Text below uses because it sets no color of its own.
    val text = loginMethodInfo.textColor
        ?: AppThemeDefaults.colors.tertiaryText

    val colors = ButtonDefaults.buttonColors(
        containerColor = bg,
        contentColor = text,
    )

    // RoundedCornerShape(50) means a 50 percent corner radius, which on this 64 dp tall button
    // makes both ends fully round.
    Button(
        onClick = loginMethodInfo.onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp),
        colors = colors,
        shape = RoundedCornerShape(50),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it with the
            // content color. With a null contentDescription, the label text is the button's only
            // accessible name.
            Icon(
                painter = painterResource(loginMethodInfo.icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the text all the width left after the 24 dp icon and the 8 dp
            // spacer, so TextAlign.Center centers the label in that remaining space rather than
            // across the whole button.
            Text(
                text = loginMethodInfo.text,
                modifier = Modifier.weight(1f),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.auth_button_font, FontWeight.SemiBold)),
                letterSpacing = 0.02.em,
                textAlign = TextAlign.Center
            )
        }
    }
}
