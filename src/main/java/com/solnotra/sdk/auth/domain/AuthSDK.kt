/*
 * Holds the auth setup shared across the process: config, an optional result callback, an event
 * listener and login options. The Builder gathers these values, and build() checks that the
 * required ones are set. The first build() stores a new instance in the companion. Each later
 * build() copies its values into that stored instance, so callers who already hold it see the new
 * values. getInstance() throws until build() has run once, and isBuilt() lets callers check before
 * calling it.
 */
package com.solnotra.sdk.auth.domain

import com.solnotra.sdk.auth.domain.callbacks.AuthResultCallback
import com.solnotra.sdk.auth.domain.callbacks.AuthSdkEventListener
import com.solnotra.sdk.auth.domain.model.AuthConfig

class AuthSDK private constructor (
    private var config: AuthConfig,
    private var callback: AuthResultCallback?,
    private var listener: AuthSdkEventListener,
    private var loginOptions: List<LoginRegistrationOptions>
) {

    companion object {
        @Volatile
        private var instance: AuthSDK? = null

        fun getInstance(): AuthSDK =
            instance ?: throw IllegalStateException(
                "AuthSDK not built yet. Call Builder().build() first."
            )

        fun isBuilt(): Boolean = instance != null
    }



    /**
     * Can be null, because build() does not require setCallback to have been called.
     */
    fun getCallback(): AuthResultCallback? {
        return callback
    }

    fun getConfig(): AuthConfig {
        return config
    }

    fun getListener(): AuthSdkEventListener {
        return listener
    }

    fun getLoginOptions(): List<LoginRegistrationOptions> {
        return loginOptions
    }

    /**
     * Every field starts as null, and each setter returns the builder so calls can be chained;
     * only build() checks the values.
     */
    class Builder {
        private var config: AuthConfig? = null
        private var callback: AuthResultCallback? = null
        private var listener: AuthSdkEventListener? = null
        private var loginOptions: List<LoginRegistrationOptions>? = null


        fun setConfig(config: AuthConfig) = apply { this.config = config }
        fun setCallback(callback: AuthResultCallback) = apply { this.callback = callback }
        fun setListener(eventListener: AuthSdkEventListener) = apply { this.listener = eventListener }
        fun setLoginOptions(options: List<LoginRegistrationOptions>) = apply {
            this.loginOptions = options
        }


        /**
         * If config, listener or options is missing, requireNotNull throws
         * IllegalArgumentException with the given message; callback may stay null.
         */
        fun build(): AuthSDK {
            val authConfig = requireNotNull(config) { "Config must be set" }
            val cb = callback

            val evl = requireNotNull(listener) { "EventListener must be set" }
            val lgn = requireNotNull(loginOptions) { "LoginOptions must be set" }


            val newInstance = AuthSDK(
                config = authConfig,
                callback = cb,
                listener = evl,
                loginOptions = lgn
            )

            // Check if we are "updating" an existing object or building the first one

            return instance?.apply {
                // Update all properties of the existing instance
                this.config = newInstance.config
                // Copied even when null, so a rebuild without setCallback clears a callback set by
                // an earlier build.
                this.callback = newInstance.callback
                this.listener = newInstance.listener
                this.loginOptions = newInstance.loginOptions
            } ?: run {
                // Reached only when no instance exists yet; storing it here makes getInstance stop
                // throwing.
                instance = newInstance
                newInstance
            }

        }
    }
}
