/*
 * Shows a one-time hint screen about preferences: once its view exists it marks the hint as shown,
 * plays a theme-matched animation at half speed and sets the title, subtitle and button text.
 * Dependencies are injected in onAttach, and the view model is built lazily from the injected
 * factory on first use in bindViews. The done button records the hint again, asks the optional
 * ActionPerformer to dismiss the bottom sheet and logs a tap event.
 */
package com.lorvetro.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieDrawable
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.FragmentPreferencesPugmarkBinding
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseJetpackFragment
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

/**
 * A re-created instance (the framework's, on a turn of the screen) has no ActionPerformer: its
 * sheet then hides itself.
 */
class PreferencesPugmarkFragment(private val actionPerformer: ActionPerformer? = null) :
    BaseJetpackFragment(R.layout.v2) {

    /**
     * Lazy: the factory lambda runs on first access, which happens in bindViews, so the injection
     * done in onAttach has already filled viewModelFactory by then.
     */
    private val viewModel by viewModels<PreferencesPugmarkFragmentVM> { provideViewModelFactory() }
    private val binding by viewBinding(FragmentPreferencesPugmarkBinding::bind)

    private fun provideViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory
    }

    override fun onAttach(context: Context) {
        // Injection must run before super.onAttach and before any read of viewModel, since the
        // view model factory depends on it.
        InShortsApp.getInstance().appComponent.inject(this)
        super.onAttach(context)
    }

    private fun bindViews() {
        val viewBinding = binding
        val preferenceManager = viewModel.preferenceManager
        // Set as soon as the view is bound, so the hint counts as shown even if the user leaves
        // without tapping the button.
        preferenceManager.setPreferencesPugmarkShown(true)

        val nightMode = preferenceManager.isNightMode
        viewBinding.root.setBackgroundResourceForTheme(R.color.x8, R.color.q2)
        if (nightMode) {
            viewBinding.animationView.setAnimation(R.raw.o)
        } else {
            viewBinding.animationView.setAnimation(R.raw.n)
        }
        viewBinding.animationView.speed = 0.5f
        viewBinding.animationView.repeatMode = LottieDrawable.RESTART
        viewBinding.animationView.playAnimation()

        viewBinding.subtitleView.setTextResId(R.string.p3)
        viewBinding.titleView.setTextResId(R.string.t2)
        viewBinding.titleView.setTextColorAttr(R.color.r2, R.color.s2)
        viewBinding.primaryButton.setTextResId(R.string.m8)
        viewBinding.primaryButton.setOnClickListener(this::onDoneClicked)
    }

    private fun onDoneClicked(view: View?) {
        viewModel.preferenceManager.setPreferencesPugmarkShown(true)
        // With no ActionPerformer the dismiss request is skipped, but the flag and the analytics
        // event still go through.
        actionPerformer?.handleAction(Action.BaseBottomSheetDismiss)

        viewModel.analyticsManager.sendPugmarkTapped("preferences_pugmark")
    }

    companion object {
        fun newInstance(actionPerformer: ActionPerformer): PreferencesPugmarkFragment {
            return PreferencesPugmarkFragment(actionPerformer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

}
