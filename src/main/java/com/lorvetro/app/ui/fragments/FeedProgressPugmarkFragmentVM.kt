/*
 * Backs the feed-progress overlay, forwarding close and skip clicks to its navigator. Preferences
 * are injected at construction and decide the initial pugmarkVisible value.
 */
package com.lorvetro.app.ui.fragments

import android.app.Activity
import android.content.Context
import androidx.databinding.ObservableField
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.ui.base.BaseFragmentVM

class FeedProgressPugmarkFragmentVM(
    navigator: FeedProgressPugmarkNavigator, context: Context,
    activity: Activity?
) : BaseFragmentVM<FeedProgressPugmarkNavigator>(navigator, context, activity) {
    lateinit var preferenceManager: PreferenceManager
    val pugmarkVisible = ObservableField<Boolean>(false)
    fun onCloseClicked() {
        navigator.closeAnimated()
    }

    fun onSkipClicked() {
        navigator.onDismissed()
    }

    init {
        // Injection must come before the next line, or reading the lateinit preferenceManager
        // would throw.
        InShortsApp.getInstance().appComponent.inject(this)
        pugmarkVisible.set(preferenceManager.isNightMode)
    }
}
