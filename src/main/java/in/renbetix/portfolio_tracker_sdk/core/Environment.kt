/*
 * Defines a closed set of three deployment environments, each a singleton object that carries its
 * own upper-case name.
 */
package `in`.renbetix.portfolio_tracker_sdk.core

sealed class Environment {
    abstract val name: String

    data object PRODUCTION : Environment() {
        override val name: String = "PRODUCTION"
    }

    data object PREPROD : Environment() {
        override val name: String = "PREPROD"
    }

    data object INTEGRATION : Environment() {
        override val name: String = "INTEGRATION"
    }

    companion object {
        /**
         * Internal shortcut to INTEGRATION, which the public RenbetixSDKEnvironment enum does not
         * offer.
         */
        internal val integration: Environment get() = INTEGRATION
    }
}
