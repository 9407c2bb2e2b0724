/*
 * Appends a digits-only filter to an existing input transformation, with an optional length cap.
 */
package com.solnotra.sdk.payments.ui.input

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.then

@OptIn(ExperimentalFoundationApi::class)
fun InputTransformation.onlyDigits(maxLength: Int): InputTransformation {
    // A zero or negative maxLength means there is no cap; with 4, "1234" is accepted but a fifth
    // digit is rejected.
    return if (maxLength > 0) {
        then(DigitsFilterInputTransformation().maxLength(maxLength))
    } else {
        then(DigitsFilterInputTransformation())
    }
}
