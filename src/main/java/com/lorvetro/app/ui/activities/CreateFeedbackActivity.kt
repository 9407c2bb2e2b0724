/*
 * Hosts a feedback form with a text field (nameInput), a type field (emailInput) that opens a
 * category sheet, a strip of attached images and a submit button (footerText). onCreate copies the
 * launch extras into the view model, starts collectors for the submit and category results, styles
 * the views, and then asks the view model to fetch categories. Every edit of either field
 * re-checks isSubmittable to restyle the button. A tap on the button either sends the text through
 * the view model or marks the missing fields. A successful submit finishes with RESULT_OK, and the
 * close button finishes with RESULT_CANCELED.
 */
package com.lorvetro.app.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.launch
import androidx.activity.result.registerForActivityResult
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.ActivityCreateFeedbackBinding
import com.lorvetro.app.models.FeedbackMedia
import com.lorvetro.app.network.models.feedback.FeedbackType
import com.lorvetro.app.ui.adapters.feedback.FeedbackAttachedMediaAdapter
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseJetpackActivity
import com.lorvetro.app.ui.base.RecyclerDataWithType
import com.lorvetro.app.ui.fragments.bottomsheet.FeedbackTypeBottomSheet
import com.lorvetro.app.utils.AccessibilityUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.disable
import com.lorvetro.app.utils.extension.enable
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.isEmpty
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.showActivitySnackbar
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.extension.setHintResId
import com.lorvetro.app.utils.extension.setErrorResId
import com.lorvetro.app.utils.extension.setBoxBackgroundColorFromTheme
import com.lorvetro.app.utils.extension.setBoxStrokeColorFromTheme
import com.lorvetro.app.utils.extension.setTextColorStateListAttr
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class CreateFeedbackActivity : BaseJetpackActivity(), ActionPerformer {

    /**
     * Launch arguments. createIntent writes each field under its own extra key and onCreate reads
     * back the same keys, so a key renamed in one place must be renamed in the other.
     */
    data class IntentData(
        val hashId: String? = null,
        val conversationHashId: String? = null,
        val isDefaultFeedbackType: Boolean = false,
        val feedBackTypeName: String? = null,
    )

    /**
     * Lets callers start this screen and get true only when it finished with RESULT_OK. The close
     * button, or any exit without setResult, gives RESULT_CANCELED and so false.
     */
    class CreateFeedback : ActivityResultContract<IntentData, Boolean>() {
        override fun createIntent(context: Context, input: IntentData) = Companion.createIntent(context, input)

        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later binding
     * use reuses that instance.
     */
    private val binding by lazy {
        ActivityCreateFeedbackBinding.inflate(layoutInflater)
    }

    private val viewModel: CreateFeedbackActivityViewModel by viewModels { viewModelFactory }

    /**
     * Holds the image items followed by one trailing add-media tile; attachMedia keeps that order.
     */
    private val attachedMediaAdapter: FeedbackAttachedMediaAdapter by lazy {
        FeedbackAttachedMediaAdapter(this)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. The request is fixed to images only, so launch() takes no
     * argument. The callback gets null when the user leaves the picker without choosing, and
     * attachMedia ignores that.
     */
    private val pickMediaLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
        ) { uri ->
            attachMedia(uri)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before anything else because viewModel's factory comes from this injection and is
        // read on the first viewModel access below.
        InShortsApp.getInstance().appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Missing extras fall back to false or null, which is also what a launch with null
        // IntentData produces.
        val isSubmitEnabled = intent.getBooleanExtra("is_default_feedback_type", false)
        viewModel.submitEnabled = isSubmitEnabled
        viewModel.contactEmail = intent.getStringExtra("hash_id")
        viewModel.ticketId = intent.getStringExtra("feedback_id")
        viewModel.updateSubject(intent.getStringExtra("feedback_type_name"))
        collectFlows()
        setupUi()
        applyStatusBarColor()
        // Called only after both collectors are launched and the views are set up, so the
        // categories result has an observer and a field to enable.
        viewModel.fetchFeedbackCategories()
    }

    private fun collectFlows() {
        lifecycleScope.launch {
            // Both child collectors run concurrently and are cancelled when the lifecycle drops
            // below CREATED, which happens on destroy.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.submitResult.filterNotNull()
                        .catch {
                            binding.loadingBar.hide()
                            showActivitySnackbar(R.string.d4)
                        }
                        .collect { result ->
                            binding.loadingBar.hide()
                            result
                                .onSuccess {
                                    // RESULT_OK is what makes the CreateFeedback contract return
                                    // true to the caller.
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                                .onFailure { showActivitySnackbar(R.string.d4) }
                        }
                }
                launch {
                    // The fetched categories are what the type sheet lists; the type field (set up
                    // disabled) then takes a finger.
                    viewModel.categories.filterNotNull().collect { result ->
                        result.onSuccess { viewModel.feedbackCategories = it; binding.emailInput.enable() }
                    }
                }
            }
        }
    }

    private fun attachMedia(uri: Uri?) {
        if (uri == null) return

        // Swaps the header prompt for the counter, which setupUi hid.
        binding.headerText.hide()
        binding.counterText.show()

        // The add-media tile is created once and stays last; images are inserted before it.
        if (attachedMediaAdapter.itemCount == 0) {
            attachedMediaAdapter.addItem(
                RecyclerDataWithType(
                    R.layout.f3,
                    data = FeedbackMedia("add_media", uri)
                )
            )
        }

        // Example: for the first image the adapter is empty, so the tile is added and the image
        // goes in at index 0, giving [image, tile]. A second image goes in at 2 - 1 = 1, giving
        // [image, image, tile]. Each uri is also handed to the view model for upload.
        attachedMediaAdapter.insertItem(
            attachedMediaAdapter.itemCount - 1,
            RecyclerDataWithType(
                R.layout.g3,
                data = FeedbackMedia("image", uri),
            ),
        )

        viewModel.uploadMedia(uri)
    }

    /**
     * Returns without showing anything until categories have loaded with at least one entry, so
     * early focus or clicks on the type field do nothing.
     */
    private fun showTypeSheet() {
        val categories = viewModel.feedbackCategories
        if (categories == null || categories.categories.isEmpty()) return
        val sheet = FeedbackTypeBottomSheet.newInstance(categories)
        sheet.show(supportFragmentManager, sheet.tag)
    }

    private fun pickMedia() {
        pickMediaLauncher.launch()
    }

    private fun removeMedia(position: Int) {
        // The element returned by removeItem is unwrapped to its FeedbackMedia, and its uri is
        // passed to the view model so the attachment is dropped there too.
        val media = (attachedMediaAdapter.removeItem(position, true) as RecyclerDataWithType<*, *>).getData() as FeedbackMedia
        media.uri?.let { viewModel.removeAttachment(it) }
    }

    /**
     * Stores the type, then writes its name into the type field; that fires the field's watcher
     * and so updateSubmitButton. Finally it disables the field.
     */
    private fun applyFeedbackType(feedbackType: FeedbackType) {
        viewModel.feedbackType = feedbackType
        binding.emailInput.setText(viewModel.feedbackType?.typeName)
        updateTypeSelectorState(selected = false)
    }

    /**
     * Performs the same three steps as applyFeedbackType.
     */
    private fun onFeedbackTypeSelected(feedbackType: FeedbackType) {
        viewModel.feedbackType = feedbackType
        binding.emailInput.setText(viewModel.feedbackType?.typeName)
        updateTypeSelectorState(selected = false)
    }

    private fun styleInputLayout(layout: TextInputLayout) {
        layout.setBoxBackgroundColorFromTheme(R.color.y2, R.color.z2)
    }

    private fun styleFeedbackInputLayout(layout: TextInputLayout) {
        layout.setBoxStrokeColorFromTheme(R.color.I2, R.color.J2)
    }

    private fun styleInputEditText(editText: TextInputEditText) {
        editText.setTextColorStateListAttr(R.color.A2, R.color.x8)
    }

    private fun styleTextView(textView: TextView) {
        textView.setTextColorAttr(R.color.A2, R.color.x8)
    }

    /**
     * Applies window insets with the chosen color only on API 35 and above; on older versions the
     * method has no effect. Dark mode picks R.color.w, otherwise R.color.M3.
     */
    private fun applyStatusBarColor() {
        val isDarkMode = Utils.isDarkModeEnabled()
        val statusBarColorRes = if (isDarkMode) R.color.w else R.color.M3
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val mainContentView = findViewById<View>(android.R.id.content)
            Utilities.applyWindowInsets(
                mainContentView,
                window,
                statusBarColorRes,
                false
            )
        }
    }

    /**
     * true enables the field, resets its text to G2 and sets a fixed background. false disables
     * the field and restores the themed background.
     */
    private fun updateTypeSelectorState(selected: Boolean) {
        if (selected) {
            binding.emailInput.enable()
            binding.emailInput.setTextResId(R.string.G2)
            binding.emailLayout.setBoxBackgroundColorResource(R.color.q8)
        } else {
            binding.emailInput.disable()
            styleInputLayout(binding.emailLayout)
        }
    }

    private fun setupUi() {
        binding.contentLayout.setBackgroundColor(
            binding.root.context.getColor(
                if (Utils.isDarkModeEnabled()) R.color.w else R.color.x8
            )
        )

        binding.attachmentImage.run {
            setOnClickListener { onCloseClicked() }
            AccessibilityUtils.markAsButton(this, null)
        }

        styleTextView(binding.errorText)
        binding.errorText.setTextResId(R.string.P2)

        styleTextView(binding.hintText)
        binding.hintText.setTextResId(R.string.E2)

        styleFeedbackInputLayout(binding.nameLayout)
        styleFeedbackInputLayout(binding.emailLayout)

        binding.emailInput.apply {
            styleInputEditText(this)
            // The initial text and the disabled state are set before the watcher is added, so
            // neither one triggers updateSubmitButton during setup.
            setTextResId(R.string.G2)
            setOnFocusChangeListener { _, hasFocus -> if (hasFocus) showTypeSheet() }
            setOnClickListener { showTypeSheet() }
            updateTypeSelectorState(selected = false)
            ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {})
            addTextChangedListener(
                object : TextWatcher {
                    // Every text change re-evaluates the submit button and clears the type error.
                    // This includes a setText after a type is chosen.
                    override fun afterTextChanged(s: Editable?) {
                        updateSubmitButton()
                        binding.emailLayout.error = null
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                }
            )
        }

        binding.nameInput.apply {
            styleInputEditText(this)
            setHintResId(R.string.D2)
            addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        updateSubmitButton()
                        binding.nameLayout.error = null
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                }
            )
        }

        binding.counterText.apply {
            styleTextView(this)
            setTextResId(R.string.B2)
            hide()
        }

        binding.headerText.apply {
            setTextResId(R.string.B2)
            setOnClickListener { pickMedia() }
            AccessibilityUtils.markAsButton(this, null)
        }

        binding.feedbackList.adapter = attachedMediaAdapter

        // The initial v2/w2 colors match the colors updateSubmitButton uses for the
        // not-submittable state.
        binding.footerText.apply {
            setTextResId(R.string.n8)
            Utils.applySolidBackground(
                this,
                CornerRadius(8f),
                ColorScheme(R.color.v2, R.color.v2, R.color.w2, R.color.w2),
                0f,
                Utils.isDarkModeEnabled()
            )
            setOnClickListener {
                // The event is tracked on every tap, whether or not the form is valid.
                viewModel.trackEvent("submit_feedback")
                if (isSubmittable) {
                    binding.loadingBar.show()
                    // The text is sent untrimmed. The spinner shown here is hidden again by the
                    // submitResult collector.
                    viewModel.createFeedback(binding.nameInput.text?.toString().orEmpty())
                } else {
                    showValidationErrors()
                }
            }
            AccessibilityUtils.markAsButton(this, null)
        }

        Utils.applySolidBackground(
            binding.formLayout,
            CornerRadius(20f, 20f, 0f, 0f),
            ColorScheme(R.color.x8, R.color.w, R.color.x8, R.color.C3),
            0.5f,
            Utils.isDarkModeEnabled()
        )
        Utils.applySolidBackground(
            binding.divider,
            CornerRadius(8f),
            ColorScheme(R.color.B3),
            0f,
            Utils.isDarkModeEnabled()
        )
    }

    /**
     * A non-null ticketId meets the type requirement, so a launch with the feedback_id extra only
     * needs text. Example: text of two spaces trims to empty, so the result is false even with a
     * type chosen.
     */
    private val isSubmittable: Boolean
        get() = hasFeedbackText && (viewModel.feedbackType != null || viewModel.ticketId != null)

    private val hasFeedbackText: Boolean
        get() = (binding.nameInput.text?.trim() ?: "").isNotEmpty()

    /**
     * Each check sets or clears only its own field's error, so after one field is fixed a later
     * tap leaves only the other one marked.
     */
    private fun showValidationErrors() {
        showTypeError()
        showFeedbackError()
    }

    private fun showFeedbackError() {
        // No message when text is present; the error is cleared instead.
        if (hasFeedbackText) binding.nameLayout.error = null
        else binding.nameLayout.setErrorResId(R.string.C2)
    }

    private fun showTypeError() {
        // Uses the same type condition as isSubmittable, so the error appears exactly when that
        // half of the check fails.
        if (viewModel.feedbackType == null && viewModel.ticketId == null) binding.emailLayout.setErrorResId(R.string.F2)
        else binding.emailLayout.error = null
    }

    private fun updateSubmitButton() {
        val backgroundColor = if (isSubmittable) R.color.x2 else R.color.v2
        val textColor = if (isSubmittable) R.color.x2 else R.color.w2
        Utils.applySolidBackground(
            binding.footerText,
            CornerRadius(8f),
            ColorScheme(backgroundColor, backgroundColor, textColor, textColor),
            0f,
            Utils.isDarkModeEnabled()
        )
        // When the form is not submittable the button is marked not important for accessibility,
        // so screen readers skip it until it can be used.
        binding.footerText.importantForAccessibility = if (isSubmittable) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    private fun onCloseClicked() {
        setResult(Activity.RESULT_CANCELED)
        finish()
        // No enter animation is used, and R.anim.l animates the closing screen; the call follows
        // finish so it applies to that exit.
        overridePendingTransition(0, R.anim.l)
    }

    override fun handleAction(action: Action) {
        when (action) {
            is Action.FeedbackTypeClick -> {
                // Unlike applyFeedbackType, this also sets the subject and leaves the type field
                // enabled. The setText below fires the type watcher, which updates the button and
                // clears the type error. Any other action is ignored.
                with(viewModel) {
                    feedbackType = action.feedbackType
                    subject = action.feedbackType.typeName
                }
                binding.emailInput.setText(viewModel.feedbackType?.typeName)
            }

            is Action.PickMedia -> pickMedia()
            is Action.RemoveMedia -> removeMedia(action.index)
            else -> Unit
        }
    }

    companion object {
        /**
         * With null data the intent carries no extras. With non-null data every key is written,
         * and any null string is read back as null by getStringExtra.
         */
        fun createIntent(context: Context, intentData: IntentData?) =
            Intent(context, CreateFeedbackActivity::class.java).apply {
                intentData?.let {
                    putExtra("hash_id", it.hashId)
                    putExtra("feedback_id", it.conversationHashId)
                    putExtra("is_default_feedback_type", it.isDefaultFeedbackType)
                    putExtra("feedback_type_name", it.feedBackTypeName)
                }
            }
    }
}
