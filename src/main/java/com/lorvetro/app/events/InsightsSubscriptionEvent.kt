/*
 * Namespace object nesting a field-less class whose instances carry no data.
 */
package com.lorvetro.app.events

object InsightsSubscriptionEvent {
    class OnLoggedInSuccess
}
