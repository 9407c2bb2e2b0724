/*
 * Wraps a lambda as a LiveData Observer. Equality and hash follow the lambda, so two adapters
 * around the same lambda instance count as equal.
 */
package com.solnotra.sdk.magazine.utils

import androidx.lifecycle.Observer

class LifecycleObserverAdapter<T>(
    private val callback: (T?) -> Unit
) : Observer<T> {

    override fun onChanged(value: T) {
        callback.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return (other as? LifecycleObserverAdapter<*>)?.callback == callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
