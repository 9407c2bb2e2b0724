/*
 * Frame-layout control that shows a creator follow action as either a text button or an icon,
 * chosen by the followStyle attribute, and keeps it in step with its view model. The selected flag
 * of the visible view is the only record of the follow state: setFollowed writes it and isFollowed
 * reads it. bind has to run first, since it gives the view model its vendor, loads the stored
 * state and registers a resume observer that reloads it. Results come back through
 * onFollowStateUpdated. A click by a logged-in user updates the look at once and sends the change;
 * a click by a logged-out user stores the wanted state and starts the auth step.
 */
package com.lorvetro.app.ui.customView.creator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ButtonCreatorFollowBinding
import com.lorvetro.app.interfaces.AuthNavigator
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.network.models.video_opinion.UserFollowData
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.utils.extension.applySelectableBackground
import com.lorvetro.app.utils.extension.findActivity
import com.lorvetro.app.utils.extension.findViewActivity
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.loadThemeImage
import com.lorvetro.app.utils.extension.setForegroundDrawable
import com.lorvetro.app.utils.extension.setTextColorByThemeMode
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.extension.show

class CreatorFollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseFrameLayout<ButtonCreatorFollowBinding, CreatorFollowButtonViewModel>(context, attrs, defStyleAttr),
    CreatorFollowButtonNavigator {

    companion object

    /**
     * Receives the state that a logged-in user's click has just applied.
     */
    private var followStateListener: OnFollowStateChangeListener? = null
    private val startColor: Int
    private val endColor: Int
    private val followStyle: Int
    /**
     * Re-fetches the follow state on every resume of the host activity, once bind has added this
     * observer.
     */
    private val resumeObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            viewModel.fetchFollowState()
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CreatorFollowButton, defStyleAttr, 0)
        // If the attribute is absent this is -1, which as an ARGB int is opaque white; both colors
        // are used only for the followed text.
        startColor = typedArray.getColor(R.styleable.CreatorFollowButton_startColor, -1)
        endColor = typedArray.getColor(R.styleable.CreatorFollowButton_endColor, -1)

        // Any value other than 0 or 1 leaves both children as the layout sets them, while
        // getFollowView falls back to the text button.
        followStyle = typedArray.getInt(R.styleable.CreatorFollowButton_followStyle, 0)
        typedArray.recycle()
        // style 0 shows the text button, style 1 the icon
        when (followStyle) {
            0 -> {
                binding.buttonFollow.show()
                binding.iconFollow.hide()
            }
            1 -> {
                binding.buttonFollow.hide()
                binding.iconFollow.show()
            }
        }
        // Only the chosen view gets the click listener, and its selected flag later holds the
        // follow state.
        getFollowView().setOnClickListener(this::onFollowClicked)
    }

    private fun getFollowView(): View = when(followStyle) {
        0 -> binding.buttonFollow
        1 -> binding.iconFollow
        else -> binding.buttonFollow // default
    }

    /**
     * The text button's label, alpha and background change whatever the style, but the icon is
     * only reset to the unfollowed image here; the followed icon is loaded in onFollowClicked.
     */
    private fun setFollowed(followed: Boolean) {
        getFollowView().isSelected = followed
        val textView = binding.buttonFollow
        if (followed) {
            textView.setTextResId(R.string.following)
            textView.alpha = 0.8f
            binding.buttonFollow.setTextColorByThemeMode(startColor, endColor)
            textView.setBackgroundColor(Color.TRANSPARENT)
            textView.setForegroundDrawable(null)
        } else {
            textView.setTextResId(R.string.follow)
            textView.alpha = 1.0f
            binding.buttonFollow.setTextColor(Color.WHITE)
            textView.setBackgroundResource(R.drawable.bg_follow_button)

            val imageView = binding.iconFollow
            imageView.loadThemeImage(R.drawable.ic_follow_light, R.drawable.ic_follow_dark)
            textView.applySelectableBackground()
        }
    }

    /**
     * The view model calls this after a load, after a failed load (with false) and after a sent
     * change.
     */
    override fun onFollowStateUpdated(followed: Boolean) {
        getFollowView()
        setFollowed(followed)
    }

    override fun createViewModel(): CreatorFollowButtonViewModel {
        return CreatorFollowButtonViewModel(this, context)
    }

    override fun getLayoutId(): Int {
        return R.layout.button_creator_follow
    }

    private fun onFollowClicked(view: View) {
        // Toggles the state held in the selected flag, so a selected view gives followed = false,
        // an unfollow.
        val followed = !isFollowed
        if (viewModel.isLoggedIn()) {
            // The new look is applied before the request so the screen responds at once; the view
            // model's success callback later applies the same value again.
            setFollowed(followed)
            viewModel.sendFollowState(followed)
            viewModel.trackFollowEvent(followed)
            followStateListener?.onFollowStateChanged(isFollowed)
            if (isFollowed) {
                binding.iconFollow.loadThemeImage(R.drawable.ic_followed_light, R.drawable.ic_followed_dark)
            }
        } else {
            // When logged out nothing changes on screen; the wanted state is kept so the view
            // model can send it once a login event arrives.
            viewModel.pendingFollowState = UserFollowData.getFollowState(followed)
            (findViewActivity() as? AuthNavigator)?.onAuthStep()
            viewModel.trackFollowClick()
        }
    }

    private val isFollowed: Boolean get() = getFollowView().isSelected

    fun refreshFollowState() {
        viewModel.fetchFollowState()
    }

    /**
     * Setting the vendor clears any pending follow. Calling bind again adds the same observer
     * object, which Lifecycle ignores as a duplicate.
     */
    fun bind(creatorInfo: VendorInfo, source: String) {
        viewModel.setVendorInfo(creatorInfo)
        viewModel.source = source
        viewModel.fetchFollowState()
        context?.findActivity()?.lifecycle?.addObserver(resumeObserver)
    }

    /**
     * Restores the unfollowed icon image without touching the selected state.
     */
    fun resetIcon() {
        val imageView = binding.iconFollow
        imageView.loadThemeImage(R.drawable.ic_follow_light, R.drawable.ic_follow_dark)
    }
}
