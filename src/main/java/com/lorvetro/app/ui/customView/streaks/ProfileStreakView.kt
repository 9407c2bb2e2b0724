/*
 * Renders a user's streak on the profile. updateStreak shows the view, stores the action performer
 * and fills in the streak texts, colours and background. It then lists the active days, sorted by
 * descending rank, in a wrapping flexbox grid. Tapping the badges area sends a share action with
 * the streak count and a message. Tapping the streak icon requests the streak info screen. Both
 * taps go through the stored performer. createViewModel builds the view model with this view as
 * its navigator.
 */
package com.lorvetro.app.ui.customView.streaks

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ViewProfileStreakBinding
import com.lorvetro.app.network.models.profile.StreakDay
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.ui.adapters.ProfileStreakAdapter
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.show

@StabilityInferred(parameters = 0)
class ProfileStreakView(
    context: Context,
    attrs: AttributeSet?
) : BaseFrameLayout<ViewProfileStreakBinding, ProfileStreakViewModel>(context, attrs), ProfileStreakViewNavigator {

    /**
     * Set on each updateStreak call; the click handlers read it at tap time rather than capturing
     * it.
     */
    private var actionPerformer: ActionPerformer? = null

    override fun getLayoutId(): Int = R.layout.a6

    override fun createViewModel(): ProfileStreakViewModel =
        ProfileStreakViewModel(this, context)

    fun updateStreak(streak: UserStreak?, actionPerformer: ActionPerformer) {
        show()
        this.actionPerformer = actionPerformer

        bindStreakStats(streak)
        // A null streak or null active days yields null here, which setupUI turns into an empty
        // list.
        val streakbadges = streak?.activeDays?.sortedByDescending { it.rank }
        setupUI(streakbadges)
    }

    private fun bindStreakStats(streak: UserStreak?) {
        // The root stays hidden while its texts and background are set, and it is made visible
        // again once they are done.
        binding.rootLayout.visibility = View.GONE
        // With a null streak, the counts and message become null text.
        binding.footerText.text = streak?.currentStreak?.toString()
        binding.footerText.setTextColorAttr(R.color.p6, R.color.x8)

        binding.streakCountText.text = streak?.highestStreak?.toString()
        binding.streakCountText.setTextColorAttr(R.color.u6, R.color.v6)

        binding.subtitleText.text = streak
            ?.streakConfig
            ?.highestStreakMessage

        binding.subtitleText.setTextColorAttr(R.color.s6, R.color.t6)

        binding.streakLabelText.setTextColorAttr(R.color.w6, R.color.x6)
        binding.streakLabelText.setTextResId(R.string.N5)

        binding.titleText.setTextColorAttr(R.color.q6, R.color.r6)
        binding.titleText.setTextResId(R.string.M5)


        binding.rootLayout.setBackgroundResourceForTheme(
            R.drawable.s3,
            R.drawable.t3
        )

        binding.rootLayout.visibility = View.VISIBLE

        // The click closure captures this call's streak, so a later updateStreak replaces it with
        // fresh data.
        binding.badgesLayout.setOnClickListener { onShareClick(streak, this) }
        binding.streakIcon.setOnClickListener { onInfoClick(this) }



    }

    private fun setupUI(list: List<StreakDay>?) {

        // Each call builds a new layout manager and a new adapter, replacing the previous ones
        // rather than updating them.
        val layoutManager = FlexboxLayoutManager(viewModel.context, FlexDirection.ROW, FlexWrap.WRAP)
        layoutManager.setJustifyContent(3)

        val adapter = ProfileStreakAdapter()
        adapter.setStreakDays(list ?: emptyList())

        binding.historyList.layoutManager = layoutManager
        binding.historyList.adapter = adapter

    }

    private fun onShareClick(streak: UserStreak?, view: View) {
        // The default text is formatted with the current streak, or 1 if it is missing. A
        // streak-config share message, when present, replaces it.
        var shareText = Utilities.getTenantFormattedString(view.context,
            Utils.getCurrentTenant(),
            R.string.F7,
            streak?.currentStreak ?: 1)

        // Days uses the same fallback of 1 as the formatted text, so both agree when the count is
        // missing.
        val days = streak?.currentStreak ?: 1
        // Without a performer the share tap does nothing.
        val actionPerformer = actionPerformer ?: return

        streak?.streakConfig?.streakShareScreenMessage?.let {
            shareText = it
        }
        actionPerformer.handleAction(Action.ShareStreak(days, shareText))
    }
    private fun onInfoClick(view: View) {
        // Does nothing until updateStreak has stored a performer.
        actionPerformer?.handleAction(Action.OpenStreakInfo)
    }



    companion object
}
