/*
 * Shows a card that asks whether the user is interested in a vendor and binds it to a view model.
 * setup stores the card data and vendor on the view model, fills the label and two buttons with
 * tenant-specific text, and tags the card with analytics data. The two buttons act as an exclusive
 * pair, and each click forwards the choice to the view model. setBlurredBackground draws a blurred
 * copy of a drawable into the icon.
 */
package com.lorvetro.app.ui.customView.vendor.userinterest

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ViewVendorUserInterestBinding
import com.lorvetro.app.models.AdAnalyticsData
import com.lorvetro.app.models.cards.NewsCard
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.utils.extension.setFormattedTextForTenant
import com.lorvetro.app.utils.extension.setTextForTenant
import jp.wasabeef.glide.transformations.BlurTransformation

class VendorUserInterestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseFrameLayout<ViewVendorUserInterestBinding, VendorUserInterestViewModel>(
        context,
        attrs,
        defStyleAttr
    ),
    VendorUserInterestViewNavigator {

    /**
     * A dimmed, deselected look marks the option that was not chosen.
     */
    private fun setButtonUnselected(button: MaterialButton) {
        button.alpha = 0.5f
        button.isSelected = false
    }

    private fun setButtonSelected(button: MaterialButton) {
        button.alpha = 1f
        button.isSelected = true
    }

    override fun getLayoutId(): Int {
        return R.layout.i6
    }

    fun setup(newsCard: NewsCard) {
        val model = newsCard.model
        viewModel.newsCardData = model

        // Without vendor info setup stops here and leaves the texts, click listeners and analytics
        // data untouched.
        viewModel.vendorInfo = model.vendorInfo ?: return
        // getTenant reads newsCardData, so this must come after the assignment above.
        val tenant = viewModel.getTenant()

        binding.run {
            label.setFormattedTextForTenant(
                tenant,
                R.string.T8,
                viewModel.vendorInfo.name ?: ""
            )

            // Here we setup the primary button
            val primaryButton = binding.primaryButton
            val primaryButtonTitle = R.string.S8
            primaryButton.setTextForTenant(tenant, primaryButtonTitle)
            primaryButton.apply {
                // Alpha and selection are reset so that a previous choice does not persist if
                // setup runs again on this view.
                alpha = 1f
                isSelected = false
                setOnClickListener {
                    // Selecting this button dims the other one, and every click calls setInterest
                    // again, even a repeated click.
                    setButtonSelected(this)
                    setButtonUnselected(binding.secondaryButton)
                    viewModel.setInterest(true)
                }
            }

            // Here we setup the secondary button
            val secondaryButton = binding.secondaryButton
            val secondaryButtonTitle = R.string.U8
            secondaryButton.setTextForTenant(tenant, secondaryButtonTitle)
            secondaryButton.apply {
                alpha = 1f
                isSelected = false
                setOnClickListener {
                    setButtonSelected(this)
                    setButtonUnselected(binding.primaryButton)
                    viewModel.setInterest(false)
                }
            }

            // Records the vendor name and card id on the card, with the third field left null.
            newsCard.adAnalyticsData = AdAnalyticsData(
                "creator_interest_view",
                viewModel.vendorInfo.name,
                null,
                newsCard.id
            )
        }
    }

    override fun createViewModel(): VendorUserInterestViewModel {
        return VendorUserInterestViewModel(this, context)
    }

    fun setBlurredBackground(blurredBackground: Drawable?) {
        blurredBackground?.let {
            // A null drawable does nothing, and a GIF is skipped, so the icon keeps its current
            // image.
            if (it !is GifDrawable) {
                Glide.with(context)
                    .load(it)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(16, 8)))
                    .into(binding.icon)
            }
        }
    }
}
