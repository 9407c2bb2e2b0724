/*
 * Enumerates the three states a Resource carries: success, error and loading.
 */
package com.solnotra.sdk.listen.other

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
