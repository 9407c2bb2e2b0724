/*
 * Shows the user's relevancy tags in a list under a collapsing app bar, with three labels acting
 * as tabs that switch between all items, only GREEN tags and only RED tags. bindViews wires the
 * adapter and an observer on getTagsLiveData, and setupToolbar then styles the app bar and
 * attaches tab listeners that use that same adapter. The view model is built with this activity as
 * its navigator, and tag selections are forwarded to it through onRelevancySelected. On back, a
 * non-empty getPendingChanges opens a confirmation sheet that either calls saveTags2 or discards
 * by finishing.
 */
package com.lorvetro.app.ui.activities

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ActivityPersonalizeFeed2Binding
import com.lorvetro.app.models.RelevancyTypes
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter
import com.lorvetro.app.ui.base.BaseAppCompatActivity
import com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheet
import com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheetVM
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.extension.resolveThemeColorStateList
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setBackgroundResourcesForTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.loadThemeImage

class PersonalizeFeedActivity2 :
    BaseAppCompatActivity<ActivityPersonalizeFeed2Binding, PersonalizeFeedActivityVM2>(), PersonalizeFeedActivityNavigator2 {

    private val layoutManager: LinearLayoutManager by lazy { createLayoutManager() }

    /**
     * Height captured on the first resize. It stays null until then, so later resizes subtract
     * from the original height instead of from an already reduced one.
     */
    private var appBarBaseHeight: Int? = null

    private fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    companion object {}

    override fun getLayoutId(): Int = R.layout.p

    override fun createViewModel(): PersonalizeFeedActivityVM2 {
        return PersonalizeFeedActivityVM2(this, this)
    }

    override fun showMessage(message: String) {
        UIUtils.showToastPosted(this, message, 0)
    }

    fun onRelevancySelected(relevancyItem: PersonalizeFeedAdapter.RelevancyItem, selected: RelevancyTypes) {
        viewModel.onRelevancyItemAction(relevancyItem, selected, 0)
    }

    override fun finishWithResult() {
        // The result has to be set before finish() for the launching activity to receive
        // RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun goBack() {
        // Goes through onBackPressed so the pending-changes confirmation still applies.
        onBackPressed()
    }

    override fun setProgressVisibility(visibility: Int) {
        // Applies the given View visibility constant to the action button.
        binding.actionButton.visibility = visibility
    }

    override fun onBackPressed() {
        // With unsaved changes, back does not leave at once. The negative button finishes without
        // setting a result, and the positive button only calls saveTags2, so the activity itself
        // does not close on that path.
        if (viewModel.getPendingChanges().isNotEmpty()) {
            val tenant = viewModel.preferenceManager.tenant
            val positiveMessage = Utilities.getTenantString(this, tenant, R.string.o6)
            val headerMessage = Utilities.getTenantString(this, tenant, R.string.w6)
            val negativeMessage = Utilities.getTenantString(this, tenant, R.string.j6)
            ConfirmationBottomSheet.Builder()
                .setTitle(headerMessage)
                .setClickListener(object : ConfirmationBottomSheetVM.ClickListener {
                    override fun onNegativeButtonClick() {
                        finish()
                    }

                    override fun onPositiveButtonClick() {
                        viewModel.saveTags2()
                    }
                })
                .setPositiveText(positiveMessage)
                .setNegativeText(negativeMessage)
                .build(this)
                .show(supportFragmentManager, ConfirmationBottomSheet::class.java.canonicalName)
        } else {
            // With no pending changes, default handling closes the screen.
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off light status bar appearance makes the system draw the status bar icons in
        // light colours.
        WindowCompat.getInsetsController(window, window.decorView).setAppearanceLightStatusBars(false)

        // bindViews must run first, because the tab listeners in setupToolbar use the adapter it
        // attaches.
        bindViews()
        setupToolbar()
    }

    override fun onDisplayChanged() {
        // Safe to repeat, because scheduleAppBarResize always subtracts from the cached base
        // height.
        scheduleAppBarResize()
    }

    private fun setupToolbar() {
        // Hides the activity's own action bar so that only the layout's toolbar shows.
        supportActionBar?.apply {
            hide()
        }

        with(viewModel) {
            binding.collapsingToolbar.title = "Your Preferences"

            // Collapsed and expanded titles use the same colour resource in both theme slots.
            binding.collapsingToolbar.setCollapsedTitleTextColor(
                binding.collapsingToolbar.context.resolveThemeColorStateList(
                    R.color.s4, R.color.s4
                )
            )
            binding.collapsingToolbar.setExpandedTitleTextColor(
                binding.collapsingToolbar.context.resolveThemeColorStateList(
                    R.color.s4, R.color.s4
                )
            )

            binding.toolbar.apply {
                navigationIcon = resources.getDrawable(R.drawable.L0)
                setNavigationOnClickListener { onCloseClicked() }
                setNavigationContentDescription("Back")
            }

            // Dividers start hidden, and the offset listener below raises them as the bar
            // collapses.
            binding.footerDivider.alpha = 0f
            binding.dividerView.alpha = 0f

            // Fade in the toolbar title and separators once the app bar is more than half collapsed
            binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
                val offset = -verticalOffset.toFloat()
                val totalScrollRange = binding.appBarLayout.totalScrollRange.toFloat()
                // Example: totalScrollRange 200 and verticalOffset -150 give offset 150 and
                // progress 0.75, so the alpha becomes (0.75 - 0.5) / 0.5 = 0.5.
                val progress = (offset / totalScrollRange).coerceIn(0f, 1f)

                // Alpha stays 0 until the bar is half collapsed, then rises linearly from 0 at 0.5
                // to 1 at full collapse.
                val dividerVisibility = if (progress < 0.5f) 0f
                else ((progress - 0.5f) / 0.5f).coerceIn(0f, 1f)

                binding.emptyText.alpha = dividerVisibility
                binding.footerDivider.alpha = dividerVisibility
                binding.dividerView.alpha = dividerVisibility
            }
            ViewCompat.setNestedScrollingEnabled(binding.recyclerList, true)
            // Initial state marks the first label as selected (C3) and the other two as
            // unselected, which matches the unfiltered list that the observer loads.
            binding.firstLabel.setBackgroundResourceForTheme(R.drawable.C3)
            binding.secondLabel.setBackgroundResourceForTheme(R.drawable.D3, R.drawable.E3)
            binding.thirdLabel.setBackgroundResourceForTheme(R.drawable.D3, R.drawable.E3)
            binding.secondLabel.setTextColorAttr(R.color.x0, R.color.x8)
            binding.thirdLabel.setTextColorAttr(R.color.x0, R.color.x8)
            binding.firstLabel.setOnClickListener {
                binding.firstLabel.setBackgroundResourceForTheme(R.drawable.C3)
                binding.secondLabel.setBackgroundResourceForTheme(R.drawable.D3, R.drawable.E3)
                binding.thirdLabel.setBackgroundResourceForTheme(R.drawable.D3, R.drawable.E3)
                binding.secondLabel.setTextColorAttr(R.color.x0, R.color.x8)
                binding.thirdLabel.setTextColorAttr(R.color.x0, R.color.x8)
                // The first tab shows the full, unfiltered list exactly as the live data holds it.
                adapter.setItems(getTagsLiveData().value)
            }


            binding.secondLabel.setOnClickListener {
                binding.firstLabel.setBackgroundResourceForTheme(R.drawable.D3, R.drawable.E3)
                binding.secondLabel.setBackgroundResourceForTheme(R.drawable.C3)
                binding.thirdLabel.setBackgroundResourceForTheme(R.drawable.D3, R.drawable.E3)
                binding.firstLabel.setTextColorAttr(R.color.x0, R.color.x8)
                binding.thirdLabel.setTextColorAttr(R.color.x0, R.color.x8)
                // Keeps only RelevancyItem entries whose tag relevancy equals GREEN.value and
                // drops every other item type. If nothing matches, or the live data has no value
                // yet, it shows a single RelevancyEmptyView instead of an empty list.
                adapter.setItems(
                    getTagsLiveData().value?.filter {
                        it is PersonalizeFeedAdapter.RelevancyItem && it.tag.relevancy == RelevancyTypes.GREEN.value
                    }?.takeIf {
                        it.isNotEmpty()
                    } ?: listOf(PersonalizeFeedAdapter.RelevancyEmptyView())
                )
            }

            binding.thirdLabel.setOnClickListener {
                binding.firstLabel.setBackgroundResourceForTheme(R.drawable.D3, R.drawable.E3)
                binding.secondLabel.setBackgroundResourceForTheme(R.drawable.D3, R.drawable.E3)
                binding.thirdLabel.setBackgroundResourceForTheme(R.drawable.C3)
                binding.firstLabel.setTextColorAttr(R.color.x0, R.color.x8)
                binding.secondLabel.setTextColorAttr(R.color.x0, R.color.x8)

                // Same filtering as the second tab, but for RED.value.
                adapter.setItems(
                    getTagsLiveData().value?.filter {
                        it is PersonalizeFeedAdapter.RelevancyItem && it.tag.relevancy == RelevancyTypes.RED.value
                    }?.takeIf {
                        it.isNotEmpty()
                    } ?: listOf(PersonalizeFeedAdapter.RelevancyEmptyView())
                )
            }
            scheduleAppBarResize()
        }
    }

    private fun scheduleAppBarResize() {
        // The app bar shrinks by the g1 dimension only when isRelevancyMigrationShown is set;
        // otherwise nothing is subtracted.
        val dimen = if (viewModel.preferenceManager.isRelevancyMigrationShown) {
            binding.root.resources.getDimensionPixelSize(R.dimen.g1)
        } else {
            0
        }
        // Posted so the change runs on the UI queue after the current pass. Each call subtracts
        // dimen from the height recorded on the first call, so repeated calls give the same result.
        binding.appBarLayout.post {
            val layoutParams = binding.appBarLayout.layoutParams
            // Uses the layout height when it is exact (0 or more) or when there is nothing to
            // subtract, and otherwise the measured height. Example: WRAP_CONTENT (-2) with a
            // measured 600 and a dimen of 80 gives a base of 600 and a new height of 520. With a
            // dimen of 0, the -2 stays as it is.
            val baseHeight = appBarBaseHeight
                ?: (if (layoutParams.height >= 0 || dimen == 0) layoutParams.height else binding.appBarLayout.height)
                    .also { appBarBaseHeight = it }
            layoutParams.height = baseHeight - dimen
            binding.appBarLayout.layoutParams = layoutParams
        }
    }

    private fun bindViews() = with(viewModel) {
        // Containers get one colour per theme: e7 for light and x0 for dark.
        setBackgroundResourcesForTheme(
            arrayOf(
                binding.root,
                binding.coordinatorLayout,
                binding.appBarLayout,
                binding.collapsingToolbar,
                binding.toolbar,
                binding.footerLayout
            ),
            lightRes = R.color.e7,
            darkRes = R.color.x0
        )
        // Divider lines use their own light and dark colour pair.
        setBackgroundResourcesForTheme(
            arrayOf(
                binding.footerDivider,
                binding.dividerView
            ),
            lightRes = R.color.E4,
            darkRes = R.color.X1
        )

        binding.emptyText.setTextColorAttr(R.color.x0, R.color.x8)
        binding.subtitleText.setTextColorAttr(R.color.N0)
        binding.titleText.setTextColorAttr(R.color.g7, R.color.h7)
        binding.footerText.setTextColorAttr(R.color.k7, R.color.l7)
        binding.iconImage.loadThemeImage(R.drawable.c1, R.drawable.d1)
        LinearLayoutManager(this@PersonalizeFeedActivity2, LinearLayoutManager.VERTICAL, false).apply {
            binding.recyclerList.layoutManager = this
            // setHasFixedSize tells RecyclerView that adapter changes don't alter the list's own
            // size, which lets it skip a full relayout.
            binding.recyclerList.setHasFixedSize(true)
            binding.recyclerList.adapter = adapter
            // Replace the thumb placeholders in the subtext with icons
            val profileMessage = this@PersonalizeFeedActivity2.resources.getText(R.string.p6)
            val builder = SpannableString(profileMessage)
            val profileIcon = ResourcesCompat.getDrawable(this@PersonalizeFeedActivity2.resources, R.drawable.D2, null)
            val feedIcon = ResourcesCompat.getDrawable(this@PersonalizeFeedActivity2.resources, R.drawable.A2, null)
            // Both icons are drawn at 55 by 55 pixels so that they sit inline with the text.
            profileIcon?.setBounds(0, 0, 55, 55)
            feedIcon?.setBounds(0, 0, 55, 55)
            val profileImageSpan = profileIcon?.let { ImageSpan(it, ImageSpan.ALIGN_BASELINE) }
            val feedImageSpan = feedIcon?.let { ImageSpan(it, ImageSpan.ALIGN_BASELINE) }
            // Placeholder positions in the string: the profile icon replaces the thumb-up marker
            // and the feed icon replaces the thumb-down marker.
            val indexOfProfile: Int = profileMessage.indexOf("%thumb_up%")
            val indexOfFeed: Int = profileMessage.indexOf("%thumb_down%")
            // 10 is the length of "%thumb_up%", so the span covers exactly that marker.
            builder.setSpan(
                profileImageSpan, indexOfProfile, indexOfProfile + 10,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // 12 is the length of "%thumb_down%".
            builder.setSpan(
                feedImageSpan, indexOfFeed, indexOfFeed + 12,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.titleText.text = builder

            // The observer is bound to this activity's lifecycle, and each emission replaces the
            // adapter's items with the full list.
            getTagsLiveData().observe(this@PersonalizeFeedActivity2) { items ->
                adapter.setItems(items)
            }
        }
    }
}
