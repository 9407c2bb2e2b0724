/*
 * Renders a UserProfile as a profile header: name, bio, avatar, follower and following counts, and
 * either an edit-profile label or a follow button. setup is the entry point. It compares the
 * profile's user id with the stored one to tell the user's own profile from someone else's, styles
 * each part with pairs of theme colors, and sends taps to the ActionPerformer as FollowUser or
 * EditProfile actions. After a follow tap the button stays disabled until enableFollowButton is
 * called, and its selected state decides what the next tap requests.
 */
package com.lorvetro.app.ui.customView.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemProfileInfoBinding
import com.lorvetro.app.network.models.profile.UserProfile
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseConstraintLayout
import com.lorvetro.app.utils.FirebaseUserUtils
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.extension.disable
import com.lorvetro.app.utils.extension.enable
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.setLongAmountText
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.extension.setButtonBackgroundTintStates
import com.lorvetro.app.utils.extension.setButtonStrokeColorFromTheme
import com.lorvetro.app.utils.extension.setBackgroundTintFromTheme
import com.lorvetro.app.utils.extension.setDrawableTintFromTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.toPixels
import com.lorvetro.app.utils.extension.toPixelsFloat

class ProfileInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseConstraintLayout<ItemProfileInfoBinding, ProfileInfoViewModel>(context, attrs, defStyleAttr),
    ProfileInfoViewNavigator {
    override fun getLayoutId(): Int = R.layout.A3

    /**
     * The selected flag records whether the button is in the following state, and the click
     * handler requests the opposite of it.
     */
    private val MaterialButton.isFollowButtonSelected: Boolean
        get() {
            return isSelected
        }

    /**
     * isSelected is set first so the click handler reads the new state. Following gets a 1dp
     * stroke and no elevation; not following gets no stroke, the N0 tint and 2dp elevation.
     */
    private fun MaterialButton.updateFollowButton(isFollowing: Boolean) {
        isSelected = isFollowing
        if (isFollowing) {
            context.apply {
                setTextResId(R.string.b3)
                setTextColorAttr(R.color.H5, R.color.I5)
                strokeWidth = 1.toPixels()
                setButtonStrokeColorFromTheme(R.color.F5, R.color.G5)
                setButtonBackgroundTintStates(R.color.D5, R.color.E5)
                elevation = 0f
            }
        } else {
            context.apply {
                setTextResId(R.string.a3)
                setTextColor(UIUtils.getColorOrZero(this, R.color.x8))
                strokeWidth = 0
                setButtonBackgroundTintStates(R.color.N0, R.color.N0)
                elevation = 2f.toPixelsFloat()
            }
        }
    }

    /**
     * Applies the shared theme colors to one stats block, and is used for both the followers block
     * and the following block.
     */
    private fun styleStatsViews(
        container: ViewGroup,
        countTextView: TextView,
        labelTextView: TextView
    ) {
        container.setBackgroundTintFromTheme(R.color.j6, R.color.k6)
        countTextView.setTextColorAttr(R.color.l6, R.color.m6)
        labelTextView.setTextColorAttr(R.color.n6, R.color.o6)

    }

    /**
     * The view model receives this view as its navigator, along with the view's context.
     */
    override fun createViewModel() = ProfileInfoViewModel(this, context)

    /**
     * Undoes the disable that each follow tap applies, so the caller calls this once the follow
     * request is handled.
     */
    fun enableFollowButton() {
        binding.buttonFollow.enable()
    }

    /**
     * Binds [profile] and shows either the edit-profile action (own profile)
     * or the follow button (another user's profile).
     */
    fun setup(profile: UserProfile?, actionPerformer: ActionPerformer) {
        val userId = profile?.userId
        val isLoggedInUser = FirebaseUserUtils.isStoredUserId(userId)
        // With a null or empty userId this is false, so the follow button stays hidden and the
        // edit label stays visible.
        val isOtherUserProfile = !isLoggedInUser && !userId.isNullOrEmpty()
        // The button appears only on another user's profile whose showFollowButton is true; a null
        // flag counts as false.
        val shouldShowFollowButton = isOtherUserProfile && (profile?.showFollowButton ?: false)

        // The view itself is shown even for a null profile; in that case only the inner group is
        // hidden.
        this.show()
        profile?.let {
            binding.groupProfileView.show()

            binding.footerText.text = it.name
            binding.footerText.setTextColorAttr(R.color.C6, R.color.x8)
            binding.summaryText.text = it.bio.orEmpty()
            binding.summaryText.setTextColorAttr(R.color.A6, R.color.B6)

            Glide.with(binding.ivProfile)
                .load(it.profileImage)
                .placeholder(R.drawable.f2)
                .into(binding.ivProfile)
            setupSocialStatsViews(it)

            with(binding.buttonFollow) {
                if (shouldShowFollowButton) {
                    this.show()
                    this.enable()
                    // A null isUserFollowing is treated as not following.
                    updateFollowButton(it.isUserFollowing == true)
                    // Refreshes so that state-based drawables pick up the new selected state.
                    refreshDrawableState()
                    // Each tap disables the button and requests the opposite of the current state:
                    // a selected button sends FollowUser(false). The look changes only when setup
                    // runs again.
                    setOnClickListener { view ->
                        disable()
                        actionPerformer.handleAction(Action.FollowUser(!isFollowButtonSelected))
                    }
                } else {
                    this.hide()
                }
            }

            with(binding.titleText) {
                // The edit label shows on the user's own profile and also whenever the userId is
                // missing.
                visibility = if (isOtherUserProfile) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                setBackgroundTintFromTheme(R.color.q5, R.color.r5)
                setTextColorAttr(R.color.s5, R.color.t5)
                setDrawableTintFromTheme(R.color.s5, R.color.t5)
                // Here it is the bound profile, which goes to the edit action before the click is
                // logged.
                setOnClickListener { view ->
                    actionPerformer.handleAction(Action.EditProfile(it))
                    viewModel.analyticsManager.sendButtonClickedSimple("edit_profile")
                }
            }
        } ?: run { binding.groupProfileView.hide() }
    }

    /**
     * A missing count becomes -1 and hides its block, while 0 still shows. For example, followers
     * null hides the followers block, and followers 0 shows it with 0. The count text is set in
     * both cases.
     */
    private fun setupSocialStatsViews(it: UserProfile) {
        val followers = it.followers ?: -1L
        binding.containerFollowers.visibility = if (followers >= 0) View.VISIBLE else View.GONE
        if (binding.containerFollowers.visibility == View.VISIBLE) {
            styleStatsViews(binding.containerFollowers, binding.tvFollowersCount, binding.tvFollowersText)
        }
        binding.tvFollowersCount.setLongAmountText(followers)
        binding.tvFollowersText.setTextResId(R.string.E5)

        // Same rule for following: below zero is hidden, and zero or more is shown and styled.
        val following = it.following ?: -1L
        binding.containerFollowing.visibility = if (following < 0) View.GONE else View.VISIBLE
        if (binding.containerFollowing.visibility == View.VISIBLE) {
            styleStatsViews(binding.containerFollowing, binding.tvFollowingCount, binding.tvFollowingText)
        }
        binding.tvFollowingCount.setLongAmountText(following)
        binding.tvFollowingText.setTextResId(R.string.F5)
    }
}
