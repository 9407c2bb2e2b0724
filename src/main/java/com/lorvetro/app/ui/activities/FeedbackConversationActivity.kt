/*
 * Shows one feedback conversation as a list of messages, with a reply prompt below it. onCreate
 * copies the conversation id, the category and an optional reply permission from the launching
 * intent into the view model. It then starts collecting the view model's message and
 * reply-permission flows and asks for the first page. Over-scrolling the list asks for more pages,
 * and a failed load shows a tappable retry text. The reply prompt opens the create-feedback
 * screen; when that screen reports a sent message, the list and view model are reset and both the
 * conversation and the reply permission are fetched again.
 */
package com.lorvetro.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.ActivityFeedbackConversationBinding
import com.lorvetro.app.ui.adapters.feedback.FeedbackMessageAdapter
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseJetpackActivity
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.applyThemeBackground
import com.lorvetro.app.utils.extension.getStringForCurrentTenant
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.setActivityTitleFromResource
import com.lorvetro.app.utils.extension.setNavigationIconTintFromTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.extension.setToolbarTitleColorAttr
import com.lorvetro.app.utils.extension.show
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class FeedbackConversationActivity : BaseJetpackActivity(), ActionPerformer {
    private val binding by lazy { ActivityFeedbackConversationBinding.inflate(layoutInflater) }
    private val viewModel: FeedbackConversationActivityViewModel by viewModels(factoryProducer = { viewModelFactory })
    private val messageAdapter by lazy { FeedbackMessageAdapter() }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the activity is started. The Boolean result says whether a message was sent.
     */
    private val createFeedbackLauncher = registerForActivityResult(
        CreateFeedbackActivity.CreateFeedback()
    ) { isMessageSent ->
        refreshConversation(isMessageSent)
    }

    private fun collectFlows() {
        lifecycleScope.launch {
            // CREATED keeps both collectors running from creation until destroy, so results still
            // update the views while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Null values are skipped. A Result is either failure or success, so exactly
                    // one branch runs. Success appends the page with addItems, so successive pages
                    // build up in the adapter; failure shows the retry text.
                    viewModel.messages.filterNotNull().collect { messages ->
                        if (messages.isFailure) {
                            binding.progressBar.hide()
                            binding.firstText.show()
                        }
                        if (messages.isSuccess) {
                            binding.progressBar.hide()
                            binding.firstText.hide()
                             messageAdapter.addItems(messages.getOrDefault(listOf()))
                        }
                    }
                }
                launch {
                    // A null value means the permission is not known yet and leaves the prompt as
                    // it is.
                    viewModel.canReply.collect { canReply ->
                        canReply?.let {
                            updateReplyText(canReply)
                        }

                    }
                }
            }
        }
    }

    private fun loadMessages() {
        viewModel.fetchConversation()
    }

    /**
     * A cancelled or unsent reply leaves the list as it is. The adapter is cleared and the view
     * model reset before loading, so the fresh first page is not appended after the old messages.
     */
    private fun refreshConversation(isMessageSent: Boolean) {
        if (isMessageSent) {
            binding.recyclerView.scrollToPosition(0)
            messageAdapter.replaceItems(emptyList())
            viewModel.reset()
            loadMessages()
            viewModel.fetchCanUserAddFeedback()

        }
    }

    private fun updateReplyText(canReply: Boolean?) {
        if (canReply == true) {
            // The trailing space keeps the two parts apart, since the second part is appended
            // directly after it.
            val firstPart = "${binding.root.context.getStringForCurrentTenant(R.string.z2)} "
            val secondPart = binding.root.context.getStringForCurrentTenant(R.string.P2)
            // Only the first part's colour follows dark mode. The second part always gets the same
            // colour and is also underlined, marking it as the tappable part.
            val prefixColor = if (Utils.isDarkModeEnabled()) {
                R.color.b4
            } else R.color.z
            val secondColorRes = R.color.V


            val spannableStringBuilder = SpannableStringBuilder()

            // Each span's range comes from the builder length before and after its append. For
            // example, if the first part is 10 characters including the space, its span covers 0
            // to 10 and the second span starts at 10. EXCLUSIVE_EXCLUSIVE stops text inserted at
            // either edge from taking on a span.
            val firstPartStartIndex = spannableStringBuilder.length
            spannableStringBuilder.append(firstPart)
            val firstPartEndIndex = spannableStringBuilder.length
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.root.context, prefixColor)),
                firstPartStartIndex,
                firstPartEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val secondPartStartIndex = spannableStringBuilder.length
            spannableStringBuilder.append(secondPart)
            val secondPartEndIndex = spannableStringBuilder.length
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context,
                        secondColorRes
                    )
                ),
                secondPartStartIndex,
                secondPartEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                UnderlineSpan(),
                secondPartStartIndex,
                secondPartEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.secondText.text = spannableStringBuilder


            // The launch sends the conversation id and the category stored from the intent. The
            // category is passed as the type name.
            binding.secondText.setOnClickListener {
                createFeedbackLauncher.launch(
                    CreateFeedbackActivity.IntentData(
                        conversationHashId = viewModel.feedbackId,
                        feedBackTypeName = viewModel.draftMessage
                    )
                )
                // Called after launch so the new screen enters with this animation; 0 means this
                // screen gets no exit animation.
                overridePendingTransition(R.anim.q, 0)

            }
        } else if (canReply == false) {
            // The empty listener replaces any earlier one, so a prompt that allowed replies before
            // can no longer open the create screen.
            binding.secondText.setTextColorAttr(R.color.z , R.color.b4)
            binding.secondText.setTextResId(R.string.A2)
            binding.secondText.setOnClickListener {  }
        } else {
            binding.secondText.text = ""
            binding.secondText.setOnClickListener {  }
        }


    }

    private fun applyStatusBarTheme() {
        val bgColorRes =
            if (Utils.isDarkModeEnabled()) R.color.w else R.color.x8
        // Insets and the status bar colour are applied only on API 35 and above. The last argument
        // is the inverse of the dark-mode flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Android 15+: Apply full insets including status bar with theme color
            val rootView = findViewById<View>(android.R.id.content)

            Utilities.applyWindowInsets(rootView, window, bgColorRes,!Utils.isDarkModeEnabled())
        }
    }


    private fun setupViews() {
        val linearLayoutManager = LinearLayoutManager(baseContext)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        // Stacking from the end fills the list from the bottom. Because reverse layout is off,
        // adapter order still runs from top to bottom.
        linearLayoutManager.setStackFromEnd(true)
        linearLayoutManager.setReverseLayout(false)
        binding.recyclerView.apply {
            adapter = messageAdapter
            layoutManager = linearLayoutManager
        }
        // Each over-scroll asks for another page. The value returned by addOverScrollListener is
        // stored on the view model.
        viewModel.scrollListener = binding.recyclerView.addOverScrollListener {
            loadMessages()
        }

        // Retry fetches the conversation again and hides the text. The progress bar is not shown
        // again here.
        binding.firstText.setOnClickListener {
            viewModel.fetchConversation()
            binding.firstText.hide()
        }
        binding.firstText.setTextColorAttr(R.color.w , R.color.x8)
        binding.root.applyThemeBackground()
        binding.appBar.applyThemeBackground()
        binding.toolbar.apply {
            setToolbarTitleColorAttr(R.color.N2,R.color.x8)
            setNavigationIconTintFromTheme(
                lightAttr = R.color.O2,
                darkAttr = R.color.P2
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the view model is first read, because the viewModels factory
        // lambda reads the injected viewModelFactory.
        InShortsApp.getInstance().getAppComponent()
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.feedbackId = intent.getStringExtra("feedback_id")
        viewModel.draftMessage = intent.getStringExtra("feedback_category")
        // The cast yields null when the extra is missing or is not a Boolean. In that case the
        // permission is fetched from the server; otherwise the passed value is shown directly.
        val canUserAddFeedback = intent.extras?.get("can_user_add_feedback") as? Boolean?
        setSupportActionBar(binding.toolbar)
        setActivityTitleFromResource(R.string.R2)
        collectFlows()
        loadMessages()
        if (canUserAddFeedback == null) {
            viewModel.fetchCanUserAddFeedback()
        } else {
            updateReplyText(canUserAddFeedback)
        }
        setupViews()
        applyStatusBarTheme()

    }

    /**
     * Hands up-navigation to the back dispatcher and returns true to mark it as handled.
     */
    override fun onSupportNavigateUp() = true.also { onBackPressedDispatcher.onBackPressed() }

    companion object {
        fun createIntent(
            context: Context,
            feedbackId: String?,
            feedbackCategory: String?,
            canUserAddFeedback: Boolean?,
        ) =
            Intent(context, FeedbackConversationActivity::class.java).apply {
                // These keys must match the ones onCreate reads.
                putExtra("feedback_id", feedbackId)
                putExtra("feedback_category", feedbackCategory)
                putExtra("can_user_add_feedback", canUserAddFeedback)
            }
    }
}
