package com.lorvetro.app.ui.customView.cardView

import com.lorvetro.app.network.models.profile.StreakDay

import java.util.Comparator

/**
 * Sorts ascending by rank, with null ranks last.
 */
class StreakDayRankComparator: Comparator<StreakDay> {
    override fun compare(o1: StreakDay, o2: StreakDay): Int {
        // Handle null ranks by treating them as the highest possible value (to push them to the end)
        val rank1 = o1.rank ?: Int.MAX_VALUE
        val rank2 = o2.rank ?: Int.MAX_VALUE

        // compareValues cannot overflow the way subtracting ranks would. A null rank ties with a
        // real Int.MAX_VALUE rank.
        return compareValues(rank1, rank2) // Compare the ranks
    }
}
