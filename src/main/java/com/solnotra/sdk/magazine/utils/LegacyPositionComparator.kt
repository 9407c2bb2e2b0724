/*
 * Orders legacy cards by ascending position through compareValues, which ranks a null position
 * before any value.
 */
package com.solnotra.sdk.magazine.utils

import com.solnotra.sdk.magazine.model.legacy.LegacyMagazineCard

class LegacyPositionComparator  : Comparator<LegacyMagazineCard> {
    override fun compare(first: LegacyMagazineCard, second: LegacyMagazineCard): Int {
        return compareValues(first.position, second.position)
    }

}
