/*
 * Carries mutable, nullable screen analytics fields plus an enum of screen names.
 */
package com.lorvetro.app.models

data class ScreenAnalyticsData(
        var name: String?,
        var source: String?,
        var entityName: String?,
        var headerTopic: String?
        ) {

    enum class ScreenName(val value: String) {
        THANK_YOU("Thank You");
        /**
         * Returns the display value, so string formatting gives "Thank You" instead of THANK_YOU.
         */
        override fun toString(): String {
            return value
        }
    }
}
