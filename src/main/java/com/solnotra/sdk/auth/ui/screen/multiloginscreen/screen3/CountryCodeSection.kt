package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen3

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults

/**
 * The country code in front of the phone field. Only India (+91) is offered, so it is reported
 * once as the selected code and shown as plain text.
 */
@Composable
fun CountryCodeSection(
    onCountryCodeSelected: (String) -> Unit,
    countryCode: String = "+91"
) {
    LaunchedEffect(countryCode) { onCountryCodeSelected(countryCode) }
    Text(
        text = countryCode,
        modifier = Modifier.padding(vertical = 12.dp),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        color = AppThemeDefaults.colors.primaryText
    )
}
