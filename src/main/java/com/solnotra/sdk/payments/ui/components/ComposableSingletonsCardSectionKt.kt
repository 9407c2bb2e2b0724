package com.solnotra.sdk.payments.ui.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.solnotra.sdk.payments.R

/**
 * Composable labels and placeholders for the text fields of CardSection.
 */
internal object ComposableSingletonsCardSectionKt {
    // Placeholder of the first card field
    val firstFieldPlaceholder: @Composable () -> Unit = {
        Text(text = stringResource(R.string.card_first_field_placeholder))
    }

    // Label of the first card field
    val firstFieldLabel: @Composable TextFieldLabelScope.() -> Unit = {
        Text(text = stringResource(R.string.card_first_field_label))
    }

    // Placeholder of the second card field
    val secondFieldPlaceholder: @Composable () -> Unit = {
        Text(text = stringResource(R.string.card_second_field_placeholder))
    }

    // Label of the second card field
    val secondFieldLabel: @Composable TextFieldLabelScope.() -> Unit = {
        Text(text = stringResource(R.string.card_second_field_label))
    }

    // Label of the third card field
    val thirdFieldLabel: @Composable TextFieldLabelScope.() -> Unit = {
        Text(text = stringResource(R.string.card_third_field_label))
    }

    // Label of the fourth card field
    val fourthFieldLabel: @Composable TextFieldLabelScope.() -> Unit = {
        Text(text = stringResource(R.string.card_fourth_field_label))
    }
}
