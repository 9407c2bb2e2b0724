/*
 * Shows a feed-progress overlay whose texts depend on the type given at construction. The texts
 * are resolved per tenant and filled with the reset count from preferences, after which the
 * divider dims and the container fades in. closeAnimated fades the whole root out and then calls
 * the activity's back press to leave. Builder creates the view model before the fragment is
 * attached, so the view model is built with the application context.
 */
package com.lorvetro.app.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.databinding.FragmentFeedProgressPugmarkBinding
import com.lorvetro.app.ui.base.BaseFragment
import com.lorvetro.core.Tenant

/**
 * A type of "COMEBACK" selects the comeback texts and hides the pugmark image, and any other value
 * selects the default texts.
 */
class FeedProgressPugmarkFragment(private val type: String) :
    BaseFragment<FragmentFeedProgressPugmarkBinding, FeedProgressPugmarkFragmentVM>(),
    FeedProgressPugmarkNavigator {
    private var animatorSet: AnimatorSet? = null

    private fun updateContent() {
        if (type == "COMEBACK") {
            binding.pugmarkImage.visibility = View.GONE
            // Both branches format their title with cardsReadBeforeReset, so each chosen title
            // string is expected to hold one format argument.
            binding.progressCountText.setText(getTranslatedString(R.string.h5))
            binding.pugmarkTitleTextView.text = getString(
                getTranslatedString(R.string.j5),
                viewModel.preferenceManager.cardsReadBeforeReset
            )
        } else {
            binding.pugmarkImage.visibility = View.VISIBLE
            binding.progressCountText.setText(getTranslatedString(R.string.k5))
            binding.pugmarkTitleTextView.text = getString(
                getTranslatedString(R.string.i5),
                viewModel.preferenceManager.cardsReadBeforeReset
            )
        }
        animatorSet = AnimatorSet()
        animateShowSearchPugmarkB()
    }

    private fun animateHide() {
        // The previous set's listeners are detached so they cannot fire alongside the hide set,
        // but that set is not cancelled.
        animatorSet?.removeAllListeners()
        animatorSet = AnimatorSet()
        val fadeOut =
            ObjectAnimator.ofFloat(binding.root, View.ALPHA, 1f, 0f)
        fadeOut.duration = 300
        fadeOut.startDelay = 0
        fadeOut.interpolator = FullStoryPugmarkFragment.linearInterpolator

        animatorSet?.playTogether(fadeOut)
        animatorSet?.addListener(object : AnimatorListenerAdapter() {
            // A cancel is routed to onAnimationEnd, so the screen still leaves when the fade-out
            // is interrupted.
            override fun onAnimationCancel(animation: Animator) {
                onAnimationEnd(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                // The activity is null once the fragment is detached, and then the back press is
                // skipped.
                val componentActivity = activity
                componentActivity?.onBackPressed()
            }
        })
        animatorSet?.start()
    }

    private fun animateShowSearchPugmarkB() {
        animatorSet = AnimatorSet()
        val dimBackgroundIn =
            ObjectAnimator.ofFloat(binding.divider, View.ALPHA, 0.2f, 0.6f)
        dimBackgroundIn.duration = 300
        dimBackgroundIn.startDelay = 0
        dimBackgroundIn.interpolator = FullStoryPugmarkFragment.decelerateInterpolator

        val fadeIn =
            ObjectAnimator.ofFloat(binding.pugmarkContainerView, View.ALPHA, 0f, 1f)
        fadeIn.duration = 300
        fadeIn.startDelay = 0
        fadeIn.interpolator = FullStoryPugmarkFragment.linearInterpolator

        animatorSet!!.playTogether(dimBackgroundIn, fadeIn)
        animatorSet!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                onAnimationEnd(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
            }
        })
        animatorSet!!.start()
    }

    // Resolves the string resource variant for the current tenant
    private fun getTranslatedString(key: Int): Int {
        // Both the tenant and the context come from the view model, so this requires viewModel to
        // be set.
        val tenant = viewModel.preferenceManager.tenant
        return Utilities.getResourceIdForTenant(viewModel.context, tenant, key)
    }

    override fun closeAnimated() {
        animateHide()
    }

    override fun onDismissed() {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The texts and the show animation start when the view is created, so the overlay animates
        // in on each view creation.
        updateContent()
        return binding.root
    }

    override fun getLayoutId(): Int = R.layout.i2

    // Builder.build calls this before the fragment is attached, so the context is the application.
    override fun createViewModel(): FeedProgressPugmarkFragmentVM {
        return FeedProgressPugmarkFragmentVM(
            this,
            InShortsApp.getInstance(),
            activity
        )
    }

    class Builder {
        fun build(type: String): FeedProgressPugmarkFragment {
            val fullStoryPugmarkFragment = FeedProgressPugmarkFragment(type)
            // The null check keeps any view model already assigned instead of replacing it.
            if (fullStoryPugmarkFragment.viewModel == null) {
                fullStoryPugmarkFragment.viewModel =
                    fullStoryPugmarkFragment.createViewModel()
            }
            return fullStoryPugmarkFragment
        }
    }
}
