/*
 * Gson model of a spaces screen: an optional category plus ranked sections, each holding Deck
 * sub-sections and, optionally, a goal whose heading and colors vary by progress state. Every
 * field is nullable, so a JSON key that is missing yields null rather than a parse failure, and
 * callers must handle null at each level.
 */
package com.lorvetro.app.network.models.spaces

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.deck.deckv3.Deck

data class SpacesApiData(
        @SerializedName("category")
        val category: String?,
        @SerializedName("sections")
        val sections: List<Section>?) {

    /**
     * The Deck list comes from the JSON key sub_sections, not sections.
     */
    data class Section(
            @SerializedName("section_id")
            val sectionId: String?,
            @SerializedName("type")
            val type: String?,
            @SerializedName("heading")
            val heading: String?,
            @SerializedName("sub_sections")
            val sectionData: List<Deck>?,
            @SerializedName("rank")
            val rank: Int?,
            @SerializedName("goal")
            val goal: Goal?,
            @SerializedName("show_progress")
            val showProgress: Boolean?
    )

    data class Goal(
            @SerializedName("states")
            val states: States?
    )

    /**
     * One StatesData per progress stage (not started, in progress, completed), each with a heading
     * and light and dark background colors.
     */
    data class States(
            @SerializedName("not_started")
            val notStarted: StatesData?,
            @SerializedName("in_progress")
            val inProgress: StatesData?,
            @SerializedName("completed")
            val completed: StatesData?
    )

    data class StatesData(
            @SerializedName("heading")
            val headingData: StaticCardData.HeadingData?,
            @SerializedName("background_color")
            val bgColor: String?,
            @SerializedName("dark_mode_background_color")
            val darkModeBgColor: String?
    )

    /**
     * Known section type strings; DISCOVER_SHELF holds the value DISCOVER, so matching against
     * type must use the value, not the constant's name.
     */
    companion object {
        const val DIGEST = "DIGEST"
        const val DISCOVER_SHELF = "DISCOVER"
        const val QUIZ = "QUIZ"
        const val CURATED_PICK = "CURATED_PICK"
    }
}
