/*
 * Gson-mapped cover model that holds a display style and category, hashtag and digest deck groups,
 * and works out which decks a cover shows. Callers pass a CoverType: DECK_V2 yields up to four
 * category decks, DECK_V3 yields category decks followed by hashtag decks, and every other type
 * yields null. The nested enum maps between type names and their analytics labels.
 */
package com.lorvetro.app.network.models.deck.deckv3

import com.google.gson.annotations.SerializedName

data class DeckCoverV2Data(
    @SerializedName(value = "display_style")
    val displayStyle: String,
    @SerializedName(value = "category_deck")
    val categoryDeck: DecksForYou?,
    @SerializedName(value = "hash_tag_deck")
    val hashTagDeck: DecksForYou?,
    @SerializedName(value = "digest_deck")
    val digestDeck: DecksForYou?,
    @SerializedName(value = "cover_hash_id")
    val coverHashId: String? = null
) {
    private fun getAllDeckIdsCoverV2(): List<String>? {
        // Takes at most four decks, and returns null when the category group or its deck list is
        // null, so callers must handle null as well as an empty list.
        return categoryDeck?.decks?.take(4)?.map { it.deckId }
    }

    /**
     * Never returns null: a missing group is skipped, so the result is an empty list when neither
     * group is present, and digest decks are never added.
     */
    private fun getAllDeckIdsCoverV3(): List<String> {
        val deckIds: MutableList<String> = mutableListOf()
        categoryDeck?.decks?.let { deck ->
            deckIds.addAll(deck.map { it.deckId })
        }
        hashTagDeck?.decks?.let { deck ->
            deckIds.addAll(deck.map { it.deckId })
        }
        return deckIds
    }

    private fun getDecksCoverV2(): List<Deck>? {
        return categoryDeck?.decks?.take(4)
    }

    private fun getDecksCoverV3(): List<Deck> {
        val decks: MutableList<Deck> = mutableListOf()
        categoryDeck?.decks?.let { deck ->
            decks.addAll(deck)
        }
        hashTagDeck?.decks?.let { deck ->
            decks.addAll(deck)
        }
        return decks
    }

    fun getDeckFromDeckIdOrTitle(deckIdOrTitleId: String?, heading: String?): Deck? {
        // A deck matches on id or on heading, and category decks are searched before hashtag
        // decks. So if a hashtag deck matches the id while a category deck matches the heading,
        // the category deck is returned.
        categoryDeck?.decks?.find { deck -> (deck.deckId == deckIdOrTitleId || deck.heading == heading) }?.let {
            return it
        }
        hashTagDeck?.decks?.find { deck -> (deck.deckId == deckIdOrTitleId || deck.heading == heading) }?.let {
            return it
        }
        return null
    }

    fun getDeckCoverDeckIds(type: CoverType?): List<String>? {
        return when (type) {
            CoverType.DECK_V2 -> getAllDeckIdsCoverV2()
            CoverType.DECK_V3 -> getAllDeckIdsCoverV3()
            else -> null
        }
    }

    fun getDeckCoverDecks(type: CoverType?): List<Deck>? {
        return when (type) {
            CoverType.DECK_V2 -> getDecksCoverV2()
            CoverType.DECK_V3 -> getDecksCoverV3()
            else -> {
                null
            }
        }
    }

    enum class CoverType(val analyticsName: String) {
        DECK_V1("Cover"), DECK_V2("Cover 2"), DECK_V3("Cover 3"), DECK_V4("Cover 4"), DECK_V5("Cover 5"), DECK_V6("Cover 6"), DECK_V7(
            "Cover 7"
        ),
        DECK_V8("Cover 8"), DECK_V9("Cover 9");

        companion object {
            @JvmStatic
            fun fromString(value: String?): CoverType? {
                if (value.isNullOrEmpty()) return null

                // Matches either the enum name or its analytics name
                return values().firstOrNull { it.name == value || it.analyticsName == value }
            }

            @JvmStatic
            fun getAnalyticsName(typeName: String?): String? {
                if (typeName.isNullOrEmpty()) return null
                // Looks up by enum name only, so "DECK_V2" gives "Cover 2" but "Cover 2" gives
                // null, unlike fromString.
                return values().find { it.name == typeName }?.analyticsName
            }
        }
    }
}
