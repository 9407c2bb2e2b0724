/*
 * Mutable deck analytics fields, all nullable except a flag that defaults to false.
 */
package com.lorvetro.app.models

data class DeckAnalyticsData (
    var deckId: String? = null,
    var heading: String? = null,
    var subheading: String? = null,
    var version: Int? = null,
    var tenant: String? = null,
    var sendAnalyticsAppsflyer: Boolean = false
){
    /**
     * Passes this instance itself to the DeckCardData constructor.
     */
    fun toDeckCardData(): DeckCardData{
        return DeckCardData(this)
    }
}
