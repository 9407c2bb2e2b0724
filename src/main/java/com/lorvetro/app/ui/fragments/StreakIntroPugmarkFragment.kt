/*
 * Shows a streak intro with a themed looping Lottie animation, a title, a subtitle and one button.
 * onAttach injects dependencies before the view model is reached, and onViewCreated then fills in
 * the views. A click marks the pugmark as shown, asks the performer to dismiss the bottom sheet,
 * and posts CheckAndShowStreakAnimation on the bus.
 */
package com.lorvetro.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieDrawable
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.FragmentStreakIntroBinding
import com.lorvetro.app.events.CheckAndShowStreakAnimation
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseJetpackFragment
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

/**
 * Receives its ActionPerformer through the constructor and keeps it only there; create() builds it
 * the same way. One that the framework re-creates has none: its sheet then hides itself.
 */
class StreakIntroPugmarkFragment(private val actionPerformer: ActionPerformer? = null) : BaseJetpackFragment(R.layout.C2) {
    /**
     * The binding is usable only while the view exists, so bindViews is called from onViewCreated
     * and nowhere earlier.
     */
    private val binding by viewBinding(FragmentStreakIntroBinding::bind)
    /**
     * Created lazily with viewModelFactory, which is only set once onAttach has run the injection.
     */
    private val viewModel: StreakIntroPugmarkFragmentVM by viewModels { viewModelFactory }

    companion object {
        fun create(actionPerformer: ActionPerformer) = StreakIntroPugmarkFragment(actionPerformer);
    }


    private fun bindViews() {
        with(binding) {
            // Read once for each view creation, so a theme change takes effect only when the view
            // is rebuilt.
            val isNightModeSelected = viewModel.preferenceManager.isNightMode

            root.setBackgroundResourceForTheme(R.color.x8, R.color.q2)

            if (isNightModeSelected) {
                animationView.setAnimation(R.raw.q)
            } else {
                animationView.setAnimation(R.raw.p)
            }
            // 0.50f plays the animation at half its normal speed.
            animationView.speed = 0.50f
            // RESTART only sets how a repeat begins; this code sets no repeat count.
            animationView.repeatMode = LottieDrawable.RESTART
            animationView.playAnimation()
            subtitleText.setTextResId(R.string.q3)
            titleText.setTextResId(R.string.w2)
            titleText.setTextColorAttr(R.color.r2, R.color.s2)
            actionButton.setTextResId(R.string.m8)
            actionButton.setOnClickListener {
                // Saved before the dismiss and the event, so anything reacting to them already
                // reads the pugmark as shown.
                viewModel.preferenceManager.setStreakPugmarkShown(true)
                // With a null performer nothing is dismissed, but the preference is still saved
                // and the event still posted.
                actionPerformer?.handleAction(Action.BaseBottomSheetDismiss)
                viewModel.rxBus.post(CheckAndShowStreakAnimation())
            }
        }
    }

    override fun onAttach(context: Context) {
        InShortsApp.getInstance().appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }
}
