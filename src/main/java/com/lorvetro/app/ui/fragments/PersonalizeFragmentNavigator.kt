/*
 * Single callback that reports a relevancy choice for one feed item back to the fragment.
 */
package com.lorvetro.app.ui.fragments

import com.lorvetro.app.models.RelevancyTypes
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter

interface PersonalizeFragmentNavigator {
    fun onRelevancyChanged(
        relevancyItem: PersonalizeFeedAdapter.RelevancyItem,
        selected: RelevancyTypes
    )
}
