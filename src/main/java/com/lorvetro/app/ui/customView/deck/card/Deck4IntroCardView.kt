/*
 * Binds a deck intro card. bindCard puts the card data and intro text on a view model, loads the
 * foreground image for the current theme with Glide, picks a background, sets the button labels
 * and wires the accept and decline clicks to the caller's callbacks. createViewModel makes the
 * view model and keeps it in a field that bindCard reads, so it must run before binding. Each
 * click handler records the user's choice on the view model before it runs the callback.
 */
package com.lorvetro.app.ui.customView.deck.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import base.BaseCardView
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.network.models.deck.StaticCardData
import databinding.CardViewDeck4IntroBinding
import deck.Deck4IntroCardNavigator
import deck.Deck4IntroCardViewModel
import helpers.TextHelper
import utils.ThemeUtils

class Deck4IntroCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView<CardViewDeck4IntroBinding, Deck4IntroCardViewModel>(context, attrs, defStyleAttr), Deck4IntroCardNavigator {


    var viewModel: Deck4IntroCardViewModel? = null

    /**
     * Keeps the new view model in the field as well as returning it, because bindCard reaches it
     * only through that field.
     */
    override fun createViewModel(): Deck4IntroCardViewModel {
        return Deck4IntroCardViewModel(this, context).also {
           viewModel = it
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.card_view_deck_4_intro
    }

    fun bindCard(
        card: StaticCardData?,
        deckCard: DeckCardData?,
        text: String?,
        onAcceptBtnClick: () -> Unit,
        onDeclineBtnClick: () -> Unit,
    ) {
        viewModel.cardData = deckCard
        viewModel.introText = text

        val introImgView = binding.imgIntro
        // Dark mode takes darkModeImage for the foreground; light mode takes image.
        val isDarkModeOn = ThemeUtils.isDarkMode()
        (if (isDarkModeOn) card?.darkModeImage else card?.image).let { url ->
            Glide.with(introImgView).load(url).into(introImgView)
        }

        // Background priority for each theme is image, then color, then the bundled cream
        // drawable. For example, in dark mode with no darkModeBackgroundImage and a
        // darkModeBackgroundColor of "#1A1A1A", only bgColorView is painted.
        if (ThemeUtils.isDarkMode()) {
            val introBgImg = card?.darkModeBackgroundImage
            val introBgColor = card?.darkModeBackgroundColor
            if (introBgImg != null) {
                introBgImg.let { url ->
                    val introBgImgView = binding.imgIntroBg
                    Glide.with(introBgImgView).load(url).into(introBgImgView)
                }
            } else if (introBgColor != null) {
                // Color.parseColor throws IllegalArgumentException if the string is not a
                // recognized color format.
                binding.bgColorView.setBackgroundColor(Color.parseColor(introBgColor))
            } else {
                binding.imgIntroBg.setImageResource(R.drawable.deck_4_cream_bg)
            }
        } else {
            val introBgImg = card?.backgroundImage
            val introBgColor = card?.backgroundColor
            if (introBgImg != null) {
                introBgImg.let { url ->
                    val introBgImgView = binding.imgIntroBg
                    Glide.with(introBgImgView).load(url).into(introBgImgView)
                }
            } else if (introBgColor != null) {
                binding.bgColorView.setBackgroundColor(Color.parseColor(introBgColor))
            } else {
                binding.imgIntroBg.setImageResource(R.drawable.deck_4_cream_bg)
            }
        }

        val color = viewModel.resources.getColor(R.color.black_050505)
        TextHelper.setText(binding.btnAccept, card?.buttonText)
        TextHelper.setText(binding.txtBtnDecline, card?.subButtonText)

        binding.txtBtnDecline.setTextColor(color)

        // Accept hides the whole card before its callback, while decline leaves the card visible.
        // Both set declined first, so the callback sees the current choice.
        binding.btnAccept.setOnClickListener {
            binding.root.visibility = GONE
            viewModel.declined = false
            onAcceptBtnClick()
        }

        binding.txtBtnDecline.setOnClickListener {
            viewModel.declined = true
            onDeclineBtnClick()
        }

    }
}
