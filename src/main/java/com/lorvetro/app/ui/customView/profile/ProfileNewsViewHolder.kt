/*
 * Binds one profile-feed news item into a reused list row, filling in its title, image, date,
 * stats, publishing status, and the owner-only menu and edit controls. bind drives the binding and
 * hands each part to the private helpers. Every helper first shows or hides its own views, so
 * nothing from an earlier item stays on screen. Click listeners turn taps into Action objects
 * passed to performAction. The two-resource styling calls take a pair of resources for each colour
 * or drawable.
 */
package com.lorvetro.app.ui.customView.profile

import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemProfileNewsBinding
import com.lorvetro.app.network.models.news.PublishingStatus
import com.lorvetro.app.network.models.profile.ProfileFeedNews
import com.lorvetro.app.network.models.profile.ProfileNews
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.DateUtils
import com.lorvetro.app.utils.FirebaseUserUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.setLeftDrawable
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.selectThemeColor
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setBackgroundTintFromTheme
import com.lorvetro.app.utils.extension.setDrawableTintFromTheme
import com.lorvetro.app.utils.extension.setImageResourceForTheme
import com.lorvetro.app.utils.extension.setButtonStrokeColorFromTheme
import com.lorvetro.app.utils.extension.setTextColorAttr

class ProfileNewsViewHolder(binding: ItemProfileNewsBinding, actionPerformer: ActionPerformer) : BaseViewHolder<ItemProfileNewsBinding, ProfileFeedNews>(binding, actionPerformer) {
    /**
     * The item's hashId is sent as the source id along with the feed tab; the clicked view is
     * ignored.
     */
    private fun onProfileNewsItemClick(sourceId: String, news: ProfileFeedNews, view: View) {
        performAction(Action.ProfileNewsItemClick(sourceId, news.profileFeedTab))
    }

    private fun onNewsMenuClick(newsHashId: String, news: ProfileNews, view: View) {
        // The adapter position is sent with the action, and the create-short header is requested
        // only when isEditEnabled is exactly true, so null counts as false. This runs only for
        // rows where bind showed the menu.
        performAction(Action.NewsMenuClick(bindingAdapterPosition, newsHashId, news.toCreateShortData(), showCreateShortHeader = news.isEditEnabled == true))
    }

    private fun onNewsEditClick(news: ProfileNews, view: View) {
        performAction(Action.NewsEditClick(news.toCreateShortData(), null))
    }

    /**
     * When newsStats is null, the whole analytics flow is hidden. Otherwise each count decides its
     * own visibility.
     */
    private fun bindStats(news: ProfileNews) {
        val newsStats = news.newsStats
        if (newsStats == null) {
            binding.flowAnalytics.hide()
            return
        }
        binding.flowAnalytics.show()
        bindStatCount(binding.tvViewsCount, newsStats.viewsCount, R.drawable.P1)
        bindStatCount(binding.tvFullStoryCount, newsStats.fullStoryCount, R.drawable.N1)
        bindStatCount(binding.tvBookmarkCount, newsStats.bookmarkCount, R.drawable.M1)
        bindStatCount(binding.tvShareCount, newsStats.shareCount, R.drawable.O1)
    }

    private fun bindStatCount(textView: TextView, count: Long?, iconRes: Int) {
        // A null or negative count hides only that counter. Zero still shows, for example as a
        // formatted 0.
        if (count == null || count < 0) {
            textView.hide()
        } else {
            textView.show()
            textView.setTextColorAttr(R.color.M5, R.color.N5)
            textView.setLeftDrawable(iconRes)
            textView.setDrawableTintFromTheme(R.color.K5, R.color.L5)
            textView.text = Utilities.formatCount(count.toDouble())
        }
    }

    private fun bindStatus(news: ProfileNews) {
        // Both status views are hidden first so that a null status, a null type or an unrecognised
        // type leaves the row with no status, rather than the previous item's.
        binding.tvStatus.hide()
        binding.containerStatusReason.hide()
        val publishingStatus = news.publishingStatus ?: return
        // Only PUBLISH, UNPUBLISHED and ADMIN_DELETED are drawn. Any other string falls through
        // with nothing shown.
        when (publishingStatus.type ?: return) {
            "PUBLISH" -> bindPublishingStatus(publishingStatus,
                    R.drawable.G2,
                    textStrokeColor = R.color.W5,
                    textColor = R.color.x8)
            "UNPUBLISHED" -> {
                // Here the colours are resolved up front with selectThemeColor, while the other
                // two cases pass raw resources and use the default background.
                val textBackgroundColor = selectThemeColor(R.color.c6, R.color.d6)
                val textStrokeColor = selectThemeColor(R.color.a6, R.color.b6)
                val textColor = selectThemeColor(R.color.e6, R.color.f6)
                bindPublishingStatus(publishingStatus,
                        R.drawable.U0,
                        textBackgroundColor,
                        textStrokeColor,
                        textColor)
            }
            "ADMIN_DELETED" -> bindPublishingStatus(publishingStatus,
                    R.drawable.g1,
                    textStrokeColor = R.color.X5,
                    textColor = R.color.x8)
        }
    }

    /**
     * The defaults are used when a case leaves a value out: no icon, x8 as the background, and 0
     * for the stroke and text colour.
     */
    private fun bindPublishingStatus(publishingStatus: PublishingStatus,
                                     iconRes: Int = 0,
                                     textBackgroundColor: Int = R.color.x8,
                                     textStrokeColor: Int = 0,
                                     textColor: Int = 0) {
        binding.tvStatus.apply {
            // The status chip shows only when the status text is non-empty, but it is still styled
            // either way.
            visibility = if (publishingStatus.status.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = publishingStatus.status
            setLeftDrawable(iconRes)
            setBackgroundTintFromTheme(textBackgroundColor)
            setTextColorAttr(textColor)
            // The same stroke colour is passed as both values of the pair.
            setButtonStrokeColorFromTheme(textStrokeColor, textStrokeColor)
        }

        // The reason box is shown separately from the status chip, so a reason can appear even
        // when the status text is empty.
        if (publishingStatus.reason.isNullOrEmpty()) {
            binding.containerStatusReason.hide()
        } else {
            binding.containerStatusReason.show()
            binding.containerStatusReason.setBackgroundTintFromTheme(R.color.Y5, R.color.Z5)
            binding.tvStatusReason.text = publishingStatus.reason
            binding.tvStatusReason.setTextColorAttr(R.color.B4, R.color.x8)
        }

    }

    override fun bind(data: ProfileFeedNews) {
        val profileNews = data.profileNews
        // Ownership compares the stored user id with the author's id, which may be null when
        // userProfile is missing. Both the menu and the edit control depend on it.
        val currentUserTheirs = FirebaseUserUtils.isStoredUserId(profileNews.userProfile?.userId)
        val newsHashId = profileNews.hashId
        // The flags are compared with == true, so a null flag turns the control off even for the
        // owner.
        val isMenuEnabled = currentUserTheirs && profileNews.isMenuEnabled == true
        val isEditEnabled = currentUserTheirs && profileNews.isEditEnabled == true

        //Bind views
        binding.apply {
            viewSeperator.setBackgroundResourceForTheme(R.color.U5, R.color.V5)
            tvTitle.setTextColorAttr(R.color.B4, R.color.x8)
            tvTitle.text = profileNews.title
            Glide.with(ivImage)
                    .load(profileNews.imageUrl)
                    .into(ivImage)
            root.setOnClickListener { onProfileNewsItemClick(newsHashId, data, it) }
            // A missing createdAt becomes -1, which hides the date text. The text is still
            // formatted from -1 but stays GONE.
            val createTimeStamp = profileNews.createdAt ?: -1L
            commentCountText.visibility = if (createTimeStamp > 0) View.VISIBLE else View.GONE
            commentCountText.setTextColorAttr(R.color.g6, R.color.h6)
            commentCountText.text = DateUtils.formatDateTime(createTimeStamp)
            bindStats(profileNews)
            bindStatus(profileNews)

            if (isMenuEnabled) {
                buttonMenu.show()
                buttonMenu.setImageResourceForTheme(R.color.S5, R.color.T5)
                buttonMenu.setBackgroundResourceForTheme(R.color.q5, R.color.r5)
                buttonMenu.setOnClickListener { onNewsMenuClick(newsHashId, profileNews, it) }
            } else buttonMenu.hide()

            // titleText acts as the edit control. Its listener is set every time, but a GONE view
            // does not receive taps, so only editable rows respond.
            titleText.visibility = if (isEditEnabled) View.VISIBLE else View.GONE
            titleText.setTextResId(R.string.I5)
            titleText.setBackgroundTintFromTheme(R.color.q5, R.color.r5)
            titleText.setTextColorAttr(R.color.s5, R.color.t5)
            titleText.setDrawableTintFromTheme(R.color.s5, R.color.t5)
            titleText.setOnClickListener { onNewsEditClick(profileNews, it) }
        }

    }
}
