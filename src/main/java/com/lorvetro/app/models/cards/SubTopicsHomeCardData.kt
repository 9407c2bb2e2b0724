/*
 * Holds a header topic and optional stored metadata for a sub-topics home card.
 */
package com.lorvetro.app.models.cards

import com.lorvetro.app.database.dao.HeaderTopic

data class SubTopicsHomeCardData(
    val headerTopic: HeaderTopic,
    val metadataFromDb: String?
) : CardData() {

    fun getTopicId(): String {
        // A missing relation key gives an empty string, never null.
        return headerTopic.relationKey ?: ""
    }
}
