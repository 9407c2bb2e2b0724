/*
 * Shows a circular spinner above a localized "getting ready" caption, both in the theme's primary
 * button color, centered horizontally in a full-width column that stacks from the top.
 */
package com.solnotra.sdk.auth.ui.components

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults
import com.solnotra.sdk.auth.ui.theme.appTypography

// Loading progress indicator
@Composable
fun GettingReadyProgress(
    modifier: Modifier = Modifier
) {
    // LocalActivity is null when no hosting Activity is found; the caption then becomes an empty
    // string.
    val activity = LocalActivity.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(38.dp),
            color = AppThemeDefaults.colors.buttonColorPrimary,
            strokeWidth = 3.dp
        )
        // A 16dp gap separates the 38dp spinner from the caption.
        Spacer(modifier = Modifier.height(16.dp))
        // getLocalizedString tries a language-suffixed variant of this resource first, falls back
        // to the base string, and returns null if the lookup throws.
        Text(
            text = activity?.getLocalizedString(R.string.auth_getting_ready) ?: "",
            color = AppThemeDefaults.colors.buttonColorPrimary,
            style = appTypography.bodyMedium
        )
    }

}
