package com.lorvetro.app.ui.customView.cardView

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.lorvetro.app.R
import com.lorvetro.app.database.dao.RelevancyTag
import com.lorvetro.app.databinding.CardviewOnboardingRelevancyBinding
import com.lorvetro.app.models.RelevancyTypes
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingCardData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter
import com.lorvetro.app.utils.FirebaseUserUtils
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.setFormattedText
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.resolveThemeColorStateList
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setBackgroundTintFromTheme
import kotlin.math.abs

class OnboardingRelevancyCardView(card: Card<*>, cardActivity: CardActivity<*, *>) : OnboardingBaseCardView<CardviewOnboardingRelevancyBinding>(card, cardActivity), OnboardingCardViewNavigator, PersonalizeFeedAdapter.PersonalizeFeedAdapterInterface {

    lateinit var adapter: PersonalizeFeedAdapter
    lateinit var layoutManager: LinearLayoutManager
    private var relevancyTags: List<RelevancyTag> = emptyList()

    override fun getLayoutId() = R.layout.b1

    /** Resolves the minimum topic-selection threshold from the onboarding config. */
    private fun minSelectCount(): Int {
        return RelevancySelectData.getMinSelect().toInt()
    }

    /**
     * Attempts to save relevancy topics. Shows a validation prompt
     * if fewer than [minSelectCount] topics are selected.
     */
    private fun tryProceed() {
        if (isSelectionSufficient()) {
            viewModel.saveTags()
        } else {
            setValidationVisible(true)
        }
    }

    /** Returns true if the user has selected enough topics or skipping is allowed. */
    private fun isSelectionSufficient(): Boolean {
        return viewModel.relevancyPairs.size >= minSelectCount() ||
                RelevancySelectData.getSkipEnabled()
    }

    /** Converts the current relevancy tags into adapter items, followed by a footer. */
    private fun buildRelevancyItems(): List<Any> {
        // The footer is always last, so even an empty tag list yields one item.
        return relevancyTags.map { PersonalizeFeedAdapter.RelevancyItem(it) } +
                PersonalizeFeedAdapter.RelevancyFooter()
    }

    /** Returns the [OnboardingCardData] for the `RELEVANCY_SELECT` card from the onboarding config. */
    private val RelevancySelectData: OnboardingCardData
        get() = viewModel.getOnboardingCardData("RELEVANCY_SELECT")!!

    // ── Toolbar ───────────────────────────────────────────────────────────────
    private fun setupToolbar() {
        with(binding) {
            collapsingToolbar.title =
                Utilities.getTenantString(collapsingToolbar.context, Utils.getCurrentTenant(), R.string.h6)

            collapsingToolbar.setCollapsedTitleTextColor(
                collapsingToolbar.context.resolveThemeColorStateList(R.color.s4, R.color.s4)
            )
            collapsingToolbar.setExpandedTitleTextColor(
                collapsingToolbar.context.resolveThemeColorStateList(R.color.s4, R.color.s4)
            )

            // Fade the header container and the toolbar as the AppBar collapses.
            appBarLayout.addOnOffsetChangedListener { _: AppBarLayout, verticalOffset: Int ->
                updateToolbarAlpha(verticalOffset)
            }

            // Optional skip menu item.
            if (RelevancySelectData.getSkipEnabled()) {
                // The menu exists only when skipping is enabled, so the R.id.a branch below can
                // fire only then.
                toolbar.inflateMenu(R.menu.b)
            }

            toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.a -> {
                        // hideLoading also logs the onboarding analytics event before the card
                        // advances.
                        hideLoading()
                        viewModel.activity.goToNextCard(false)
                        true
                    }

                    else -> false
                }
            }
        }
    }

    /**
     * Toggles the "Choose at least N topics" validation prompt.
     */
    private fun setValidationVisible(visible: Boolean) {
        with(binding.validationMsg) {
            if (visible) {
                show()
            } else {
                // INVISIBLE rather than gone keeps the message's space, so the layout doesn't
                // shift when it toggles.
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Adjusts alpha of the header container and toolbar as the AppBar collapses.
     * Called from the AppBarLayout offset listener set in [setupToolbar].
     */
    private fun updateToolbarAlpha(verticalOffset: Int) {
        // Container alpha falls from 1 to 0 as the bar collapses, and toolbar alpha rises from 0
        // to 1. With totalScrollRange 200 and offset -50: container 150/200 = 0.75, toolbar 50/200
        // = 0.25. Offset runs from -range to 0, so the two always sum to 1.
        with(binding) {
            var alpha: Float =
                (appBarLayout.totalScrollRange + verticalOffset).toFloat() / appBarLayout.totalScrollRange
            toolbarContainer.setAlpha(alpha)

            alpha = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            toolbar.setAlpha(alpha)
        }
    }


    override fun showCards(list: List<Any?>?) {
        val tags = list.orEmpty().filterIsInstance<RelevancyTag>()
        // Tags are stored first because buildRelevancyItems reads relevancyTags.
        relevancyTags = tags
        viewModel.cacheTagValues(tags)
        adapter.addItems(buildRelevancyItems())
    }

    override fun onCreated() {
        // On creation the validation prompt starts hidden; saving waits for the user.
        setValidationVisible(false)
    }

    override fun onSelectedChanged(selected: Boolean) {
        // Leaving the card always re-enables paging, so a blocked state never carries over to
        // other cards.
        if (!selected) {
            (viewModel.activity as HomeActivity).enablePaging()
            binding.rvRelevancyList.hide()
            return
        }
        // Labels are re-evaluated on every selection, so they follow the login state at that
        // moment.
        updateSaveButtons()
        viewModel.markNewsRead(RelevancySelectData.cardData.getId())
        binding.rvRelevancyList.show()

        refreshNavigation()
    }

    override fun bindData() {
        adapter = PersonalizeFeedAdapter(this, Utils.isDarkModeEnabled())

        with(binding) {
            root.setBackgroundResourceForTheme(R.color.e7, R.color.x0)
            appBarLayout.setBackgroundResourceForTheme(R.color.e7, R.color.x0)
            collapsingToolbar.setBackgroundResourceForTheme(R.color.e7, R.color.x0)
            toolbar.setBackgroundResourceForTheme(R.color.e7, R.color.x0)
            toolbarContainer.setBackgroundResourceForTheme(R.color.e7, R.color.x0)
            containerSaveRelevancy.setBackgroundResourceForTheme(R.color.e7, R.color.x0)

            cardTitle.setTextColorAttr(R.color.N0)
            cardSubtext.setTextColorAttr(R.color.g7, R.color.h7)


            // The minimum is formatted into the message once, at bind time.
            validationMsg.setFormattedText(
                R.string.K4,
                minSelectCount()
            )
            layoutManager = LinearLayoutManager(viewModel.context)

            with(rvRelevancyList) {
                layoutManager = this@OnboardingRelevancyCardView.layoutManager
                adapter = this@OnboardingRelevancyCardView.adapter
                setHasFixedSize(true)
            }
            RelevancySelectData.cardData.description?.let {
                binding.cardSubtext.text = it
            } ?: run {
                binding.cardSubtext.setTextResId(R.string.n6)
            }
        }
        // The initial style uses the pending changes that exist before any topics load.
        updateSaveButtonStyle(isSelectionSufficient())

        viewModel.loadTopicTags(RelevancySelectData.topics, Utils.getCurrentTenant())

        binding.containerSaveRelevancy.setOnClickListener { ignoreClick(it) }

        binding.buttonSaveRelevancy.setOnClickListener { tryProceed() }
        binding.buttonLoginSaveRelevancy.setOnClickListener {
            // Logged-out users are sent to login tagged with this card instead of saving.
            if (!FirebaseUserUtils.isLoggedIn()) {
                viewModel.loginWithProvider("RELEVANCY_SELECT")
            } else {
                tryProceed()
            }
        }

        // Show the save button; labels and login button visibility are set by updateSaveButtons
        binding.buttonSaveRelevancy.show()
        updateSaveButtons()
    }

    /** Empty click handler so clicks on the save container are consumed. */
    private fun ignoreClick(it: View?) {

    }


    override fun onRelevancyItemAction(
        relevancyItem: PersonalizeFeedAdapter.RelevancyItem?,
        type: RelevancyTypes?,
        position: Int
    ) {
        // Analytics is sent before the null checks, so taps with a missing tag or type are still
        // logged.
        viewModel.analyticsManager.sendRelevancyOptionSelectedDetailed(
            relevancyItem?.tag?.getName(), type?.getValue(), position, "ONBOARDING"
        )

        val key = relevancyItem?.tag?.getName()
        // With a null tag name or type, nothing is recorded, but the validation, button style and
        // paging below still refresh.
        if (key != null && type != null) {
            type.getValue()?.let { selectedType ->
                if (type.getValue() == RelevancyTypes.YELLOW.getValue()) {
                    viewModel.relevancyPairs.remove(key)
                } else if (selectedType == viewModel.tagValues[key]) {
                    viewModel.relevancyPairs.remove(key)
                } else {
                    // Any other choice adds or overwrites the pending change. Repeated taps on one
                    // tag still count once.
                    viewModel.relevancyPairs[key] = Pair(type, relevancyItem?.tag)
                }

            }
        }

        // Hide any previous validation message on each new selection
        setValidationVisible(false)

        // Refresh save button style
        updateSaveButtonStyle(isSelectionSufficient())

        refreshNavigation()
    }

    override fun showError(s: String?) {
        UIUtils.showToastPosted(viewModel.context, s, Toast.LENGTH_SHORT)
    }

    override fun onSaveSuccess() {
        (viewModel.activity as HomeActivity).ignoreTouches()
        // After a successful save the page is refreshed and the save button hidden.
        binding.buttonSaveRelevancy.hide()
    }

    override fun inflateInternal(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CardviewOnboardingRelevancyBinding {
        // The binding must exist before bindData and setupToolbar touch its views.
        super.inflateInternal(inflater, parent, attachToParent)
        bindData()
        setupToolbar()
        return binding
    }

    // ── Analytics ────────────────────────────────────────────────────────────
    override fun hideLoading() {
        super.hideLoading()
        viewModel.trackEvent("onboarding_select_interests")
    }

    /** Logged-in state: sets the save label and hides the login button. */
    private fun hideLoginButton() {
        binding.buttonSaveRelevancy.setTextResId(R.string.d6)
        binding.buttonLoginSaveRelevancy.hide()
    }

    /** Logged-out state: shows the login button and sets both button labels. */
    private fun showLoginButton() {
        binding.buttonLoginSaveRelevancy.show()
        binding.buttonLoginSaveRelevancy.setTextResId(R.string.H3)
        binding.buttonSaveRelevancy.setTextResId(R.string.e6)
    }

    /** Picks the appropriate save/login button variant based on auth state. */
    private fun updateSaveButtons() {
        if (FirebaseUserUtils.isLoggedIn()) {
            hideLoginButton()
        } else {
            showLoginButton()
        }
    }

    /**
     * Styles the save button by selection state:
     *  - skip enabled or sufficient selection → Q4 background tint
     *  - insufficient selection → themed F3/G3 background drawable
     */
    private fun updateSaveButtonStyle(selectionSufficient: Boolean) {
        when {
            RelevancySelectData.getSkipEnabled() -> {
                binding.buttonSaveRelevancy.setBackgroundTintFromTheme(R.color.Q4)
            }

            selectionSufficient -> {
                binding.buttonSaveRelevancy.setBackgroundTintFromTheme(R.color.Q4)
            }

            else -> {
                binding.buttonSaveRelevancy.setBackgroundResourceForTheme(
                    R.drawable.F3,
                    R.drawable.G3
                )
            }
        }
    }

    fun refreshNavigation() {
        // Acts only while this card's type matches activity.currentCard's. Paging stays blocked
        // until enough topics are chosen, unless skipping is enabled.
        if (onboardingCard.getCardType() == viewModel.activity.currentCard.getCardType()) {
            if (!RelevancySelectData.getSkipEnabled() && !isSelectionSufficient()) {
                (viewModel.activity as HomeActivity).disablePaging()
            } else {
                (viewModel.activity as HomeActivity).enablePaging()
            }
        }
    }
}
