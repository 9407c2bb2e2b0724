/*
 * A sealed hierarchy of UI events, with Finish as a stateless singleton case.
 */
package com.solnotra.sdk.payments.viewmodel

sealed class UiEvent {
    /**
     * As a data object, Finish has a readable toString and value-based equality.
     */
    data object Finish : UiEvent()
}
