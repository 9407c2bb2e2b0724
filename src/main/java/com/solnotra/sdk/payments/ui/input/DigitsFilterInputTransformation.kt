/*
 * Compose input filter that keeps a text field digits-only by rejecting whole edits.
 */
package com.solnotra.sdk.payments.ui.input

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

/**
 * Filters out non-numeric input, allowing only digits.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class DigitsFilterInputTransformation : InputTransformation {
    override fun TextFieldBuffer.transformInput() {
        // It checks the full resulting text rather than the inserted part, so pasting "12a" undoes
        // the entire paste.
        if (!asCharSequence().all{ it.isDigit() }) revertAllChanges()
    }
}
