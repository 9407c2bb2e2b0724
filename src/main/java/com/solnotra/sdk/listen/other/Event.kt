/*
 * Wraps a value so getContentIfNotHandled returns it once, then null afterwards.
 */
package com.solnotra.sdk.listen.other

open class Event<out T>(private val data: T) {

    private var consumed = false

    fun getContentIfNotHandled(): T? {
        return if (consumed) {
            null
        } else {
            consumed = true
            data
        }
    }
}
