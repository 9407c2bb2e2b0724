/*
 * Mutable holder for optional button event details, with every field defaulting to null, plus an
 * enum of button names.
 */
package com.lorvetro.app.models

data class ButtonAnalyticsData (
    var name: String? = null,
    var id: String? = null,
    var duration: String? = null,
    var buttonType: String? = null,
    var source: String? = null,
    var type: String? = null,
    var category: String? = null,
    var topicId: String? = null,
    var extraText: String? = null,
    var label: String? = null,
    var subLabel: String? = null,
) {
    enum class ButtonName(val value: String) {
        PERIOD("period"),
        BUY("buy"),
        GROUP("group"),
        SUBSCRIPTION("subscription"),
        SHARE("share"),
        FEEDBACK("feedback"),
        ADD("add");

        /**
         * Overridden so string conversion yields the lowercase value, so BUY prints as "buy"
         * rather than "BUY".
         */
        override fun toString(): String {
            return this.value
        }
    }
}
