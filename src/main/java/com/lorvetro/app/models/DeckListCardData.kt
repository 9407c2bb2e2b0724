/*
 * Builds one deck-list card model from three network shapes: a v3 deck, an explore-more item and a
 * cover2 deck. Each secondary constructor maps its source onto the primary one. Null image lists
 * become empty lists, and a null analytics flag becomes false.
 */
package com.lorvetro.app.models

import com.lorvetro.app.network.models.deck.ExploreMoreItem
import com.lorvetro.app.network.models.deck.cover2.DeckCover2Data
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.deck.deckv3.DisplayConfig
import com.lorvetro.core.Tenant

/**
 * totalCount defaults to 0 only when a caller omits it; the secondary constructors always pass the
 * source value, which may be null.
 */
data class DeckListCardData(
    val deckId: String,
    val heading: String,
    val images: List<String>,
    val subheading: String?,
    val totalCount: Int? = 0,
    val reason: String?,
    val tenant: Tenant,
    val sendAnalyticsAppsflyer: Boolean,
    val sortMethod: String? = null,
    val exploreCardStyle: String? = null,
    val displayConfig: DisplayConfig? = null
){
    /**
     * Tenant is fixed to ENGLISH and reason to null. totalCount, sort method and card style all
     * come from displayConfig, so a deck without one leaves all three null.
     */
    constructor(deck: Deck) : this(
        deckId = deck.deckId,
        heading = deck.heading,
        images = deck.images ?: emptyList(),
        subheading = deck.subHeading,
        totalCount = deck.displayConfig?.totalNews,
        reason = null,
        tenant = Tenant.ENGLISH,
        sendAnalyticsAppsflyer = deck.sendAnalyticsAppsflyer == true,
        sortMethod = deck.displayConfig?.sortMethod,
        exploreCardStyle = deck.displayConfig?.exploreCardStyle,
        displayConfig = deck.displayConfig
    )

    /**
     * This is the only source that supplies its own tenant. Analytics is always off, and
     * sortMethod, exploreCardStyle and displayConfig keep their null defaults.
     */
    constructor(exploreMoreItem: ExploreMoreItem) : this(
        deckId = exploreMoreItem.deckId,
        heading = exploreMoreItem.heading,
        images = exploreMoreItem.images ?: emptyList(),
        subheading = exploreMoreItem.subheading,
        totalCount = exploreMoreItem.totalCount,
        reason = exploreMoreItem.reason,
        tenant = exploreMoreItem.tenant,
        sendAnalyticsAppsflyer = false
    )

    /**
     * Maps like the deck constructor, but sets no display config fields and keeps the source's
     * reason.
     */
    @Deprecated("This class shall be removed once we have cover2 card storage")
    constructor(deckCover2Data: DeckCover2Data) : this(
        deckId = deckCover2Data.deckId,
        heading = deckCover2Data.heading,
        images = deckCover2Data.images ?: emptyList(),
        subheading = deckCover2Data.subheading,
        totalCount = deckCover2Data.totalCount,
        reason = deckCover2Data.reason,
        tenant = Tenant.ENGLISH,
        sendAnalyticsAppsflyer = deckCover2Data.sendAnalyticsAppsflyer == true
    )
}
