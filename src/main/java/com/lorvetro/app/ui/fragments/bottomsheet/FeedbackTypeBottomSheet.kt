/*
 * Shows the feedback categories passed in its arguments as a list and hands the chosen one to the
 * host. The adapter receives this sheet as its ActionPerformer. When a FeedbackTypeClick comes
 * back, it is forwarded to the host context captured in onAttach, and then the sheet dismisses
 * itself. The close icon dismisses the sheet without forwarding anything.
 */
package com.lorvetro.app.ui.fragments.bottomsheet

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.lorvetro.app.R
import com.lorvetro.app.databinding.DialogFeedbackTypeBinding
import com.lorvetro.app.network.models.feedback.FeedbackCategories
import com.lorvetro.app.ui.adapters.feedback.FeedbackTypeAdapter
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseJetpackBottomSheetDialogFragment
import com.lorvetro.app.utils.extension.loadThemeImage
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class FeedbackTypeBottomSheet : BaseJetpackBottomSheetDialogFragment(R.layout.G1), ActionPerformer {

    private val binding by viewBinding(DialogFeedbackTypeBinding::bind)

    /**
     * This is created on first access in onViewCreated, with this sheet as the receiver of its
     * actions.
     */
    private val adapter by lazy { FeedbackTypeAdapter(this) }

    /**
     * This is set only when the host context implements ActionPerformer. The host must implement
     * it, because a FeedbackTypeClick reaches this property unguarded.
     */
    private lateinit var actionPerformer: ActionPerformer

    companion object {
        fun newInstance(feedbackCategories: FeedbackCategories): FeedbackTypeBottomSheet =
            FeedbackTypeBottomSheet().apply {
                arguments =
                    bundleOf("args_extra_feedback_categories" to feedbackCategories)
            }
    }

    override fun handleAction(action: Action) {
        when (action) {
            is Action.FeedbackTypeClick -> {
                // Forwarding before dismiss lets the host receive the choice while this sheet is
                // still attached.
                actionPerformer.handleAction(action)
                dismiss()
            }

            else -> {
                // Do nothing
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActionPerformer) {
            actionPerformer = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or a missing key yields null here.
        val feedbackCategories = arguments?.run {
            run {
                // API 33 and above use the typed getParcelable overload; older releases fall back
                // to the untyped one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(
                        "args_extra_feedback_categories",
                        FeedbackCategories::class.java
                    )
                } else {
                    getParcelable<FeedbackCategories>(
                        "args_extra_feedback_categories"
                    )
                }
            }
        }
        // Null categories become an empty list, so the sheet still opens, just with no rows.
        val categories = feedbackCategories?.categories.orEmpty()
        with(binding) {
            root.setBackgroundResourceForTheme(
                R.drawable.e, R.drawable.f
            )
            icon.loadThemeImage(R.drawable.W0, R.drawable.V0)
            icon.setOnClickListener(::onCloseClicked)
            title.setTextColorAttr(
                R.color.Q2,
                R.color.R2
            )
            title.setTextResId(R.string.S2)
            list.adapter = adapter
            // The items are read from the arguments again each time the view is created.
            adapter.replaceItems(categories)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
