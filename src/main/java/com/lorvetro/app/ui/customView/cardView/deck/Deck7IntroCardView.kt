/*
 * Shows a deck intro card built from static card data, choosing light or dark images and
 * backgrounds by the current dark mode setting. The view creates its own view model and passes
 * itself as the navigator. setup copies the deck data, source and feed flag into that view model,
 * which reads them when the card is tapped. A tap hides the card, sends a deck state update with
 * subscribed set to false, and then runs the caller's callback.
 */
package com.lorvetro.app.ui.customView.cardView.deck

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewDeck7IntroBinding
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.ui.customView.cardView.Deck5CoverCardView
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class Deck7IntroCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseFrameLayout<CardViewDeck7IntroBinding, Deck7IntroCardViewModel>(
        context,
        attrs,
        defStyleAttr
    ), Deck7IntroCardViewNavigator {
    override fun getLayoutId(): Int {
        return R.layout.J0
    }

    override fun createViewModel(): Deck7IntroCardViewModel {
        return Deck7IntroCardViewModel(this, context)
    }

    /**
     * Call setup before the user can tap, because the tap handler relies on the view model fields
     * assigned here. The introFeed value picks which state label the update sends.
     */
    fun setup(data: StaticCardData?, deckCardData: DeckCardData?, source: String?,
        onAcceptBtnClick: () -> Unit, introFeed: Boolean) {
        viewModel.deckCardData = deckCardData
        viewModel.source = source
        viewModel.introFeed = introFeed
        binding.imageView1.let {
            val isDark = Utils.isDarkModeEnabled()
            // In dark mode the dark image is loaded, even if it is null while the light image
            // exists.
            Glide.with(it).load(if (isDark) data?.darkModeImage else data?.image).into(it)
        }
        Deck5CoverCardView.setTextWithColors(binding.titleText, data?.buttonText)

        // Both branches use the same order of preference: background image, then background color,
        // then the F color resource on imageView2. For example, in dark mode with no dark
        // background image and a dark color of "#101010", the color is set on carbonLayout and
        // imageView2 is not changed.
        if (Utils.isDarkModeEnabled()) {
            //set background image
            val backgroundImage = data?.darkModeBackgroundImage
            val backgroundColor = data?.darkModeBackgroundColor

            if (backgroundImage != null) {
                //set image
                binding.imageView2.let {
                    Glide.with(it).load(backgroundImage).into(it)
                }
            } else if (backgroundColor != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and that exception leaves setup before the click listener is set.
                val color = Color.parseColor(backgroundColor)
                binding.carbonLayout.setBackgroundColor(color)
            } else {
                binding.imageView2.setImageResource(R.color.F)
            }
        } else {
            //set background image
            val backgroundImage = data?.backgroundImage
            val backgroundColor = data?.backgroundColor

            if (backgroundImage != null) {
                //set image
                binding.imageView2.let {
                    Glide.with(it).load(backgroundImage).into(it)
                }
            } else if (backgroundColor != null) {
                val color = Color.parseColor(backgroundColor)
                binding.carbonLayout.setBackgroundColor(color)
            } else {
                binding.imageView2.setImageResource(R.color.F)
            }
        }

        // Handle the accept button click
        binding.cardLayout.setOnClickListener {
            // The card hides itself first, and the state update and the callback run after it. The
            // update runs on a background thread, so it may still be in flight when
            // onAcceptBtnClick returns.
            binding.root.hide()
            viewModel.subscribeIntroStatus(false)
            onAcceptBtnClick()
        }

        // The card background is built with an 8 dp-style corner radius and the F8 color scheme,
        // and the current dark mode flag is passed in.
        Utils.applySolidBackground(
            binding.cardLayout,
            CornerRadius(8f),
            ColorScheme(R.color.F8),
            0f,
            Utils.isDarkModeEnabled()
        )
    }
}
