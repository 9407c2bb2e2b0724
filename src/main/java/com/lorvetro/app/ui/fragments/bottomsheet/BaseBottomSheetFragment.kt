/*
 * Hosts a caller-supplied fragment inside a themed bottom sheet and fades the sheet in and out.
 * Callers create it with newInstance and then set the content fragment and close-button choice
 * through the setters. The setters must run before the view exists, because onViewCreated reads
 * them in setupViews. A dismiss action, a divider touch, a missing content fragment or a failed
 * transaction each go through animateHide, whose end callback presses back on the activity.
 */
package com.lorvetro.app.ui.fragments.bottomsheet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.FragmentBaseBottomSheetBinding
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseJetpackBottomSheetDialogFragment
import com.lorvetro.app.utils.extension.loadThemeImage
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.core.utility.LogUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class BaseBottomSheetFragment : BaseJetpackBottomSheetDialogFragment(R.layout.c2), ActionPerformer {

    private val binding by viewBinding(FragmentBaseBottomSheetBinding::bind)

    private val viewModel: BaseBottomSheetFragmentVM by viewModels { viewModelFactory }

    /**
     * This is nullable, and setupViews treats null the same as false, so the close icon stays
     * hidden.
     */
    private var closeButtonVisible: Boolean? = false
    /**
     * This is a plain field rather than an argument; if it is still null when the view is created,
     * the sheet fades out straight away.
     */
    private var contentFragment: Fragment? = null

    private var animatorSet: AnimatorSet? = null

    companion object {
        private val linearInterpolator = LinearInterpolator()
        private val decelerateInterpolator = DecelerateInterpolator(4f)
        fun newInstance(fragmentTag: String): BaseBottomSheetFragment =
            BaseBottomSheetFragment().apply {
                arguments =
                    bundleOf("fragment_tag" to fragmentTag)
            }
    }

    override fun handleAction(action: Action) {
        when (action) {
            is Action.BaseBottomSheetDismiss -> {
                animateHide()
            }
            else -> {
                // Do nothing
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are in place before the base
        // class's attach logic runs.
        InShortsApp.getInstance().appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // If setupViews already began a hide, this drops the reference to that set without
        // removing its listener, so its back press still fires.
        animatorSet = AnimatorSet()
        animateShowPugmark()
    }

    private fun onCloseClicked(view: View) {
        // Reaching parentFragmentManager can throw when the fragment is no longer attached; any
        // such error is only logged.
        dismiss()
        try {
            parentFragmentManager.popBackStack()
        } catch (e: Throwable) {
            LogUtils.logDebug(BaseBottomSheetFragment::class.java.simpleName, e.message)
        }
    }

    private fun onBottomSheetTouch(view: View, event: MotionEvent): Boolean {
        // This runs for every event, so a DOWN, a MOVE and an UP each restart the fade. Because
        // animateHide strips the older sets' listeners, only the last set presses back. Returning
        // true consumes the touch.
        animateHide()
        return true
    }

    private fun setupViews() = with(binding) {
        contentFragment?.let { contentFragment ->
            try {
                with(childFragmentManager.beginTransaction()) {
                    replace(R.id.j7, contentFragment)
                    commit()
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                animateHide()
            }
        } ?: animateHide()
        baseBottomSheet.setBackgroundResourceForTheme(
            R.drawable.c, R.drawable.d
        )
        if (closeButtonVisible == true) {
            ivClose.visibility = View.VISIBLE
            ivClose.loadThemeImage(R.drawable.W0, R.drawable.V0)
        } else {
            ivClose.visibility = View.GONE
        }
        ivClose.setOnClickListener(::onCloseClicked)
        dividerView.setOnTouchListener(::onBottomSheetTouch)
    }

    private fun animateHide() {
        // Removing the previous set's listeners stops a hide already in progress from also calling
        // onBackPressed.
        animatorSet?.removeAllListeners()
        animatorSet = AnimatorSet().apply {
            val alphaAnimation = ObjectAnimator.ofFloat(
                binding
                    .contentLayout,
                View.ALPHA,
                1f,
                0f
            ).apply {
                duration = 300
                startDelay = 0
                interpolator = linearInterpolator
            }
            playTogether(alphaAnimation)
            addListener(object : AnimatorListenerAdapter() {
                // Cancelling counts as finishing, so a cancelled fade still leaves through
                // onBackPressed.
                override fun onAnimationCancel(animation: Animator) {
                    onAnimationEnd(animation)
                }

                // A host that is not a ComponentActivity gets no back press, so the sheet stays
                // open with its content at zero alpha.
                override fun onAnimationEnd(animation: Animator) {
                    (activity as? ComponentActivity)?.onBackPressed()
                }
            })
            start()
        }
    }

    private fun animateShowPugmark() {
        animatorSet = AnimatorSet().apply {
            // Over 300 ms, dividerView goes from 0.2 to 0.6 alpha, fast at first under the
            // factor-4 decelerate curve. At the same time, baseBottomSheet fades in linearly from
            // 0 to 1.
            val alphaAnimationPugmark = ObjectAnimator.ofFloat(
                binding.dividerView,
                View.ALPHA,
                0.2f,
                0.6f
            ).apply {
                duration = 300
                startDelay = 0
                interpolator = decelerateInterpolator
            }
            val alphaAnimationTitle = ObjectAnimator.ofFloat(
                binding.baseBottomSheet,
                View.ALPHA,
                0f,
                1f
            ).apply {
                duration = 300
                startDelay = 0
                interpolator = linearInterpolator
            }
            playTogether(
                alphaAnimationPugmark,
                alphaAnimationTitle
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    onAnimationEnd(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                }
            })
            start()
        }
    }

    fun setContentFragment(fragment: Fragment) {
        contentFragment = fragment
    }

    fun setCloseButtonVisible(visible: Boolean) {
        closeButtonVisible = visible
    }
}
