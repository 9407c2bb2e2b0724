/*
 * Owns the feed adapter and acts as its listener, passing each relevancy action on to the fragment
 * through data.
 */
package com.lorvetro.app.ui.fragments

import android.app.Activity
import android.content.Context
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.models.RelevancyTypes
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter
import com.lorvetro.app.ui.base.BaseFragmentVM
import javax.inject.Inject

class PersonalizeFeedFragmentVM(
    navigator: PersonalizeFragmentNavigator,
    context: Context, activity: Activity
) : BaseFragmentVM<PersonalizeFragmentNavigator>(navigator, context, activity),
    PersonalizeFeedAdapter.PersonalizeFeedAdapterInterface {

    @Inject
    lateinit var preferenceManager: PreferenceManager


    /**
     * Must stay above feedAdapter: Kotlin runs init blocks and property initializers in
     * declaration order, and reading the lateinit preferenceManager first would throw.
     */
    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    // Created after injection, as it reads the preferences
    val feedAdapter: PersonalizeFeedAdapter = PersonalizeFeedAdapter(this, preferenceManager.isNightMode())

    override fun onRelevancyItemAction(
        relevancyItem: PersonalizeFeedAdapter.RelevancyItem,
        selected: RelevancyTypes,
        position: Int
    ) {
        // position is dropped; only the item and its chosen type are forwarded.
        data.onRelevancyChanged(relevancyItem, selected)
    }

}
