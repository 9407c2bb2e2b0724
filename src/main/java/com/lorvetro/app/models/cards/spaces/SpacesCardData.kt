/*
 * Holds one spaces section plus display and streak state for a card. The secondary constructor
 * takes reading progress from the section's first entry and leaves the streak, goal and position
 * fields unset.
 */
package com.lorvetro.app.models.cards.spaces

import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.network.models.spaces.SpacesApiData

/**
 * Numeric fields default to -1 and the rest to null until they are assigned.
 */
data class SpacesCardData(
        val section: SpacesApiData.Section?,
        val itemType: String?,
        var readNews: Int = -1,
        var totalNews: Int = -1,
        var isCompleted: Boolean? = null,
        var isStreakDataLatest:Boolean? = null,
        var userStreak: UserStreak? = null,
        var goalNumber:Int = -1,
        var state:String?=null,
        var customCardId:String?=null,
        var sourceHeaderTopicId:String? = null,
        var itemIndex:Int? = null,


) {
    /**
     * A null section, sectionData or displayConfig gives a null type and completion flag, and -1
     * counts.
     */
    constructor(section: SpacesApiData.Section?) : this(
            section = section,
            itemType = section?.sectionData?.get(0)?.itemType,
            readNews = section?.sectionData?.get(0)?.displayConfig?.readNews ?: -1,
            totalNews = section?.sectionData?.get(0)?.displayConfig?.totalNews ?: -1,
            isCompleted = section?.sectionData?.get(0)?.displayConfig?.isCompleted,
            isStreakDataLatest = null,
            userStreak = null,
            goalNumber = -1,
            state = null,
            sourceHeaderTopicId=null,
            customCardId=null,
            itemIndex = null,

    )
}
