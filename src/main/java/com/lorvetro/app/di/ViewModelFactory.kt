/*
 * Creates ViewModels by looking up the requested class in an injected map of Providers and calling
 * get on the match. The lookup needs the exact class as key.
 */
package com.lorvetro.app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory(private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator: Provider<ViewModel>? = viewModels[modelClass]
        return creator?.get() as T
    }
}
