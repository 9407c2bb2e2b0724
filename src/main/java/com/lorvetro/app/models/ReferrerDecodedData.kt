/*
 * A mutable holder for values decoded from a referrer, with constant strings for card types and
 * login kept in the companion.
 */
package com.lorvetro.app.models

/**
 * referrer, unescapedReferrer and language default to empty strings and the rest to null, so null
 * skipOnboarding stays distinct from false.
 */
data class ReferrerDecodedData(
    var referrer: String? = "",
    var unescapedReferrer: String? = "",
    var language: String? = "",
    var skipOnboarding: Boolean? = null,
    var topicId: String? = null,
    var cardId: String? = null,
    var cardType: String? = null,
    var entityId: String? = null,
    var entitySubId: String? = null,
    var onboardingType: String? = null
){
    companion object {
        /**
         * Four card type strings; nothing in this class checks cardType against them.
         */
        const val CARD_TYPE_NEWS = "news"
        const val CARD_TYPE_DECK = "deck"
        const val CARD_TYPE_CUSTOM = "custom"
        const val CARD_TYPE_OTHER = "other"

        const val LOGIN = "login"
        const val LOGIN_SKIPPABLE = "login_skippable"
    }
}
