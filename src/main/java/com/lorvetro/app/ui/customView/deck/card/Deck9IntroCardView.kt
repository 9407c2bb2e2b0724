/*
 * Renders an intro card for a deck from server-provided DynamicCardData and passes the user's
 * accept or decline choice back to the caller. bind first gives the card data, deck id and feed
 * flag to Deck9IntroCardViewModel, then styles the background, images and both buttons, so a later
 * click reports the right deck. Colors arrive as strings and go through parseColor; a dark-mode
 * variant is preferred only when dark mode is on, and a local color resource is used when nothing
 * parses. Both clicks call updateSubscription on the view model before the caller's callback runs.
 */
package com.lorvetro.app.ui.customView.deck.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewDeck9IntroBinding
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.network.models.deck.deckv3.DynamicCardData
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.loadDynamicImage
import com.lorvetro.app.utils.extension.show

class Deck9IntroCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFrameLayout<CardViewDeck9IntroBinding, Deck9IntroCardViewModel>(
    context, attrs, defStyleAttr
), Deck9IntroCardViewNavigator {

    override fun getLayoutId(): Int {
        return R.layout.M0
    }

    override fun createViewModel(): Deck9IntroCardViewModel {
        return Deck9IntroCardViewModel(this, context)
    }

    fun bind(
        item: DynamicCardData?,
        cardData: DeckCardData?,
        deckId: String?,
        onAcceptBtnClick: () -> Unit,
        onDeclineBtnClick: () -> Unit,
        introFeed: Boolean
    ) {
        // A null item hides the whole view and returns before the view model is updated, so the
        // values from an earlier bind stay in place.
        if (item == null) {
            this.hide()
            return
        }
        this.show()
        binding.root.show()
        viewModel.setCardData(cardData)
        viewModel.setDeckId(deckId)
        viewModel.setIntroFeed(introFeed)

        setupBackground(item)
        setupIntroImage(item)
        setupAcceptButton(item.button)
        setupDeclineButton(item.subButton, onDeclineBtnClick)

        // The accept listener is set here rather than in setupAcceptButton; it hides the card
        // root, sends updateSubscription(false), then runs the caller's callback.
        binding.btnAccept.setOnClickListener {
            binding.root.hide()

            viewModel.updateSubscription(false)

            onAcceptBtnClick()
        }
    }

    private fun setupBackground(item: DynamicCardData) {
        val finalBg = resolveColor(
            item.backgroundColor,
            item.darkModeBackgroundColor,
            R.color.T1
        )
        binding.viewBackground.setBackgroundColor(finalBg)

        // In dark mode the dark image is used when present and the light one otherwise; outside
        // dark mode the dark image is ignored.
        val finalBgImage: DynamicCardData.ImageData? =
            if (Utils.isDarkModeEnabled()) item.darkModeBackgroundImage ?: item.backgroundImage
            else item.backgroundImage

        // The image view is shown only when loadDynamicImage returns true and hidden otherwise.
        if (binding.imgIntroBg.loadDynamicImage(finalBgImage)) binding.imgIntroBg.show() else binding.imgIntroBg.hide()
    }

    private fun setupIntroImage(item: DynamicCardData) {
        val finalImage: DynamicCardData.ImageData? =
            if (Utils.isDarkModeEnabled()) item.darkModeImage ?: item.image
            else item.image

        if (binding.imgIntro.loadDynamicImage(finalImage)) binding.imgIntro.show() else binding.imgIntro.hide()
    }

    private fun setupAcceptButton(buttonItems: List<DynamicCardData.TitleData>?) {
        // Text
        val titleText = getTitleText(buttonItems).orEmpty()

        // The text color comes from the first non-null title's stylingData and falls back to
        // R.color.x8 when no color parses.
        val textColor = resolveTextColor(buttonItems, R.color.x8)

        // Background
        // If the button has a color from data -> use it, else fall back to the default color
        val finalButtonColor = resolveBackgroundColor(buttonItems, R.color.Z6)
        // Unlike the text color, the dark background falls back to the light backgroundColor
        // before the resource, so a title with only backgroundColor uses it in both modes.
        val finalButtonDarkModeColor = resolveDarkBackgroundColor(buttonItems, R.color.Z6)
        binding.btnAccept.setShadowColors(
            12f,
            R.color.x8,
            R.color.B,
        )
        binding.btnAccept.setBackgroundColors(
            12f,
            finalButtonColor,
            finalButtonDarkModeColor
        )
        binding.btnAccept.setPressedBackgroundColors(
            12f,
            finalButtonColor,
            finalButtonDarkModeColor
        )
        binding.btnAccept.setElevationForShadow(Utilities.dpIntToPx(3).toFloat())

        binding.btnAccept.setTitleCenterText(titleText)

        binding.btnAccept.setTitleCenterTextColor(textColor)
    }

    private fun setupDeclineButton(subButton: List<DynamicCardData.TitleData>?, onDeclineBtnClick: () -> Unit) {
        // This is built only to test for blank text; configureTitleTextView builds the same
        // spannable again to display it.
        val result = Utils.buildTitleSpannable(viewModel.context, subButton)
        if (result.isNullOrBlank()) {
            // Nothing to show: clear the text and make clicks do nothing
            binding.txtBtnDecline.text = ""
            // This replaces any listener left from an earlier bind, since the same view can be
            // bound again.
            binding.txtBtnDecline.setOnClickListener { }
            return
        }

        // Render decline text using the same “title text view styling” helper
        configureTitleTextView(binding.txtBtnDecline, subButton)

        binding.txtBtnDecline.setOnClickListener {
            viewModel.updateSubscription(true)
            onDeclineBtnClick()
        }
    }

    // For decline styling: sets the text, optional text size from stylingData and background color
    private fun configureTitleTextView(tv: TextView, titles: List<DynamicCardData.TitleData>?) {
        tv.text = Utils.buildTitleSpannable(viewModel.context, titles)

        // Only the first non-null title supplies the text size and background; later titles
        // contribute text only.
        val baseTitle = titles?.filterNotNull()?.firstOrNull()

        // The textSize is read as sp, so a value of 14 becomes 14sp.
        baseTitle?.stylingData?.textSize?.let { tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }

        // Background color if provided (handles dark mode too)
        val bg = pickColor(baseTitle?.backgroundColor, baseTitle?.darkModeBackgroundColor)
        bg?.let { tv.setBackgroundColor(it) }
    }

    private fun pickColor(lightColor: String?, darkColor: String?): Int? {
        // The dark string wins whenever dark mode is on and it is non-null, even if it later fails
        // to parse: dark "abc" with light "#FFFFFF" gives null, not white.
        val color = if (Utils.isDarkModeEnabled() && darkColor != null) darkColor else lightColor
        return color?.let { parseColor(it) }
    }

    private fun resolveColor(lightColor: String?, darkColor: String?, colorRes: Int): Int {
        pickColor(lightColor, darkColor)?.let {
            return it
        }

        return ContextCompat.getColor(viewModel.context, colorRes)
    }

    private fun getTitleText(titles: List<DynamicCardData.TitleData>?): String? {
        // Texts are joined with no separator, so "Join" and " now" give "Join now"; an empty or
        // all-blank result becomes null, which the accept button shows as an empty title.
        return titles?.filterNotNull()
            ?.mapNotNull { it.text }
            ?.joinToString(separator = "")
            ?.takeIf { it.isNotBlank() }
    }

    private fun resolveTextColor(titles: List<DynamicCardData.TitleData>?, colorRes: Int): Int {
        val t = titles?.filterNotNull()?.firstOrNull()

        resolveColor(t?.stylingData?.color, t?.stylingData?.darkModeColor, colorRes).let {
            return it
        }
    }

    private fun resolveBackgroundColor(titles: List<DynamicCardData.TitleData>?, colorRes: Int): Int {
        val ts = titles?.filterNotNull()?.firstOrNull()

        val bg = ts?.backgroundColor?.let { parseColor(it) }
        if (bg != null) return bg

        return ContextCompat.getColor(viewModel.context, colorRes)
    }

    private fun resolveDarkBackgroundColor(titles: List<DynamicCardData.TitleData>?, colorRes: Int): Int {
        val ts = titles?.filterNotNull()?.firstOrNull()

        val bg = ts?.darkModeBackgroundColor?.let { parseColor(it) }
            ?: ts?.backgroundColor?.let { parseColor(it) }

        if (bg != null) return bg

        return ContextCompat.getColor(viewModel.context, colorRes)
    }

    /**
     * Any exception from Color.parseColor, such as one for an unknown name, becomes null so that
     * callers fall back to a resource color.
     */
    private fun parseColor(value: String): Int? = runCatching { Color.parseColor(value) }.getOrNull()
}
