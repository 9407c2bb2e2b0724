/*
 * Ties RxJava subscriptions to the ViewModel's lifetime: disposables passed to addDisposable are
 * cleared in onCleared.
 */
package com.lorvetro.app.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseJetpackViewModel(private val compositeDisposable: CompositeDisposable? = null) : ViewModel() {

    override fun onCleared() {
        super.onCleared()
        compositeDisposable?.clear()
    }

    fun addDisposable(disposable: Disposable?) {
        // A null disposable or a missing container is silently ignored, so nothing is tracked.
        disposable?.let { compositeDisposable?.add(it) }
    }

    protected fun getCompositeDisposable(): CompositeDisposable? {
        return compositeDisposable
    }
}
