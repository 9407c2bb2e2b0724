/*
 * Renders a deck intro card whose images, background and button texts come from a StaticCardData,
 * choosing dark-mode variants when Utils reports dark mode. setup copies the deck data, card id
 * and feed flag into the view model before wiring clicks, because both click handlers call
 * saveIntroChoice, which reads those fields. Accept hides the card, records false and then runs
 * the caller's callback; decline records true and runs its callback without hiding the card.
 */
package com.lorvetro.app.ui.customView.deck.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewDeck4And6IntroBinding
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.ui.customView.cardView.Deck5CoverCardView
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide

class Deck4And6IntroCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFrameLayout<CardViewDeck4And6IntroBinding, Deck4and6IntroCardViewModel>(context, attrs, defStyleAttr),
    Deck4and6IntroCardViewNavigator {

    override fun getLayoutId(): Int {
        return R.layout.card_view_deck4_and6_intro
    }

    override fun createViewModel() = Deck4and6IntroCardViewModel(this, context)

    fun setup(
        data: StaticCardData?,
        deckCardData: DeckCardData?,
        cardId:String?,
        onAcceptBtnClick: () -> Unit,
        onDeclineBtnClick: () -> Unit,
        isIntroFeed: Boolean
    ) {
        viewModel.deckCardData = deckCardData
        viewModel.cardId = cardId
        viewModel.isIntroFeed = isIntroFeed
        val imgIntro = binding.imgIntro
        (if (Utils.isDarkModeEnabled()) {
            // When data is null the load receives null, since the safe call yields null rather
            // than skipping the request.
            Glide.with(imgIntro).load(data?.darkModeImage)
        } else {
            Glide.with(imgIntro).load(data?.image)
        }).into(imgIntro)

        // Background precedence is image first, then solid color, then the bundled drawable; for
        // example, with no image but a color set, only the root layout color changes and
        // imgIntroBg is left untouched.
        if (Utils.isDarkModeEnabled()){
            if (data?.darkModeBackgroundImage != null) {
                val imgIntroBg = binding.imgIntroBg
                (Glide.with(imgIntroBg).load(data.darkModeBackgroundImage)).
                into(imgIntroBg)
            } else if (data?.darkModeBackgroundColor != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a malformed color in the data makes setup fail here.
                binding.rootLayout.setBackgroundColor(Color.parseColor(data.darkModeBackgroundColor))
            } else {
                binding.imgIntroBg.setImageResource(R.drawable.deck_intro_bg)
            }
        }else{
            if (data?.backgroundImage != null) {
                val imgIntroBg = binding.imgIntroBg
                (Glide.with(imgIntroBg).load(data.backgroundImage)).
                into(imgIntroBg)
            } else if (data?.backgroundColor != null) {
                binding.rootLayout.setBackgroundColor(Color.parseColor(data.backgroundColor))
            } else {
                binding.imgIntroBg.setImageResource(R.drawable.deck_intro_bg)
            }

        }

        val declineTextColor = viewModel.context.getColor(R.color.deck_intro_decline_text)


        Deck5CoverCardView.setTextWithColors(
            binding.btnAccept,
            data?.buttonText
        )

        Deck5CoverCardView.setTextWithColors(
            binding.txtBtnDecline,
            data?.subButtonText
        )

        // Applied after setTextWithColors, so this is the last text color set on the decline view.
        binding.txtBtnDecline.setTextColor(declineTextColor)


        binding.btnAccept.setOnClickListener {
            binding.root.hide()
            viewModel.saveIntroChoice(false)
            onAcceptBtnClick.invoke()
        }

        binding.txtBtnDecline.setOnClickListener {
            viewModel.saveIntroChoice(true)
            onDeclineBtnClick.invoke()
        }


    }

}
