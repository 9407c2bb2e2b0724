/*
 * Mutable holder for sharing a spaces digest item; every property has a default, so no-argument
 * construction works, and only shareText is non-null.
 */
package com.lorvetro.app.models.cards.deck

import com.lorvetro.app.network.models.deck.StaticCardData

data class SpacesDigestItemShareCardData(
    var hashId: String? = null,
    var name: String? = null,
    var userInfo: String? = null,
    var summaryPoints: List<List<StaticCardData.HeadingData>>? = null,
    var date: String? = null,
    var shareText: String = "",
    var shareImageLogo: String? = null,
    var shareHeading: List<StaticCardData.HeadingData>? = null,
)
