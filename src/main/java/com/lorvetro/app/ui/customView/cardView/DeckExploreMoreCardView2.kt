/*
 * Shows a deck-completion card that, on each selection, plays a tick animation, fades, slides and
 * grows the title, then fades and slides in the count, while a progress bar fills in small steps.
 * onSelectedChanged drives it. Selecting the card records `completed`, sends an analytics event
 * and calls startAnimations. Deselecting it cancels the coroutines and animators and hides
 * everything through resetAnimations. The title and number animations are chained by a listener on
 * the title fade. Once the bar is full, the progress coroutine either finishes the activity or
 * reports completion, depending on the card's explore style. bindData fills the texts once, when
 * the binding is inflated.
 */
package com.lorvetro.app.ui.customView.cardView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardDeckExploreMore2Binding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.deck.DeckExploreMoreCard2
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setFormattedTextForTenant
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextForTenant
import com.lorvetro.app.utils.extension.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeckExploreMoreCardView2(card: Card<*>?, cardActivity: CardActivity<*, *>) :
        CardView<CardDeckExploreMore2Binding, DeckExploreMoreCard2ViewModel>(cardActivity), DeckExploreMoreCardView2Navigator {

    override fun getLayoutId(): Int = R.layout.card_deck_explore_more_2

    /**
     * These sets are reused across selections: playTogether is called again on each start, and
     * resetAnimations cancels them if they are still running.
     */
    private val titleAnimatorSet = AnimatorSet()
    private val numberAnimatorSet = AnimatorSet()

    /**
     * Mirrors the latest selection; the progress coroutine reads it at the end, so a card that was
     * deselected in the meantime does nothing on completion.
     */
    private var completed = false

    /**
     * Kept so resetAnimations can cancel both the delayed title start and the progress loop.
     */
    private var titleJob: Job? = null
    private var progressJob: Job? = null

    companion object {}

    init {
        // The cast throws if card is null or of another type, so only DeckExploreMoreCard2
        // instances can back this view.
        viewModel.card = card as DeckExploreMoreCard2
        viewModel.cardData = viewModel.card.model
    }

    private fun startAnimations() {
        // An already playing tick is left to run rather than restarted.
        if (!binding.completionTick.isAnimating) {
            binding.completionTick.show()
            binding.completionTick.speed = 2F
            binding.completionTick.playAnimation()
        }

        binding.deckExploreMoreProgressBar.progress = 0
        binding.deckExploreMoreProgressBar.show()

        val completedTitleTextAlpha = ObjectAnimator.ofFloat(binding.completedDeckTitle, TextView.ALPHA, 0F, 1F)
        // Given one value, the slide runs from the current translation to -200; resetAnimations
        // puts it back to 0 so every run starts from the same place.
        val completedTitleTextSlide = ObjectAnimator.ofFloat(binding.completedDeckTitle, TextView.TRANSLATION_Y, -200F)

        val completedNumberAlpha = ObjectAnimator.ofFloat(binding.completedDeckNumber, TextView.ALPHA, 0F, 1F)
        val completedNumberSlide = ObjectAnimator.ofFloat(binding.completedDeckNumber, TextView.TRANSLATION_Y, -200F)

        // Animates by property name, so the animator calls TextView.setTextSize(float), whose unit
        // is scaled pixels.
        val completedTitleTextSize = ObjectAnimator.ofFloat(binding.completedDeckTitle, "textSize", 18F, 24F)

        completedTitleTextAlpha.duration = 650
        completedTitleTextSize.duration = 650
        completedTitleTextSlide.duration = 650

        completedNumberAlpha.duration = 650
        completedNumberSlide.duration = 650

        // The title starts 500 ms late; cancelling titleJob during that wait keeps it from
        // starting at all.
        titleJob = viewModel.activity.lifecycleScope.launch {
            delay(500)

            titleAnimatorSet.playTogether(completedTitleTextAlpha, completedTitleTextSize, completedTitleTextSlide)
            titleAnimatorSet.start()
        }

        // The number set is started from the end of the title fade, so the count always follows
        // the title.
        completedTitleTextAlpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {

                binding.completedDeckTitle.show()

                numberAnimatorSet.playTogether(completedNumberAlpha, completedNumberSlide)
                numberAnimatorSet.start()
            }

            override fun onAnimationStart(animation: Animator) {
                binding.completedDeckTitle.show()
            }
        })

        completedNumberAlpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.completedDeckNumber.show()
            }

            override fun onAnimationStart(animation: Animator) {
                binding.completedDeckNumber.show()
            }
        })

        // With steps of 4, the bar reaches 2000 after 500 updates, with a 3 ms delay between
        // updates.
        binding.deckExploreMoreProgressBar.max = 2000
        progressJob = viewModel.activity.lifecycleScope.launch {
            var progress = 0
            // Trace: after k passes progress is 4k, so it hits 2000 at i = 1996. If no branch
            // breaks, the last pass (i = 2000) sets 2004, which the bar clamps, and the loop ends.
            for (i in 0..2000 step 4) {
                binding.deckExploreMoreProgressBar.progress = (progress + 4).also { progress = it }
                if (progress == 2000) {
                    // Only these two styles act at full progress; any other or null style leaves
                    // the full bar on screen.
                    when (viewModel.cardData?.exploreCardStyle) {
                        "EXPLORE_V3" -> {
                            if (completed) {
                                viewModel.activity.finish()
                            }
                            break
                        }
                        "EXPLORE_V4" -> {
                            if (completed) {
                                viewModel.activity.onDeckExploreMoreCompleted()
                            }
                            break
                        }
                    }
                }
                delay(3)
            }
        }
    }

    private fun resetAnimations() {
        titleJob?.cancel()
        progressJob?.cancel()
        if (binding.completionTick.isAnimating) {
            binding.completionTick.cancelAnimation()
        }
        if (titleAnimatorSet.isRunning) {
            titleAnimatorSet.cancel()
        }
        if (numberAnimatorSet.isRunning) {
            numberAnimatorSet.cancel()
        }
        // Restores the hidden, unshifted state that the next startAnimations run begins from.
        binding.completedDeckTitle.translationY = 0F
        binding.completedDeckTitle.alpha = 0F
        binding.completedDeckNumber.translationY = 0F
        binding.completedDeckNumber.alpha = 0F
        binding.completedDeckTitle.hide()
        binding.completedDeckNumber.hide()
        binding.completionTick.hide()
        binding.deckExploreMoreProgressBar.hide()
    }

    override fun onSelectedChanged(selected: Boolean) {
        // Set before either branch, so a running progress loop sees the current selection.
        completed = selected
        if (selected) {
            viewModel.analyticsManager.sendDeckExploreMoreShown(viewModel.cardData, viewModel.activity)
            startAnimations()
        } else {
            resetAnimations()
        }
    }

    override fun bindData() {
        binding.root.setBackgroundResourceForTheme(R.color.deck_explore_more_background, R.color.deck_explore_more_background_night)

        //set completed title
        binding.completedDeckTitle.setTextColorAttr(R.color.completed_deck_title_text, R.color.completed_deck_title_text_night)
        binding.completedDeckTitle.text = viewModel.cardData?.heading

        //set completed number
        if (viewModel.cardData?.content?.size != null && viewModel.cardData?.content?.size != 0) {
            binding.completedDeckNumber.setFormattedTextForTenant(
                viewModel.cardData?.getTenant() ?: Utils.getCurrentTenant(),
                R.string.completed_deck_count, viewModel.cardData?.content?.size!!, viewModel.cardData?.content?.size!!
            )
        }else {
            binding.completedDeckNumber.setTextForTenant(viewModel.cardData?.getTenant() ?: Utils.getCurrentTenant(),
            R.string.completed_deck_no_count)
        }
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): DeckExploreMoreCard2ViewModel {
        return DeckExploreMoreCard2ViewModel(this, cardActivity)
    }

    override fun inflateInternal(inflater: LayoutInflater, container: ViewGroup, attachToRoot: Boolean): CardDeckExploreMore2Binding {
        // bindData runs after the superclass inflates, because it reads binding.
        super.inflateInternal(inflater, container, attachToRoot)
        bindData()
        return binding
    }
}
