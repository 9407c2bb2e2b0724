package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.solnotra.sdk.payments.R

/**
 * Composable lambdas shared by BaseBottomSheet.
 */
internal object ComposableSingletonsBaseBottomSheetKt {
    // 24dp icon shown in the bottom sheet
    val sheetIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.bottom_sheet_icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }
}
