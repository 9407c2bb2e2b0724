/*
 * Shows an onboarding card where the user picks topics from a wrapping chip list, then either
 * saves them or is first sent to sign in. Inflation calls bindData, which fills the texts, sets up
 * the save button and then builds the adapter, list and restored selections. The stored set of
 * selected tags in the view model's preference manager is the shared state:
 * onTopicSelectionChanged enforces the limit and rewrites it, and filteredTopics reads it back for
 * saving. Selecting and deselecting the card switches Home paging off and on.
 */
package com.lorvetro.app.ui.customView.cardView.onboardinguserinterests

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardOnboardingSelectFeaturesBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.network.models.onboarding.TopicData
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingCardData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.adapters.TopicRelevancyAdapter
import com.lorvetro.app.ui.customView.cardView.OnboardingBaseCardView
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel
import com.lorvetro.app.ui.customView.cardView.TopicSelectAdapterNavigator
import com.lorvetro.app.utils.FirebaseUserUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class OnboardingSelectFeaturesCardView(card: Card<*>, cardActivity: CardActivity<*, *>) :
    OnboardingBaseCardView<CardOnboardingSelectFeaturesBinding>(card, cardActivity),
    TopicSelectAdapterNavigator {

    /**
     * Null until setupAdapter runs, so the safe calls on it do nothing before the adapter exists.
     */
    private var relevancyAdapter = null as TopicRelevancyAdapter?

    private val isLoginEnabled: Boolean
        get() = onboardingData?.loginEnabled == true

    /**
     * Falls back to 3 when there is no config or it has no maxSelect.
     */
    private val maxSelectCount: Int
        get() = onboardingData?.maxSelect ?: 3

    /**
     * Keeps config order and drops stored tags that have no topic; e.g. topics [a, b, c] with
     * stored {c, a} give [a, c].
     */
    private val filteredTopics: List<TopicData>
        get() {
            val allTopics = onboardingData?.topics ?: return emptyList()
            val selected = getSelectedFeatureSet()
            return allTopics.filter { it.tag in selected }
        }

    /**
     * Treats a missing stored set as empty and returns a new copy on each call, so callers can
     * change it without touching storage.
     */
    private fun getSelectedFeatureSet(): HashSet<String> {
        return (viewModel.preferenceManager.getOnboardingSelectedFeatures() ?: emptySet()).toHashSet()
    }

    /**
     * Looked up again by key on every access rather than cached.
     */
    private val onboardingData: OnboardingCardData?
        get() {
            return (viewModel as OnboardingCardViewModel).getOnboardingCardData("RELEVANCY_SELECT")
        }

    /**
     * The adapter must exist before the list attaches it and before selections are restored into
     * it.
     */
    private fun setupViews() {
        setupAdapter()
        setupRecyclerView()
        restoreSelections()
    }

    /**
     * Reads, changes and writes back the whole set, stored as a JSON array; a null or empty tag
     * changes nothing.
     */
    private fun updateSelectedFeatures(category: String?, isSelected: Boolean) {
        if (category.isNullOrEmpty()) return
        val selected = viewModel.preferenceManager.getOnboardingSelectedFeatures().toHashSet()
        if (isSelected) selected.add(category) else selected.remove(category)
        viewModel.preferenceManager.setOnboardingSelectedFeatures(Gson().toJson(selected))
    }

    private fun setupSaveButton() {
        val saveButton = binding.submitButton
        Utils.applySolidBackground(
            saveButton,
            cornerRadius = CornerRadius(6f),
            colorScheme = ColorScheme(R.color.w0),
            isDarkMode = Utils.isDarkModeEnabled()
        )
        // Uses the same check as the click handler, and is re-evaluated each time setupSaveButton
        // runs, such as when the card is selected again.
        saveButton.text = if (isLoginEnabled && !FirebaseUserUtils.isLoggedIn()) {
            saveButton.resources.getString(R.string.M3)
        } else {
            saveButton.resources.getString(R.string.B8)
        }
        saveButton.setOnClickListener {
            if (isLoginEnabled && !FirebaseUserUtils.isLoggedIn()) {
                // Signed-out users with login enabled are sent to sign in, and nothing is saved on
                // this click.
                viewModel.activity.startActivityForResult(Utilities.getSignInIntent(), 301)
                viewModel.trackEvent("preference_card_login_click")
            }else{
                // Saves only the configured topics whose tags are currently stored.
                viewModel.saveTopicFeatures(filteredTopics)
                viewModel.trackEvent("preference_card_save_click")
            }
        }
    }

    private fun setupAdapter() {
        relevancyAdapter = TopicRelevancyAdapter(this)
        relevancyAdapter?.setItems(onboardingData?.topics)
    }

    private fun setupRecyclerView() {
        binding.featuresList.apply {
            Utils.applySolidBackground(
                this,
                cornerRadius = CornerRadius(15f),
                colorScheme = ColorScheme(R.color.x8, R.color.D8, R.color.I3),
                borderWidth = 1f,
                isDarkMode = Utils.isDarkModeEnabled()
            )
            // Rows wrap, so topic chips flow left to right and start a new line when full.
            layoutManager = FlexboxLayoutManager(viewModel.context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.FLEX_START
            }
            adapter = relevancyAdapter
        }
    }

    /**
     * Marks adapter items whose tag is stored; stored tags missing from the config are skipped.
     */
    private fun restoreSelections() {
        val topics = onboardingData?.topics.orEmpty()
        val categories = getSelectedFeatureSet()

        topics.forEach { topic ->
            if (topic.tag in categories) {
                relevancyAdapter?.setSelectedByCategory(topic.tag, true)
            }
        }
    }

    /**
     * Title, subtitle and subText fall back to string resources, but description has none and may
     * be set to null.
     */
    private fun bindTexts() {
        if (onboardingData?.skipEnabled == true)
            binding.tvSkip.show()
        else
            binding.tvSkip.hide()


        binding.hintText.text =
            onboardingData?.cardData?.title ?: binding.root.context.getString(R.string.l3)
        binding.footerText.text =
            onboardingData?.cardData?.subtitle ?: binding.root.context.getString(R.string.a9)
        binding.subtitleText.text =
            onboardingData?.cardData?.subText ?: binding.root.context.getString(R.string.J4)
        binding.titleText.text = onboardingData?.cardData?.description
        binding.titleText.paint.isUnderlineText = true

        setupSaveButton()
        setupViews()
    }

    /**
     * Saves whatever selection is already stored as soon as the card is created.
     */
    override fun onCreated() {
        super.onCreated()
        (viewModel.activity as? HomeActivity)?.enablePaging()
        viewModel.saveTopicFeatures(filteredTopics)
    }

    /**
     * Paging is turned off while this card is selected and back on when it is left; the button
     * label is refreshed in case the sign-in state changed.
     */
    override fun onSelectedChanged(isSelected: Boolean) {
        super.onSelectedChanged(isSelected)
        if (isSelected) {
            setupSaveButton()
            refreshHomeToolbar()
        } else {
            (viewModel.activity as? HomeActivity)?.enablePaging()
        }
    }

    override fun bindData() {
        bindTexts()
    }

    override fun inflateInternal(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): CardOnboardingSelectFeaturesBinding {
        // bindData runs only after the parent has inflated, so the binding is ready.
        super.inflateInternal(inflater, parent, attachToParent)
        bindData()
        return binding
    }

    fun refreshHomeToolbar() {
        (viewModel.activity as? HomeActivity)?.disablePaging()
    }

    /**
     * Acts as the skip path: it hands off a login action, logs a skip event and turns paging back
     * on.
     */
    override fun hideLoading() {
        super.hideLoading()
        viewModel.activity.let {
            (it as? HomeActivity)?.handleLoginAction("RELEVANCY_SELECT")
        }
        viewModel.trackEvent("preference_card_skip")
        (viewModel.activity as? HomeActivity)?.enablePaging()
    }

    override fun getLayoutId(): Int = R.layout.o0
    /**
     * With max 3 and stored {a, b, c}, selecting d is ignored, while deselecting a, or selecting a
     * tag already stored, goes through.
     */
    override fun onTopicSelectionChanged(topic: TopicData?, isSelected: Boolean) {
        val category = topic?.tag
        val selected = getSelectedFeatureSet()
        val max = maxSelectCount

        // Ignore new selections once the maximum number of topics is selected
        if (isSelected && category !in selected && selected.size >= max) return

        // The adapter is updated before the stored set, and both get the same tag and state.
        relevancyAdapter?.setSelectedByCategory(category, isSelected)

        updateSelectedFeatures(category, isSelected)
    }

    /**
     * Passes the saved signal on to the activity.
     */
    override fun showTopicsSaved() {
        viewModel.activity.handleTopicsSaved()
    }
}
