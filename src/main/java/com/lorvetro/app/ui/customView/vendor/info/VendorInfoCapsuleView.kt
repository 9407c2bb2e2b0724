/*
 * Shows a vendor's name and avatar in a compact capsule with a follow button, and opens the
 * vendor's profile when tapped. bindData stores the vendor and card on the view model and loads
 * the avatar. It then asks the view model for the stored follow state and hides the follow button
 * when the vendor is already followed. The tap listener is reapplied after each bind and whenever
 * openProfileOnClick changes. onSelectedChanged re-reads the follow state when a bound capsule is
 * selected again.
 */
package com.lorvetro.app.ui.customView.vendor.info

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ViewVendorInfoCapsuleBinding
import com.lorvetro.app.models.NewsCardData
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.ui.activities.ProfileActivity
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.setBackgroundTintFromTheme
import com.lorvetro.app.utils.extension.setTextColorAttr

class VendorInfoCapsuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseFrameLayout<ViewVendorInfoCapsuleBinding, VendorInfoViewModel>(context, attrs, defStyleAttr),
    VendorInfoViewNavigator {
    /**
     * Its setter installs or removes the root tap listener at once, so it takes effect without a
     * rebind.
     */
    var openProfileOnClick: Boolean = true
        set(value) {
            field = value
            updateClickListener()
        }

    override fun getLayoutId(): Int = R.layout.h6

    override fun createViewModel(): VendorInfoViewModel = VendorInfoViewModel(this, context)

    /**
     * Binds with no card data, so onSelectedChanged never reloads the follow state for this
     * capsule.
     */
    fun setupView(vendorInfo: VendorInfo?) {
        bindData(vendorInfo)
    }

    fun bindData(vendorInfo: VendorInfo?, newsCardData: NewsCardData? = null) {
        // A null vendor hides the whole capsule and keeps the view model's previous vendor and tap
        // listener.
        if (vendorInfo == null) {
            binding.root.hide()
            return
        }

        binding.root.show()
        viewModel.vendorInfo = vendorInfo
        viewModel.newsCardData = newsCardData

        binding.apply {
            name.text = vendorInfo.name
            // The same theme drawable is used while loading and when the image fails.
            val placeholder = if (Utils.isDarkModeEnabled()) R.drawable.K2 else R.drawable.J2
            Glide
                .with(avatar)
                .load(vendorInfo.imageUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .into(avatar)

            // The button is bound before its visibility is decided, so it is ready if the
            // preference says to show it.
            followButton.bind(vendorInfo, "News")

            if (viewModel.shouldShowFollowButton()) {
                // The result can arrive after the view is rebound; the identity check drops
                // results for any vendor but the current one.
                viewModel.loadVendorPreference { isFollowing ->
                    if (viewModel.vendorInfo !== vendorInfo) return@loadVendorPreference
                    updateFollowVisibility(this@VendorInfoCapsuleView, isFollowing)
                }
            } else {
                followButton.hide()
            }
        }

        updateClickListener()
    }

    fun refreshFollowState(isFollowing: Boolean) {
        // Only true refreshes the button; false leaves it unchanged.
        if (isFollowing) {
            binding.followButton.refreshFollowState()
        }
    }

    private fun updateClickListener() {
        if (openProfileOnClick) {
            binding.root.setOnClickListener { onCapsuleClicked(this) }
        } else {
            binding.root.setOnClickListener(null)
        }
    }

    private fun onCapsuleClicked(view: VendorInfoCapsuleView) {
        // A tap calls onFollowClicked on the view model before it opens the profile.
        view.viewModel.onFollowClicked()

        val vendorInfo: VendorInfo = view.viewModel.vendorInfo
        view.context?.let { context ->
            context.startActivity(
                ProfileActivity.createIntentForUser(
                    view.context,
                    vendorInfo.vendorId,
                    vendorInfo.userType,
                ),
            )
        }
    }

    private fun updateFollowVisibility(
        view: VendorInfoCapsuleView,
        follow: Boolean,
    ) {
        view.binding.apply {
            // An already followed vendor hides the button, and an unfollowed one shows it.
            followButton.visibility = if (follow) View.GONE else View.VISIBLE
        }
    }

    fun showFollowButton() {
        binding.followButton.show()
        binding.followButton.refreshFollowState()
    }

    fun applyTheme() {
        binding.apply {
            card.setBackgroundTintFromTheme(R.color.x8, R.color.D4)
            name.setTextColorAttr(R.color.t8, R.color.u8)
            followButton.resetIcon()
        }
    }

    /**
     * A card selected again re-reads the stored follow state of the vendor it holds, which a
     * follow on another card may have changed; nothing is read before the first bind.
     */
    fun onSelectedChanged(selected: Boolean) {
        if (selected && viewModel.newsCardData != null && viewModel.shouldShowFollowButton()) {
            viewModel.loadVendorPreference { isFollowing ->
                updateFollowVisibility(this, isFollowing)
            }
        }
    }
}
