package com.solnotra.sdk.payments.viewmodel

/**
 * Handles UI events; Finish ends the flow with result status -1.
 */
internal fun PaymentsViewModel.onEvent(event: UiEvent) {
    when (event) {
        is UiEvent.Finish -> sideEffects.tryEmit(PaymentSideEffect.FlowTerminated(resultStatus = -1))
    }
}
