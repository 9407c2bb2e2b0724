/*
 * Forwards only non-null values to callback; null values are silently dropped.
 */
package com.solnotra.sdk.magazine.utils

class NotNullCallback : Function1<Any?, Unit> {
    lateinit var callback: Function1<Any, Unit>
    override fun invoke(value: Any?) {
        value?.let { callback.invoke(it) }
    }
}
