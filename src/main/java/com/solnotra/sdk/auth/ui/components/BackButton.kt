/*
 * Draws a full-width row holding one back-arrow icon, tinted with the theme's primary button
 * color; tapping the icon calls the caller's onClick.
 */
package com.solnotra.sdk.auth.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults

/**
 * Back button with icon
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier is applied before fillMaxWidth, and Arrangement.Start keeps the icon
    // at the leading edge.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only the icon is clickable, not the row; clickable comes before padding, so the 16dp end
        // padding is part of the tap area.
        Icon(
            painter = painterResource(id = R.drawable.auth_ic_back),
            contentDescription = "Back",
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(end = 16.dp),
            tint = AppThemeDefaults.colors.buttonColorPrimary
        )
    }
}
