/*
 * Renders an intro card for a deck with an image, a background, an accept button and an optional
 * decline text, and passes the user's choice to its view model. setup must run before either
 * button is tapped: it stores the card data, content id and feed flag on the view model, loads
 * images picked by the dark-mode setting and wires both click listeners. Each tap calls
 * submitIntroChoice on the view model and then the caller's callback; the accept path also hides
 * the whole card first.
 */
package com.lorvetro.app.ui.customView.deck.card

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewDeck5IntroBinding
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.ui.customView.cardView.Deck5CoverCardView
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show

class Deck5IntroCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameLayout<CardViewDeck5IntroBinding, Deck5IntroCardViewModel>(context, attrs, defStyleAttr),
    Deck5IntroCardViewNavigator {

    override fun getLayoutId() = R.layout.card_view_deck5_intro

    override fun createViewModel() = Deck5IntroCardViewModel(this, context)

    fun setup(
        staticCardData: StaticCardData?,
        deckCardData: DeckCardData?,
        contentId: String?,
        onAcceptBtnClick: () -> Unit,
        onDeclineBtnClick: () -> Unit,
        fromFeed: Boolean
    ) {
        // These are stored before any listener is wired because both click handlers call
        // submitIntroChoice, which reads them at tap time.
        viewModel.cardData = deckCardData
        viewModel.contentId = contentId
        viewModel.fromFeed = fromFeed

        loadIntroImage(staticCardData?.image, staticCardData?.darkModeImage)

        // Both branches try the image URL first, then the color, then a bundled drawable; with
        // only a color, the root layout is painted and imgIntroBg keeps whatever it showed before.
        // For example, dark mode with no darkModeBackgroundImage but a darkModeBackgroundColor of
        // "#101010" paints the root layout.
        if (Utils.isDarkModeEnabled()) {
            val fallbackBG = binding.imgIntroBg
            val bgImageUrl = staticCardData?.darkModeBackgroundImage
            val bgColor = staticCardData?.darkModeBackgroundColor

            if (bgImageUrl != null) {
                Glide.with(fallbackBG).load(bgImageUrl).into(fallbackBG)
            } else if (bgColor != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a malformed color stops setup here.
                binding.rootLayout.setBackgroundColor(Color.parseColor(bgColor))
            } else {
                fallbackBG.setImageResource(R.drawable.rounded_16_bg_black_cover)
            }
        } else {
            val fallbackBG = binding.imgIntroBg
            val bgImageUrl = staticCardData?.backgroundImage
            val bgColor = staticCardData?.backgroundColor

            if (bgImageUrl != null) {
                Glide.with(fallbackBG).load(bgImageUrl).into(fallbackBG)
            } else if (bgColor != null) {
                binding.rootLayout.setBackgroundColor(Color.parseColor(bgColor))
            } else {
                fallbackBG.setImageResource(R.drawable.rounded_16_bg_black_cover)
            }
        }

        val btnTextColor = viewModel.context.getColor(R.color.neutral_150)
        val textView = binding.txtBtnDecline
        // The decline text view is made visible in every case; only its text and listener change
        // below.
        textView.show()

        if (!TextUtils.isEmpty(staticCardData?.subButtonText)) {
            Deck5CoverCardView.setTextWithColors(binding.txtBtnDecline, staticCardData?.subButtonText)
            binding.txtBtnDecline.setTextColor(btnTextColor)
            binding.txtBtnDecline.setOnClickListener {
                // The decline path reports true to the view model, and the accept path below
                // reports false.
                viewModel.submitIntroChoice(true)
                onDeclineBtnClick.invoke()
            }
        } else {
            // With no sub-button text, the view gets an empty string and a no-op listener, which
            // replaces any listener from an earlier setup call.
            Deck5CoverCardView.setTextWithColors(binding.txtBtnDecline, "")
            binding.txtBtnDecline.setOnClickListener {}
        }

        binding.actionButton.setOnClickListener {
            // The card hides itself before it reports the choice and runs the caller's callback.
            binding.root.visibility = View.GONE
            viewModel.submitIntroChoice(false)
            onAcceptBtnClick.invoke()
        }
        setupAcceptButton(staticCardData)
    }

    private fun setupAcceptButton(staticCardData: StaticCardData?) {
        binding.actionButton.updateBackgroundShadow(12f, R.color.accept_button_shadow, R.color.accept_button_shadow_edge)
        binding.actionButton.updateBottomView(12f, R.color.accept_button_bottom, R.color.accept_button_bottom)
        binding.actionButton.updateFrontView(12f, R.color.accept_button_front, R.color.accept_button_front)
        // The shadow elevation is 3 dp, converted to pixels for the current screen density.
        binding.actionButton.setElevationForShadow(Utilities.dpIntToPx(3).toFloat())

        binding.actionButton.setTitleCenterText(staticCardData?.buttonText)
    }

    private fun loadIntroImage(
        lightModeImage: String?,
        darkModeImage: String?
    ) {
        // Only the URL for the current theme is used; in dark mode a missing darkModeImage is not
        // replaced by the light one.
        val imageUrl = if (Utils.isDarkModeEnabled()) darkModeImage else lightModeImage
        val isValidImageUrl = !imageUrl.isNullOrBlank()

        // Show/hide loader based on URL validity
        if (isValidImageUrl) {
            binding.progressIntroImage.show()
        } else {
            binding.progressIntroImage.hide()
        }

        // A load is issued for blank URLs too; the listener is attached only when the spinner was
        // shown, because hiding it is the listener's only job.
        Glide.with(binding.imgIntro)
            .load(imageUrl)
            .let { requestBuilder ->
                if (isValidImageUrl) {
                    requestBuilder.addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false in both callbacks lets Glide finish the request
                            // normally, setting the image or error state on the target.
                            binding.progressIntroImage.hide()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressIntroImage.hide()
                            return false
                        }
                    })
                } else {
                    requestBuilder
                }
            }
            .into(binding.imgIntro)
    }
}
