/*
 * Gson-mapped wrapper around a list of deck cover entries. It offers a check that is true for a
 * null or empty wrapper, and a helper that lists each entry's deck id in order.
 */
package com.lorvetro.app.network.models.deck.cover2

import com.google.gson.annotations.SerializedName

@Deprecated("")
data class DeckCoverData(
    @SerializedName("decks")
    val decks: List<DeckCover2Data>
) {
    companion object {
        /*
        * Return true if null or empty
        * */
        fun isNull(data: DeckCoverData?): Boolean {
            return data == null || data.decks.isEmpty()
        }
    }

    fun getAllDeckIds(): List<String> {
        return decks.map { it.deckId }
    }
}
