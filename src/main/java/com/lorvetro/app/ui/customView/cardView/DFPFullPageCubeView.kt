/*
 * Shows a full-page ad card whose images sit in a ViewPager2 with a cube page transformer and move
 * to the next page on their own every three seconds, plus an optional non-skippable overlay.
 * Inflation runs setupPager, which fills the view model's count and position and schedules
 * CubeRunnable on a main-thread Handler. The runnable and the page callback share that view model
 * and that one handler. Visibility and selection events call updateCubeVisibility, which shows the
 * overlay only for a non-skip ad not yet shown. The overlay reports back through two callbacks
 * that set hasShown and switch paging on or off in HomeActivity.
 */
package com.lorvetro.app.ui.customView.cardView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.ads.models.FullPageAdCustom
import com.lorvetro.app.databinding.CardDfpFullpageCubeBinding
import com.lorvetro.app.models.cards.AdCard
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.adapters.FullPageCubeAdsAdapter
import com.lorvetro.app.ui.animation.transformers.BottomBarCubeAdsTransformer

class DFPFullPageCubeView(card: Card<*>, activity: CardActivity<*, *>) : CardView<CardDfpFullpageCubeBinding, DFPFullPageCubeViewModel>(
    activity
), DFPFullPageCubeViewNavigator {
    /**
     * Created on first use on the main looper, so the runnable's pager calls run on the UI thread;
     * removeCallbacks(runnable) on it drops every pending advance at once.
     */
    val handler: Handler by lazy { createHandler() }
    /**
     * One runnable instance is reused, so removeCallbacks finds the posts made by setupPager, by
     * the page callback and by the runnable itself.
     */
    private val runnable by lazy { CubeRunnable(this) }
    /**
     * Set to true once the overlay reports it was shown and never reset, so later visible calls
     * keep the non-skippable layout hidden.
     */
    private var hasShown = false

    init {
        // The cast throws unless the card is an AdCard; every later read of viewModel.card relies
        // on this assignment.
        viewModel.card = card as AdCard
        bindData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        updateCubeVisibility(false)
    }

    override fun onVisible() {
        // Cancels any pending auto-advance; it is scheduled again only by the next scroll of the
        // pager that is not a fake drag.
        handler.removeCallbacks(runnable)
        super.onVisible()
        updateCubeVisibility(true)
    }

    override fun onSelectedChanged(isSelected: Boolean) {
        super.onSelectedChanged(isSelected)
        updateCubeVisibility(isSelected)
    }

    /**
     * These two lambdas are initialized after the init block runs, because Kotlin runs
     * initializers in declaration order, so init and bindData must not use them.
     */
    private val onBottomBarVisibility: (Boolean?) -> Unit = { onHomeBarVisibilityChanged(it) }
    private val onCubeToggle: (Boolean?, Boolean?) -> Unit = { isVisible: Boolean?, shown: Boolean? ->
        onCubeStateChanged(
            isVisible,
            shown
        )
    }

    private fun onCubeStateChanged(isVisible: Boolean?, shown: Boolean?) {
        // Only true sets the flag; false or null leave it as it is.
        if (shown == true) hasShown = true
        // A null isVisible counts as hidden.
        binding.nonSkippableLayout.visibility = if (isVisible == true) View.VISIBLE else View.GONE
    }

    private fun onHomeBarVisibilityChanged(isVisible: Boolean?) {
        // Requires the host activity to be a HomeActivity; the cast throws otherwise.
        val activity = viewModel.activity as HomeActivity
        if (isVisible == true) {
            activity.enablePaging()
        } else {
            activity.disablePaging()
        }
    }

    private fun updateCubeVisibility(isVisible: Boolean) {
        val ad = viewModel.card.ad as FullPageAdCustom
        if (isVisible) {
            // Example: a non-skip ad that has not reported being shown gets the overlay and
            // configure(true, ...); once hasShown is true, the same call just hides the overlay.
            if (ad.isNonSkipAd && !hasShown) {
                binding.nonSkippableLayout.visibility = View.VISIBLE
                // Hands over onBottomBarVisibility and onCubeToggle, which route back into
                // onHomeBarVisibilityChanged and onCubeStateChanged.
                binding.nonSkippableLayout.configure(
                    true, ad.nonSkipAdDuration, ad.nonSkipAdText, onBottomBarVisibility, onCubeToggle
                )
            } else binding.nonSkippableLayout.visibility = View.GONE
        } else {
            binding.nonSkippableLayout.visibility = View.GONE
            // Every hide calls configure with false, even after hasShown is set.
            binding.nonSkippableLayout.configure(
                false, ad.nonSkipAdDuration, ad.nonSkipAdText, onBottomBarVisibility, onCubeToggle
            )
        }
    }

    private fun createHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    override fun getLayoutId(): Int {
        return R.layout.T
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): DFPFullPageCubeViewModel {
        return DFPFullPageCubeViewModel(this, cardActivity)
    }

    private fun setupPager() {
        // images and deeplinks are comma-separated strings: for "a.png,b.png,c.png" count becomes
        // 3. Null images leave count at -1 and the pager unset, and no auto-advance is scheduled;
        // missing deeplinks become an empty list.
        val custom = viewModel.card.ad as FullPageAdCustom
        val images = custom.images?.split(",")
        val links = custom.deeplinks?.split(",") ?: emptyList()
        val isEnableUserSwipe = custom.isEnableUserSwipe
        if (images != null) {
            viewModel.count = images.size
            binding.pager.visibility = View.VISIBLE
            // This flag only governs user swipes; auto-advance uses fake drags, which ViewPager2
            // allows even with user input disabled.
            binding.pager.isUserInputEnabled = isEnableUserSwipe
            val adapter = FullPageCubeAdsAdapter(viewModel.activity, custom, images, links)
            binding.pager.adapter = adapter

            binding.pager.setPageTransformer(BottomBarCubeAdsTransformer())
            val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Scroll events from the runnable's own fake drag are skipped, so only other
                    // scrolls, including setCurrentItem, restart the three-second timer; removing
                    // first leaves a single pending post.
                    if (!binding.pager.isFakeDragging) {
                        handler.removeCallbacks(runnable)
                        handler.postDelayed(runnable, 3000)
                    }
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the view model's position in step with swipes, so the runnable
                    // advances from the page actually shown.
                    viewModel.position = position
                    super.onPageSelected(position)
                }
            }
            binding.pager.registerOnPageChangeCallback(onPageChangeCallback)
            // First auto-advance, three seconds after the pager is set up.
            handler.postDelayed(runnable, 3000)
        }
    }

    override fun inflateInternal(inflater: LayoutInflater?, container: ViewGroup?, attachToRoot: Boolean): CardDfpFullpageCubeBinding {
        // super must run first to create binding, which setupPager reads.
        super.inflateInternal(inflater, container, attachToRoot)
        setupPager()
        return binding
    }

    override fun bindData() {}

    // Advances the pager every few seconds, animating non-wrapping steps as a fake drag
    private class CubeRunnable(private val view: DFPFullPageCubeView) : Runnable {
        private var lastOffset = 0
        override fun run() {
            val viewModel = view.viewModel
            // count stays -1 when no images were parsed; then the runnable does nothing and does
            // not reschedule itself.
            if (viewModel.count != -1) {
                // increment position
                if (viewModel.position + 1 > viewModel.count - 1) {
                    viewModel.position = 0
                } else {
                    viewModel.position = viewModel.position + 1
                }
                if (viewModel.position == 0) {
                    // Ends a drag still in progress before jumping back to the first page.
                    if (view.binding.pager.isFakeDragging) {
                        view.binding.pager.endFakeDrag()
                    }
                    view.binding.pager
                        .setCurrentItem(viewModel.position)

                } else {
                    // Animates from 0 to the screen's short side in pixels over 750 ms. Each
                    // update drags by the change since the last value, negated so the pager moves
                    // toward the next page. Example: values 0, 300, 720 give drags of -300 and
                    // then -420.
                    val animator = ValueAnimator.ofInt(0, InShortsApp.getScreenShortSidePx())
                    // Reset on each run because the field outlives a single animation.
                    lastOffset = 0
                    animator.addUpdateListener {
                        val currentValue = animator.animatedValue as Int
                        val currentOffset = currentValue - lastOffset
                        view.binding.pager
                            .fakeDragBy(-1 * currentOffset.toFloat())
                        lastOffset = currentValue
                    }
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            // Guards against beginning a second fake drag while one is already
                            // active.
                            if (!view.binding.pager.isFakeDragging) {
                                view.binding.pager
                                    .beginFakeDrag()
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            if (view.binding.pager.isFakeDragging) {
                                view.binding.pager
                                    .endFakeDrag()
                            }
                        }
                    })
                    animator.interpolator = animator.interpolator
                    animator.duration = 750
                    animator.start()
                }
                // Reschedules itself after three seconds on both branches, timed from this run
                // rather than from the end of the animation.
                view.handler.postDelayed(this, 3000)
            }
        }
    }

    companion object
}
