package com.solnotra.sdk.auth.domain.model

/**
 * Object to hold custom strings for the Auth SDK.
 */
object AuthSdkStrings {

    /**
     * Volatile so a value set on one thread is seen by reads on others.
     */
    @Volatile
    private var customStrings: String? = null

    /**
     * Retrieves the custom strings.
     */
    fun getCustomStrings(): String? = customStrings

    /**
     * Sets the custom strings.
     */
    fun setCustomStrings(jsonString: String?) {
        // Passing null clears any strings set before.
        customStrings = jsonString
    }
}
