/*
 * Pairs a Status with optional data and message. Only the error factory sets a message; the others
 * leave it null.
 */
package com.solnotra.sdk.listen.other

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T?> = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String, data: T?): Resource<T?> = Resource(Status.ERROR, data, message)

        fun <T> loading(data: T?): Resource<T?> = Resource(Status.LOADING, data, null)
    }
}
