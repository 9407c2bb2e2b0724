package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.solnotra.sdk.payments.R

/**
 * Button contents shared by TransactionStatusSection.
 */
internal object ComposableSingletonsTransactionStatusSectionKt {
    // Content of the first outlined button
    val firstButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.transaction_status_first_action),
            style = MaterialTheme.typography.labelLarge
        )
    }

    // Content of the second outlined button
    val secondButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.transaction_status_second_action),
            style = MaterialTheme.typography.labelLarge
        )
    }
}
