/*
 * Builds PaymentsViewModel instances for ViewModelProvider, wiring in the repository, provider
 * registry, config and preference store taken from the given session.
 */
package com.solnotra.sdk.payments.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solnotra.sdk.payments.config.PaymentsSession

class PaymentsViewModelFactory(
    private val session: PaymentsSession,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when a supertype of PaymentsViewModel, such as ViewModel
        // itself, is requested.
        if (modelClass.isAssignableFrom(PaymentsViewModel::class.java)) {
            return PaymentsViewModel(
                repository = session.repository,
                providerRegistry = session.providerRegistry,
                config = session.config,
                preferenceStore = session.preferenceStore,
            ) as T
        }
        // Any other requested class fails here instead of being cast to a type it is not.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
