/*
 * Shows a vendor's name and avatar in a themed row and can open that vendor's profile when tapped.
 * bind stores the vendor and source in the presenter before styling the row and loading the image.
 * The click handler later reads the vendor back from the presenter and has the presenter track the
 * click.
 */
package com.lorvetro.app.ui.customView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import ce.VendorInfoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.lorvetro.app.R
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.ui.activities.ProfileActivity
import lg.ColorUtils
import ng.ViewUtils
import xb.ThemeUtils
import ze.BaseView

class VendorInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<VendorInfoBinding, VendorInfoPresenter>(context, attrs, defStyleAttr), VendorInfoContract {

    override fun getLayoutId(): Int = R.layout.view_vendor_info

    /**
     * Changing the flag rebuilds the root's click listener right away, so it takes effect without
     * another bind.
     */
    var openProfileOnClick = true
        set(value) {
            field = value
            updateClickListener()
        }

    override fun createPresenter(): VendorInfoPresenter {
        return VendorInfoPresenter(this, context)
    }

    /**
     * A null vendor only hides the root and leaves the presenter state and the previous image as
     * they were; a later non-null call makes the root visible again.
     */
    fun bind(vendorInfo: VendorInfo?, source: String? = null) {
        if (vendorInfo == null) {
            ViewUtils.hide(binding.root)
            return
        }
        binding.root.visibility = View.VISIBLE
        // The presenter must hold the vendor before any click, because the listener reads it back
        // from the presenter rather than from this argument.
        presenter.setVendor(vendorInfo)
        presenter.setSource(source)

        binding.apply {
            applyTheme()
            tvVendorName.text = vendorInfo.name
            // The same drawable serves as placeholder and error image
            val requestOptions: RequestBuilder<Drawable>.() -> RequestBuilder<Drawable> = {
                val placeholderId = if (ThemeUtils.isNightMode) {
                    R.drawable.ic_user_night
                } else {
                    R.drawable.ic_user_day
                }
                placeholder(placeholderId).error(placeholderId)
            }
            // requestOptions is a receiver lambda, so calling it on the load request applies the
            // placeholder and error drawable chosen from ThemeUtils.isNightMode.
            Glide.with(ivVendor).load(vendorInfo.imageUrl).requestOptions().into(ivVendor)
        }
    }

    fun applyTheme() {
        val isNightMode = presenter.returnSettings().isNightMode()

        val backgroundTintColor = if (isNightMode) {
            ColorUtils.getColorStateList(context, R.color.night_mode_bg)
        } else {
            ColorUtils.getColorStateList(context, R.color.white)
        }
        binding.root.backgroundTintList = backgroundTintColor

        val textColor = if (isNightMode) R.color.gray_808080 else R.color.darkGray
        ColorUtils.setTextColor(binding.tvVendorName, textColor)

        updateClickListener()
    }

    private fun updateClickListener() {
        binding.root.setOnClickListener(if (openProfileOnClick) {
            View.OnClickListener {
                presenter.trackClick()
                presenter.returnVendorInfo().let {
                    context?.startActivity(ProfileActivity.intentFactory.createIntent(context, it.userId, it.userType))
                }
            }
        } else {
            null
        })
    }
}
