/*
 * Shows a paged list of the user's feedback threads, with an empty-state layout, a button that
 * opens feedback creation and, when the launching intent asks for it, a menu item for email
 * feedback. onCreate sets up theming, the adapter and an over-scroll listener, starts collecting
 * the view model's feedbacks flow, then asks for the first page. Each emitted result is drawn in
 * collectFlows: when the view model's page is 1 the adapter is cleared and the empty state is
 * decided, otherwise items are appended. A successful create result resets the view model and
 * fetches again, and adapter clicks come back through handleAction.
 */
package com.lorvetro.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.launch
import androidx.activity.result.registerForActivityResult
import androidx.activity.viewModels
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.ActivityFeedbackInfoBinding
import com.lorvetro.app.network.models.feedback.UserFeedback
import com.lorvetro.app.ui.adapters.feedback.FeedbackInfoAdapter
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseJetpackActivity
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.applyThemeBackground
import com.lorvetro.app.utils.extension.catchFailures
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.resolveThemeColorStateList
import com.lorvetro.app.utils.extension.setActivityTitleFromResource
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setNavigationIconTintFromTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.extension.setToolbarTitleColorAttr
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class FeedbackInfoActivity : BaseJetpackActivity(), ActionPerformer {
    
    companion object {
        /**
         * The extra key written here must match the one read in onCreateOptionsMenu; leaving the
         * argument out keeps the email menu hidden.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            isEmailFeedbackEnabled: Boolean = false // Default to false
        ) = Intent(context, FeedbackInfoActivity::class.java).apply {
            // Pass the boolean to the Intent
            putExtra("is_email_feedback_enabled", isEmailFeedbackEnabled)
        }
    }

    private val binding by lazy { ActivityFeedbackInfoBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<FeedbackInfoActivityViewModel> { viewModelFactory }
    private val adapter by lazy { FeedbackInfoAdapter(this) }

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; the Boolean result is passed to onFeedbackCreated.
     */
    private val createFeedbackLauncher =
        registerForActivityResult(
            CreateFeedbackActivity.CreateFeedback(),
            CreateFeedbackActivity.IntentData(),
            ::onFeedbackCreated
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before the lazy
        // viewModel is first read.
        InShortsApp.getInstance().appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        setActivityTitleFromResource(R.string.R2)

        collectFlows()

        applyWindowTheme()

        // Theme: Background
        binding.root.applyThemeBackground()
        binding.appBar.applyThemeBackground()

        // Theme: Toolbar title + icon
        binding.toolbar.setToolbarTitleColorAttr(R.color.N2, R.color.x8)
        binding.toolbar.setNavigationIconTintFromTheme(R.color.O2, R.color.P2)

        // Theme: Texts
        binding.secondText.setTextColorAttr(R.color.D2, R.color.E2)
        binding.secondText.setTextResId(R.string.I2)
        binding.firstText.setTextColorAttr(R.color.B2, R.color.C2)
        binding.firstText.setTextResId(R.string.H2)

        // Kept hidden until the first result decides whether the list is empty.
        binding.contentLayout.hide()
        binding.recyclerView.adapter = adapter

        // Load the next page when the list asks for more
        viewModel.scrollListener = binding.recyclerView.addOverScrollListener { loadFeedback() }
        // The progress indicator shown below stays visible until the collector gets a result or
        // the flow completes.
        loadFeedback()

        binding.progressIndicator.show()

        binding.frame.setBackgroundResourceForTheme(R.drawable.B0, R.drawable.u0)

        binding.button.setTextResId(R.string.K2)
        binding.button.setOnClickListener {
            createFeedbackLauncher.launch()
            viewModel.trackEvent("feedback_info_new_feedback")
            overridePendingTransition(R.anim.q, 0)
        }


    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Check if email feedback is enabled
        if (intent.getBooleanExtra("is_email_feedback_enabled", false)) {
            // Inflate the menu
            menuInflater.inflate(R.menu.a, menu)
            val item = menu?.findItem(R.id.m6)
            item?.let {
                MenuItemCompat.setIconTintList(
                    it,
                    resolveThemeColorStateList(R.color.m8, R.color.n8)
                )
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.m6) {
            viewModel.openFeedbackIntent(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through the back dispatcher, so any registered back callbacks run just as they
        // do for the back key.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun handleAction(action: Action) {
        when (action) {
            is Action.OpenFeedbackConversation -> {
                viewModel.trackEventWithDetails(
                    conversationId = action.id,
                    conversationTopic = action.title,
                    isEscalated = action.rated
                )

                // Comparing with true handles a nullable flag: false or null only records the
                // tracking event and opens nothing.
                if (action.rated == true) {
                    startActivity(
                        FeedbackConversationActivity.createIntent(
                            context = baseContext,
                            action.id,
                            action.title,
                            action.resolved
                        )
                    )
                }

            }
            else -> {}
        }
    }

    private fun collectFlows() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Null emissions are skipped. If the flow ends, the spinner is hidden and,
                    // while on page 1, the empty-state layout is shown.
                    viewModel.feedbacks.filterNotNull().catchFailures().onCompletion { e ->
                        binding.progressIndicator.hide()
                        if (viewModel.page == 1) binding.contentLayout.show()
                    }.collect {
                        binding.progressIndicator.hide()
                        binding.contentLayout.hide()
                        @Suppress("UNCHECKED_CAST")
                        val items = (it.getOrNull() as? List<UserFeedback>).orEmpty()
                        // On page 1 old items are dropped and the empty layout shows only for zero
                        // items; on later pages items are only appended, so an empty later page
                        // leaves the current list as it is.
                        if (viewModel.page == 1) {
                            adapter.clearItems(true)
                            binding.contentLayout.isVisible = items.isEmpty()
                        }
                        adapter.addItems(items)
                    }
                }
            }
        }
    }

    private fun loadFeedback() {
        viewModel.fetchFeedbacks()
    }

    private fun onFeedbackCreated(isFeedbackCreated: Boolean) {
        if (isFeedbackCreated) {
            // Scrolls to the top and calls reset before fetchFeedbacks, so the next result is
            // handled as page 1 by the collector and replaces the old list.
            binding.recyclerView.scrollToPosition(0)
            binding.progressIndicator.show()
            viewModel.reset()
            viewModel.fetchFeedbacks()
        }
    }

    private fun applyWindowTheme() {
        // The navigation bar colour follows dark mode, and the last argument is its inverse, true
        // in light mode; insets are applied only on API 35 and above.
        val navbarColor = if (Utils.isDarkModeEnabled()) R.color.w else R.color.x8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            Utilities.applyWindowInsets(
                findViewById(android.R.id.content),
                window,
                navbarColor,
                !Utils.isDarkModeEnabled()
            )
        }
    }
}
