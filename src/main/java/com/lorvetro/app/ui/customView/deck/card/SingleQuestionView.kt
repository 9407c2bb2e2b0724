/*
 * Shows one cancellation-feedback question as a list of tappable option rows, with an optional
 * comment box, and sends the chosen answer through SingleQuestionViewModel. bind keeps the submit
 * callback and gives the first question to the view model. It then fills the titles and the skip
 * link, rebuilds the option rows and starts with submit turned off. Tapping a row moves the
 * selection icon, records the option text and decides whether the comment field appears and
 * whether it must hold text before submit is allowed. Submit posts the answer and shows a progress
 * bar until onAnswerSubmitted or onAnswerSubmitFailed ends the loading state.
 */
package com.lorvetro.app.ui.customView.deck.card

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast

import androidx.core.graphics.toColorInt

import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CancellationFeedbackOptionsItemBinding
import com.lorvetro.app.databinding.SingleQuestionViewBinding
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.underline
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class SingleQuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFrameLayout<SingleQuestionViewBinding, SingleQuestionViewModel>(
    context, attrs, defStyleAttr
), SingleQuestionViewNavigator {

    /**
     * One binding per inflated row, in the same order as the options, so selectedIndex can look up
     * the previously selected row and reset its icon.
     */
    private val optionBindings = mutableListOf<CancellationFeedbackOptionsItemBinding>()

    /**
     * Index of the tapped row, or null if none. setupOptions does not clear it, so after a rebind
     * the row at the same position is drawn as selected while submit starts off again.
     */
    private var selectedIndex: Int? = null

    /**
     * Type of the last tapped option. onSubmitClicked reads the comment text only when this is
     * "textview" or "textview_required".
     */
    private var questionType: String? = null

    /**
     * The watcher now attached to the comment field. It is kept so applyOptionInput can detach it
     * before attaching another, which leaves at most one attached.
     */
    private var commentWatcher: TextWatcher? = null

    // store callback

    private var submitCallback: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.d5

    fun bind(
        data: SpacesPaymentPlans.CancellationFeedbackData?,

        onSubmitClick: () -> Unit,
        onSkipClick: () -> Unit,
        blockId: String?,
        blockActivity: String?
    ) {


        // 1. Save the latest submit callback
        submitCallback = onSubmitClick
        // 2. Set question and context

        val question = data?.questions?.getOrNull(0)

        // Must run before the title lookups below, because they all read viewModel.questionData.
        viewModel.setQuestionContext(
            question,
            blockId,
            blockActivity
        )

        /* ---------------- Titles ---------------- */
        binding.submitText.text = UIUtils.buildColoredText(
            viewModel.questionData?.title, Utils.isDarkModeEnabled()
        )

        binding.counterText.text = UIUtils.buildColoredText(
            viewModel.questionData?.subtitle, Utils.isDarkModeEnabled()
        )

        binding.errorText.text = UIUtils.buildColoredText(
            viewModel.questionData?.optionTitle, Utils.isDarkModeEnabled()
        )

        /* ---------------- Skip Button ---------------- */
        if (viewModel.questionData?.skipButtonText != null) {
            // The skip link is shown only when skipButtonText is non-null. In the else branch the
            // listener is also cleared so a link set up by an earlier bind cannot fire.
            binding.titleText.show()
            binding.titleText.text = UIUtils.buildColoredText(
                viewModel.questionData?.skipButtonText, Utils.isDarkModeEnabled()
            )
            binding.titleText.setOnClickListener {
                viewModel.trackButtonClick("SKIP")
                onSkipClick()
            }
            binding.titleText.underline()
        } else {
            binding.titleText.hide()
            binding.titleText.setOnClickListener(null)
        }


        /* ---------------- Options ---------------- */
        setupOptions(data)


        /* ---------------- Submit Button ---------------- */
        updateSubmitButton(R.color.A3, enabled = false)

        // Footer colours come from the data's colour strings and fall back to resource ids when
        // those are null.
        Utils.applySolidBackground(
            binding.footerContainer,
            CornerRadius(0f),
            ColorScheme(
                lightBackground = data?.backgroundColor?.toColorInt() ?: R.color.A8,
                darkBackground = data?.darkModeBackgroundColor?.toColorInt() ?: R.color.C,
                lightBorder = data?.backgroundColor?.toColorInt() ?: R.color.A8,
                darkBorder = data?.darkModeBackgroundColor?.toColorInt() ?: R.color.C
            ), borderWidth = 0f, isDarkMode = Utils.isDarkModeEnabled()
        )
    }

    /**
     * The click listener is rebuilt on every call and captures enabled. The button therefore stays
     * clickable, but onSubmitClicked ignores taps while enabled is false; the off state shows only
     * through the colour and this flag.
     */
    private fun updateSubmitButton(colorValue: Int, enabled: Boolean) {
        with(binding.btnSubmission) {
            show()
            text = viewModel.questionData?.buttonText
            setOnClickListener {
                onSubmitClicked(enabled)
            }
            Utils.applySolidBackground(
                this,
                cornerRadius = CornerRadius(6f),
                ColorScheme(colorValue),
                0f,
            )
        }
    }


    /**
     * Only the first question's options are used. Old rows and bindings are cleared first so
     * repeated binds do not stack duplicate rows, and the comment field starts hidden.
     */
    private fun setupOptions(data: SpacesPaymentPlans.CancellationFeedbackData?) {

        val options = data?.questions?.getOrNull(0)?.options

        val container = binding.layoutOptions
        optionBindings.clear()
        container.removeAllViews()

        val inflater = LayoutInflater.from(binding.root.context)

        options?.forEachIndexed { index, item ->

            val optionBinding = CancellationFeedbackOptionsItemBinding.inflate(
                inflater, container, false
            )

            optionBindings.add(optionBinding)

            optionBinding.textView.text =
                UIUtils.buildColoredText(item?.title, Utils.isDarkModeEnabled())

            updateSelection(optionBinding, selectedIndex == index)


            // Example: with row 0 selected, tapping row 2 sets previousIndex to 0. Row 0 gets the
            // deselected image and row 2 the selected one.
            optionBinding.root.setOnClickListener {
                // Submit is turned on before applyOptionInput, which may turn it off again for
                // "textview_required" when the comment is empty.
                updateSubmitButton(R.color.Y6, enabled = true)

                val previousIndex = selectedIndex
                selectedIndex = index
                previousIndex?.let {
                    optionBindings.getOrNull(it)?.let { previous -> updateSelection(previous, false) }
                }

                updateSelection(optionBinding, true)
                applyOptionInput(item)
            }

            container.addView(optionBinding.root)
        }

        // Background
        Utils.applySolidBackground(
            binding.questionContainer,
            CornerRadius(18f),
            ColorScheme(
                lightBackground = data?.questionboxBackgroundColor?.toColorInt() ?: R.color.x8,
                darkBackground = data?.questionboxDarkModeBackgroundColor?.toColorInt() ?: R.color.J3,
                lightBorder = data?.questionboxBorderColor?.toColorInt() ?: R.color.F3,
                darkBorder = data?.questionboxDarkModeBackgroundColor?.toColorInt() ?: R.color.F3,
            ), borderWidth = 1f, isDarkMode = Utils.isDarkModeEnabled()
        )

        binding.textInputComments.hide()

    }


    /**
     * The icon URL comes from questionData, so rows follow the selected and deselected images of
     * the current question.
     */
    private fun updateSelection(binding: CancellationFeedbackOptionsItemBinding, selected: Boolean) {

        val imageUrl =
            if (selected) viewModel.questionData
                ?.selectedImage
            else viewModel.questionData
                ?.deselectedImage



        Glide.with(binding.imgSelection)
            .load(imageUrl)
            .into(binding.imgSelection)
    }



    private fun applyOptionInput(item: SpacesPaymentPlans.OptionsData?) {

        // Title segments are joined with spaces, and null segments count as empty text. For
        // example, the segments "Too" and "expensive" become "Too expensive".
        val data = item?.title?.joinToString(" ") {
            it?.text ?: ""
        }
        viewModel.setOption(data)
        questionType = item?.type
        // The old watcher is detached first so it cannot keep toggling submit after a switch to an
        // option that needs no text.
        commentWatcher?.let { binding.textInputComments.removeTextChangedListener(it) }
        commentWatcher = null
        if (item?.type != "textview_required") {
            updateSubmitButton(R.color.Y6, enabled = true)
        } else {
            // For the required type, submit starts on only if the field already holds non-blank
            // text, such as text typed under an earlier option.
            val enable = !binding.textInputComments.text.isNullOrBlank()
            updateSubmitButton(if (enable) R.color.Y6 else R.color.A3, enable)
        }

        val visible = item?.type == "textview"
                || item?.type == "textview_required"

        if (!visible) {
            binding.textInputComments.hide()
            return
        }

        // Show input
        binding.textInputComments.show()

        // Style input
        Utils.applySolidBackground(
            binding.textInputComments,
            CornerRadius(18f),
            ColorScheme(R.color.x8, R.color.J3),
            borderWidth = 1f
        )

        // For the required type, submit is re-checked on every edit: blank or whitespace-only text
        // turns it off.
        if (item?.type == "textview_required") {
            commentWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val enable = !s.isNullOrBlank()

                    updateSubmitButton(R.color.Y6, enable)
                }

                override fun afterTextChanged(s: Editable?) {}
            }.also { binding.textInputComments.addTextChangedListener(it) }
        }

    }


    /**
     * Taps made while submit is off are ignored. The comment text is sent only for the text types,
     * otherwise input is null. The question is hidden behind the progress bar until a navigator
     * callback arrives.
     */
    private fun onSubmitClicked(enabled: Boolean) {
        if (!enabled) return

        val input =
            if (questionType == "textview" || questionType == "textview_required") {
                binding.textInputComments.text.toString()
            } else {
                null
            }

        viewModel.trackButtonClick("CANCEL")
        viewModel.postAnswer(input)


        // UI → loading
        binding.containerQuestionMain.hide()
        binding.progrssBar.show()
    }


    /**
     * Runs the callback saved by the latest bind. The question container stays hidden after
     * success.
     */
    override fun onAnswerSubmitted() {
        submitCallback?.invoke()
        binding.progrssBar.hide()



    }

    /**
     * Restores the question so the user can try again, and shows a tenant-specific message.
     */
    override fun onAnswerSubmitFailed() {
        binding.progrssBar.hide()
        binding.containerQuestionMain.show()
        Toast.makeText(
            viewModel.context,
            Utilities.getTenantString(
                viewModel.context,
                viewModel.preferenceManager.tenant,
                R.string.N8
            ),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The view model gets this view, which implements SingleQuestionViewNavigator, together with
     * the context.
     */
    override fun createViewModel() = SingleQuestionViewModel(this, context)

}
