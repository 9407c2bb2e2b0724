/*
 * Drives a multi-step cancellation feedback card from two view model LiveData values: a state
 * string and a success flag. inflateInternal calls bindData, which attaches the observers and
 * renders. Selection changes attach or detach the observers, and onVisible detaches them.
 * renderState picks the loading, error, finished or question screen; the question screen rebuilds
 * the step row and option rows on each render. An option click stores the answer text in the view
 * model, then either acts at once (move_on_select) or enables a submit button, which for
 * required-comment options also needs non-blank text.
 */
package com.lorvetro.app.ui.customView.cardView.payment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CancellationFeedbackConnectorBinding
import com.lorvetro.app.databinding.CancellationFeedbackOptionsItemBinding
import com.lorvetro.app.databinding.CancellationFeedbackStepsItemBinding
import com.lorvetro.app.databinding.CardViewCancellationFeedbackBinding
import com.lorvetro.app.models.cards.CancellationFeedbackCard
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class CancellationFeedbackCardView(cardActivity: CardActivity<*, *>):
     CardView<CardViewCancellationFeedbackBinding, CancellationFeedbackCardViewVM>(cardActivity),
    CancellationFeedbackCardViewNavigator, ActionPerformer {


    /**
     * Position in optionBindings of the checked option, or null if none is checked. reset clears
     * it, but a re-render does not, so the check mark stays on the same position after a redraw.
     */
    private var selectedIndex: Int? = null
    /**
     * Holds the type of the selected option, not of the question. The submit click reads it to
     * decide whether to send the comment text.
     */
    private var questionType: String? = null
    /**
     * True after bindData or selection and false after deselection. It gates sending the success
     * card in showFinished.
     */
    private var visible = false
    /**
     * Stops observeViewModel from registering the same observers twice.
     */
    private var observing = false

    /**
     * Both observers ignore the value they receive and re-render from the current values of both
     * LiveData fields, because renderState reads both of them.
     */
    private val statusObserver = Observer<String?> { status ->
        renderState()
    }

    private val successObserver = Observer<Boolean> { enabled ->
        renderState()
    }

    /**
     * Same order as the options list, so selectedIndex indexes directly into it; showOptions
     * rebuilds it.
     */
    private val optionBindings = mutableListOf<CancellationFeedbackOptionsItemBinding>()

    /**
     * Set once and never cleared, not even by reset, so each view instance sends at most one
     * success card.
     */
    private var successCardSent = false

    /**
     * Kept so the previous listener can be removed before a new selection adds another one.
     */
    private var commentWatcher: TextWatcher? = null



    /**
     * The cast throws ClassCastException if the card is not a CancellationFeedbackCard.
     */
    constructor(card:Card<*>,cardActivity: CardActivity<*, *>): this(cardActivity) {
        viewModel.bindCard(card as CancellationFeedbackCard)
    }

    /**
     * With questionType null, a later submit click sends no comment text until an option is picked
     * again.
     */
    override fun reset() {
        selectedIndex = null
        questionType = null
        binding.textInputComments.setText("")
        setSubmitButton(R.color.A3, false)
    }


    override fun getLayoutId(): Int = R.layout.C0

    override fun inflateInternal(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): CardViewCancellationFeedbackBinding {
        // The base call must run first so that binding exists before bindData uses it.
        super.inflateInternal(inflater, container, attachToRoot)
        bindData()
        return binding
    }

    override fun bindData() {
        visible = true
        observeViewModel()
        renderState()
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): CancellationFeedbackCardViewVM =
        CancellationFeedbackCardViewVM(this,cardActivity)

    private fun observeViewModel() {
        if (observing) {
            return
        }
        observing = true
        viewModel.stateData.observe(viewModel.activity, statusObserver)
        viewModel.successEventData.observe(viewModel.activity, successObserver)
    }

    private fun unobserveViewModel() {
        observing = false
        viewModel.stateData.removeObserver(statusObserver)
        viewModel.successEventData.removeObserver(successObserver)
    }

    /**
     * The observers are attached again only by bindData or by onSelectedChanged(true).
     */
    override fun onVisible() {
        super.onVisible()
        unobserveViewModel()
    }

    override fun onSelectedChanged(selected: Boolean) {
        super.onSelectedChanged(selected)
        if(selected){
            visible = true
            observeViewModel()
        }
        else {
            visible = false
            unobserveViewModel()
        }
    }

    private fun renderState() {
        // A set flag shows the retry view whatever the current state is
        if(viewModel.successEventData.value == true){
            return showError()
        }
        // Any other value, including null before the first value is posted, falls through to the
        // error view.
        when (viewModel.stateData.value) {
            "LOADING" -> showLoading()
            "QUESTIONS" -> setupQuestionUi()
            "FINISHED" -> showFinished()
            else -> showError()
        }
    }

    private fun showLoading() {
        binding.containerData.hide()
        binding.progressBar.show()
        binding.txtError.hide()
    }

    private fun showError() {
        binding.containerData.hide()
        binding.progressBar.hide()
        binding.txtError.show()
        // Tapping the error text is the only way out of the error view, via onDismissed.
        binding.txtError.setOnClickListener {
            viewModel.onDismissed()
        }
    }

    private fun showFinished() {
        binding.containerData.show()
        binding.progressBar.hide()
        binding.txtError.hide()
        binding.containerMain.hide()
        binding.containerFinish.show()

        // Uses the k3 format string with the source when one is set, otherwise the fixed j3 text.
        binding.titleText.text = if (viewModel.source != null){
            String.format(viewModel.context.getString(R.string.k3),viewModel.source)
        }
        else {
            viewModel.context.getString(R.string.j3)
        }
        binding.titleText.apply {
            // The title acts as a close button: it logs CLOSE and finishes the hosting activity.
            setOnClickListener {
                viewModel.trackButtonAnalytics("CLOSE")
                viewModel.activity.finish()
            }
        }
        // This runs on the first render in FINISHED state while the card is visible.
        if (visible && !successCardSent) {
            successCardSent = true
            viewModel.sendCancellationSuccessCard()
        }
        Utils.applySolidBackground(binding.titleText, CornerRadius(6f), ColorScheme(R.color.Y6), 0f)
    }

    private fun setupQuestionUi() {
        val question = viewModel.currentQuestion
        binding.containerData.show()
        binding.progressBar.hide()
        binding.txtError.hide()
        binding.containerMain.show()
        binding.containerFinish.hide()
        // The comment box starts hidden on each render and is shown only when a textview-type
        // option is picked. Any question type not listed below leaves the submit button as it was.
        binding.textInputComments.hide()
        if (question?.image != null) {
            binding.imgCenter.show()
            Glide.with(binding.imgCenter).load(question.image).into(binding.imgCenter)
        } else binding.imgCenter.hide()
        binding.footerText.text = UIUtils.buildColoredText(question?.title,Utils.isDarkModeEnabled())
        binding.errorText.text = UIUtils.buildColoredText(question?.subtitle,Utils.isDarkModeEnabled())
        when (question?.type) {
            "single_select" -> setSubmitButton(R.color.A3, false)
            "multi_select" -> setSubmitButton(R.color.A3, false)
            "move_on_select" -> binding.btnSubmission.hide()
            "NONE" -> setSubmitButton(R.color.Y6, true)
        }
        showSteps()
        showOptions(question?.options)
    }

    /**
     * Draws one step per question with a connector between neighbours. Example: with 3 questions
     * and questionIndex 1, step 1 uses z and steps 2 and 3 use C. The first connector uses A and
     * the second uses D. Labels are the 1-based numbers formatted with Y7.
     */
    private fun showSteps() {
        val data = viewModel.feedbackData
        val total = data?.questions?.size ?: 0
        val current = viewModel.questionIndex
        val row: ViewGroup = binding.layoutSteps
        row.removeAllViews()
        val inflater = LayoutInflater.from(binding.contentLayout.context)
        repeat(total) { index ->
            val stepItem = CancellationFeedbackStepsItemBinding.inflate(inflater, row, false)
            if (index < current) {
                stepItem.imageView.setImageResource(R.drawable.z)
            } else {
                stepItem.imageView.setImageResource(R.drawable.C)
            }
            stepItem.textView.text = String.format(viewModel.context.getString(R.string.Y7),index + 1)
            row.addView(stepItem.root)
            if (index < total - 1) {
                val connector = CancellationFeedbackConnectorBinding.inflate(inflater, row, false)
                if (index < current) {
                    connector.imageView.setImageResource(R.drawable.A)
                } else {
                    connector.imageView.setImageResource(R.drawable.D)
                }
                row.addView(connector.root)
            }
        }

    }

    private fun showOptions(options: List<SpacesPaymentPlans.OptionsData?>?) {
        val row: ViewGroup = binding.layoutOptions
        // Both lists are cleared together so optionBindings never holds rows from an earlier
        // render.
        optionBindings.clear()
        row.removeAllViews()
        val inflater = LayoutInflater.from(binding.contentLayout.context)
        options?.forEachIndexed { index, option ->
            val optionItem = CancellationFeedbackOptionsItemBinding.inflate(inflater, row, false)
            optionBindings.add(optionItem)
            optionItem.textView.text =
                UIUtils.buildColoredText(option?.title, Utils.isDarkModeEnabled())
            setOptionChecked(optionItem, selectedIndex == index)
            optionItem.root.setOnClickListener {
                // Unchecks the old row through optionBindings before checking this one. Clicking
                // the same row again unchecks it and then checks it again.
                val previousIndex = selectedIndex
                selectedIndex = index
                previousIndex?.let {
                    setOptionChecked(optionBindings[it], false)
                }
                setOptionChecked(optionItem, true)
                onOptionSelected(option)
            }
            row.addView(optionItem.root)
        }
        Utils.applySolidBackground(
            binding.layoutOptions,
            CornerRadius(18f),
            ColorScheme(R.color.x8, R.color.J3),
            1f
        )
    }

    private fun onOptionSelected(option: SpacesPaymentPlans.OptionsData?) {
        // Joins the title segments with spaces and turns null segments into empty text. For
        // example, segments "Too" and "pricey" become "Too pricey".
        viewModel.selectedOption = option?.title?.joinToString(" ") { it?.text ?: "" }
        questionType = option?.type
        // This local shadows the field: it holds the question's type, while the field just set
        // holds the option's type.
        val questionType = viewModel.currentQuestion?.type
        if (questionType == "move_on_select") {
            viewModel.trackButtonAnalytics("NORMAL")
            // "forward" posts the answer with no input and "back" goes back. Any other value,
            // including null, finishes the activity.
            when (option?.nextStep) {
                NEXT_STEP_FORWARD -> viewModel.postAnswer()
                NEXT_STEP_BACK -> viewModel.activity.onBackPressed()
                else -> viewModel.activity.finish()
            }
        } else if (option?.type != "textview_required") {
            setSubmitButton(R.color.Y6, true)
        } else {
            // A required-comment option enables submit only if the box already holds non-blank
            // text.
            val enable = !binding.textInputComments.text.isNullOrBlank()
            setSubmitButton(if (enable) R.color.Y6 else R.color.A3, enable)
        }

        // Removing the old watcher first means at most one listener drives the button, and
        // non-required options keep none.
        commentWatcher?.let { binding.textInputComments.removeTextChangedListener(it) }
        commentWatcher = null
        if (option?.type == "textview" || option?.type == "textview_required") {
            binding.textInputComments.show()
            Utils.applySolidBackground(binding.textInputComments, CornerRadius(18f), ColorScheme(R.color.x8, R.color.J3), 1f)
            if (option?.type == "textview_required"){
                commentWatcher = object : TextWatcher {
                    override fun afterTextChanged(text: Editable?) {}

                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        // Each edit re-applies the button, so whitespace-only text counts as empty
                        // and leaves it disabled.
                        val enable = !text.isNullOrBlank()
                        setSubmitButton(R.color.Y6, enable)
                    }
                }.also { binding.textInputComments.addTextChangedListener(it) }
            }
        } else binding.textInputComments.hide()
    }

    private fun setOptionChecked(binding: CancellationFeedbackOptionsItemBinding, checked: Boolean) {
        binding.imageView.setImageResource(if (checked) R.drawable.B else R.drawable.E)
    }

    /**
     * The button is never disabled at the view level. Each call replaces the click listener with
     * one that captures enabled, and when enabled is false a click does nothing. The color only
     * shows which state applies.
     */
    private fun setSubmitButton(color: Int, enabled: Boolean) {
        binding.btnSubmission.show()
        binding.btnSubmission.text = viewModel.currentQuestion?.buttonText
        binding.btnSubmission.apply {
            setOnClickListener {
                if (enabled) {
                    // Comment text is sent only when the selected option's type is textview or
                    // textview_required; otherwise input is null.
                    val input =
                        if (questionType == "textview" || questionType == "textview_required") {
                            binding.textInputComments.text.toString()
                        } else null
                    viewModel.trackButtonAnalytics("CANCEL", input)
                    viewModel.postAnswer(input)
                }
            }
        }
        Utils.applySolidBackground(binding.btnSubmission, CornerRadius(6f), ColorScheme(color), 0f)
    }

    companion object {
        /**
         * The option nextStep values that onOptionSelected matches.
         */
        private const val NEXT_STEP_FORWARD = "forward"
        private const val NEXT_STEP_BACK = "back"
    }
}
