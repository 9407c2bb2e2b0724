/*
 * Fills a footer call-to-action banner from a card: headline text, button label, optional colors
 * and a logo image. setup acts only on VideoNewsCardData and NewsCardData, copying the same footer
 * fields from each in the same way. Any other CardData leaves the views as they were. A color is
 * applied only when it is non-null and non-blank, so a missing color keeps whatever the view
 * already had, including one set by an earlier setup call. The view model is created with this
 * view as its navigator.
 */
package com.lorvetro.app.ui.customView.bannerCta

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.BannerCtaViewBinding
import com.lorvetro.app.models.NewsCardData
import com.lorvetro.app.models.VideoNewsCardData
import com.lorvetro.app.models.cards.CardData
import com.lorvetro.app.ui.base.BaseConstraintLayout

class BannerCTAView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        BaseConstraintLayout<BannerCtaViewBinding, BannerCTAViewModel>(context, attrs, defStyleAttr),
        BannerCTAViewNavigator{
    override fun getLayoutId() = R.layout.banner_cta_view

    override fun createViewModel() = BannerCTAViewModel(this, context)

    fun setup(data: CardData) {
        if (data is VideoNewsCardData) {
            binding.textView.text= data.footerHeadline
            binding.materialButton.text=data.footerBtnText
            data.footerBtnColor?.let {
                if (it.isNotBlank()) {
                    // Color.parseColor throws IllegalArgumentException for strings it cannot
                    // parse, such as one without a leading # or an unknown color name.
                    binding.materialButton.setTextColor(Color.parseColor(it))
                }
            }
            data.footerBtnBgColor?.let {
                if (it.isNotBlank()) {
                    binding.materialButton.setBackgroundColor(Color.parseColor(it))
                }
            }

            data.footerVideoBannerCtaBgColor?.let {
                if (it.isNotBlank()) {
                    binding.constraintLayout.setBackgroundColor(Color.parseColor(it))
                }
            }

            data.footerVideoBannerCtaTextColor?.let {
                if (it.isNotBlank()) {
                    binding.textView.setTextColor(Color.parseColor(it))
                }
            }

            // Glide ties the request to the logo view's lifecycle, center-crops the image and
            // loads it asynchronously into that same view.
            Glide.with(binding.footerLogoImage)
                .load(data.footerLogo)
                .centerCrop()
                .into(binding.footerLogoImage)

        } else if (data is NewsCardData) {
            // This branch uses the same mapping as the video branch, read from the NewsCardData
            // footer fields.
            binding.textView.text= data.footerHeadline
            binding.materialButton.text=data.footerBtnText
            data.footerBtnColor?.let {
                if (it.isNotBlank()) {
                    binding.materialButton.setTextColor(Color.parseColor(it))
                }
            }

            data.footerBtnBgColor?.let {
                if (it.isNotBlank()) {
                    binding.materialButton.setBackgroundColor(Color.parseColor(it))
                }
            }

            data.footerVideoBannerCtaBgColor?.let {
                if (it.isNotBlank()) {
                    binding.constraintLayout.setBackgroundColor(Color.parseColor(it))
                }
            }

            data.footerVideoBannerCtaTextColor?.let {
                if (it.isNotBlank()) {
                    binding.textView.setTextColor(Color.parseColor(it))
                }
            }
            Glide.with(binding.footerLogoImage)
                .load(data.footerLogo)
                .centerCrop()
                .into(binding.footerLogoImage)
        }
    }
}
