/*
 * Shows a vendor header for a news card, with name, avatar, creation time, a follow button and a
 * relevancy button, and opens the vendor's profile on tap. setupView stores the vendor and card on
 * the view model and builds a debounced relevancy listener from the hosting activity. It then sets
 * the tap listener, fills the text and avatar, and loads the stored follow state to show or hide
 * the follow button. The relevancy button opens a bottom sheet with the card's relevancy tags and
 * reports the click through the view model's analytics manager.
 */
package com.lorvetro.app.ui.customView.vendor.info

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ViewVendorInfoBinding
import com.lorvetro.app.models.NewsCardData
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.ui.activities.ProfileActivity
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet2
import com.lorvetro.app.ui.listeners.DebouncedClickListener
import com.lorvetro.app.utils.DateUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.findActivity
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.core.Tenant

class VendorInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseFrameLayout<ViewVendorInfoBinding, VendorInfoViewModel>(context, attrs, defStyleAttr),
    VendorInfoViewNavigator {
    /**
     * Set only when a hosting activity is found during setup; taps while it is unset are ignored.
     */
    private lateinit var relevancyClickListener: DebouncedClickListener

    var openProfileOnClick: Boolean = true
        set(value) {
            field = value
            updateClickListener()
        }

    override fun getLayoutId(): Int = R.layout.g6

    override fun createViewModel(): VendorInfoViewModel = VendorInfoViewModel(this, context)

    fun setupView(vendorInfo: VendorInfo?, newsCardData: NewsCardData?, activity: Activity) {
        // A null vendor hides the view and leaves every earlier binding and listener in place.
        if (vendorInfo == null) {
            binding.root.hide()
            return
        }

        binding.root.show()
        viewModel.vendorInfo = vendorInfo
        viewModel.newsCardData = newsCardData
        // When no activity is found, any listener from an earlier setup stays in use.
        setupRelevancyClickListener()

        refreshClickListener()
        binding.name.text = vendorInfo.name
        val placeholder = if (Utils.isDarkModeEnabled()) R.drawable.K2 else R.drawable.J2
        Glide
            .with(binding.avatar)
            .load(vendorInfo.imageUrl)
            .placeholder(placeholder)
            .error(placeholder)
            .into(binding.avatar)

        // The subtitle is empty when the view model has no creation time.
        binding.subtitle.text = viewModel.getCreatedAt()?.let {
            DateUtils.formatTime(it)
        } ?: ""

        if (viewModel.shouldShowFollowButton()) {
            val viewBinding = binding
            // The binding is captured before the call, and the identity check drops a late result
            // once another vendor is bound.
            viewModel.loadVendorPreference { isFollowing ->
                if (viewModel.vendorInfo !== vendorInfo) return@loadVendorPreference
                updateFollowButton(viewBinding, vendorInfo, isFollowing)
            }
        } else {
            binding.followButton.hide()
        }

        // Taps go through onRelevancyClicked, so the check on the listener runs at tap time and
        // not at setup.
        binding.buttonRelevancy.setOnClickListener { onRelevancyClicked() }
    }

    fun refreshClickListener() {
        updateClickListener()
    }

    private fun updateClickListener() {
        // A null listener removes tap handling from the root.
        val listener = if (openProfileOnClick) View.OnClickListener { onVendorClicked() } else null
        binding.root.setOnClickListener(listener)
    }

    private fun onVendorClicked() {
        // A tap calls onFollowClicked on the view model before it opens the profile.
        viewModel.onFollowClicked()

        val vendorInfo: VendorInfo = viewModel.vendorInfo
        context?.let { context ->
            context.startActivity(
                ProfileActivity.createIntentForUser(
                    this@VendorInfoView.context,
                    vendorInfo.vendorId,
                    vendorInfo.userType,
                ),
            )
        }
    }

    private fun updateFollowButton(
        viewBinding: ViewVendorInfoBinding,
        vendorInfo: VendorInfo,
        isFollowing: Boolean,
    ) {
        // The button is bound only when it will be shown; a followed vendor just hides it.
        if (!isFollowing) {
            viewBinding.followButton.show()
            viewBinding.followButton.bind(vendorInfo, "News")
        } else {
            viewBinding.followButton.hide()
        }
    }

    private fun onRelevancyClicked() {
        if (!::relevancyClickListener.isInitialized) return
        relevancyClickListener.onClick(binding.buttonRelevancy)
    }

    private fun setupRelevancyClickListener() {
        val activity = context.findActivity() ?: return
        // Built from the activity found now, so the sheet opens on the activity that hosted the
        // view at setup.
        relevancyClickListener = DebouncedClickListener(200L) { showRelevancyBottomSheet(activity) }
    }

    private fun showRelevancyBottomSheet(activity: AppCompatActivity) {
        // Without card data, neither the analytics event nor the sheet happens.
        val newsCardData = viewModel.newsCardData ?: return
        viewModel.analyticsManager.sendRelevancyButtonClicked(newsCardData.news.newsId)
        // The tags are copied into a list, and the class's simple name serves as the fragment tag.
        RelevancyBottomSheet2.Builder()
            .setRelevancyTags(newsCardData.relevancyTags.toList())
            .setTitle("BOTTOM_BAR")
            .setNewsCard(newsCardData)
            .setTenant(viewModel.getTenant())
            .build(activity)
            .show(activity.supportFragmentManager, RelevancyBottomSheet2::class.java.simpleName)
    }
}
