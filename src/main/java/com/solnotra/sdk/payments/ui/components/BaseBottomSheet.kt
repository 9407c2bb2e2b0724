package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.payments.viewmodel.UiIntent
import kotlinx.coroutines.launch

/**
 * A generic, reusable container for bottom sheets in the SDK.
 *
 * This component wraps a Material 3 [ModalBottomSheet] so that callers only
 * need to provide their inner content.
 *
 * Notes on implementation details:
 * - showDragHandle: When enabled, we render a close button as the drag handle-like control at the top end.
 * - Dismiss/hide: For the close button and [UiIntent.DismissBottomSheet], we wait for the animated hide to complete before invoking the onDismissRequest callback.
 *
 * @param onDismissRequest Called when the sheet should be dismissed by the user (e.g., swipe down or close button).
 * @param showDragHandle When true, displays a top-end close button that maps to [UiIntent.DismissBottomSheet].
 * @param onIntent Callback that receives UI-level intents emitted by the hosted content (and internal close actions).
 * @param content The sheet body composable. The callback lets content trigger UI intents such as [UiIntent.DismissBottomSheet].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseBottomSheet(
    onDismissRequest: () -> Unit,
    onIntent: (UiIntent) -> Unit,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
    properties: ModalBottomSheetProperties = ModalBottomSheetProperties(),
    showDragHandle: Boolean = true,
    content: @Composable ColumnScope.((UiIntent) -> Unit) -> Unit
) {
    // Coroutine scope tied to the composition to animate the sheet hide/show.
    val scope = rememberCoroutineScope()

    // Helper to dismiss both the internal animatable state and notify the caller.
    val dismissBottomSheet: () -> Unit = {
        scope.launch { state.hide() }.invokeOnCompletion {
            // Call the user dismissal only after the hide animation completes.
            if (!state.isVisible) onDismissRequest()
        }
    }

    // Centralized intent handling: close sheet for DismissBottomSheet, pass others to caller.
    val handleBottomSheetIntent: (UiIntent) -> Unit = { intent ->
        if (intent == UiIntent.DismissBottomSheet) dismissBottomSheet() else onIntent(intent)
    }

    // Provide the actual Material3 modal sheet.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = state,
        dragHandle = if (showDragHandle) {
            {
                // Column to align the close button to the end of the sheet header
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Close button: dispatches DismissBottomSheet intent to the sheet's intent handler
                    androidx.compose.material3.IconButton(
                        onClick = { handleBottomSheetIntent(UiIntent.DismissBottomSheet) },
                        modifier = Modifier
                            .padding(
                                top = 10.dp,
                                end = 4.dp,
                                bottom = 2.dp
                            )
                            .align(Alignment.End)
                    ) {
                        // A tap here goes through handleBottomSheetIntent, not straight to
                        // onDismissRequest. onDismissRequest runs only after state.hide()
                        // completes, and only if the sheet is then not visible. If the hide is
                        // cancelled or the sheet stays shown, the caller is not notified. A swipe
                        // down or an outside tap reaches onDismissRequest directly through
                        // ModalBottomSheet, with no such wait. Content that emits
                        // UiIntent.DismissBottomSheet gets the same delayed path as this button.
                        // Every other intent is forwarded unchanged to onIntent.
                        ComposableSingletonsBaseBottomSheetKt.sheetIcon()
                    }
                }
            }
        } else null,
        properties = properties
    ) {
        // Render caller-provided content inside the sheet body.
        content(handleBottomSheetIntent)
    }
}
