/*
 * Offers edit and delete options for a short and shares the graph-scoped view model with the
 * delete confirmation screen. Edit builds a CreateShortActivity intent from the view model's
 * vendorInfo and createShortData, posts DismissDialog, then navigates to R.id.l6 with the intent's
 * extras as arguments. Delete only navigates to R.id.O5 and posts nothing on the bus. The edit
 * button is shown only when the isEditEnabled argument is true.
 */
package com.lorvetro.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.lorvetro.app.R
import com.lorvetro.app.databinding.FragmentNewsModificationOptionsBinding
import com.lorvetro.app.events.DismissDialog
import com.lorvetro.app.ui.activities.CreateShortActivity
import com.lorvetro.app.ui.base.BaseJetpackFragment
import com.lorvetro.app.ui.fragments.bottomsheet.NewsModificationBottomSheetViewModel
import com.lorvetro.app.utils.extension.findNavControllerLazy
import com.lorvetro.app.utils.extension.setButtonBackgroundTintStates
import com.lorvetro.app.utils.extension.setButtonStrokeColorFromTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class NewsModificationOptionsFragment : BaseJetpackFragment(R.layout.m2) {

    private val binding by viewBinding(FragmentNewsModificationOptionsBinding::bind)

    private val navController by findNavControllerLazy()

    private val viewModel: NewsModificationBottomSheetViewModel by navGraphViewModels(R.id.Rd)

    private val args by navArgs<NewsModificationOptionsFragmentArgs>()

    private fun onEditClick(context: Context, view: View) {
        // Both values must be present; if either is null the click is ignored, with no dismiss,
        // navigation or tracking.
        val vendorInfo = viewModel.vendorInfo ?: return
        val createShortData = viewModel.createShortData ?: return
        val intent = CreateShortActivity.createIntent(context, vendorInfo, createShortData)
        viewModel.rxBus.post(DismissDialog)
        // Only the intent's extras bundle is used as navigation arguments; the intent itself is
        // never started.
        navController.navigate(R.id.l6, intent.extras)
        viewModel.trackEvent("bottom_sheet_edit_short")
    }

    private fun onDeleteClick(view: View) {
        navController.navigate(R.id.O5)
        viewModel.trackEvent("bottom_sheet_delete_short")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment has no context, the method returns early and no styles or listeners
        // are set.
        val context = this.context ?: return
        with(binding) {
            // Hidden when the argument is absent, since fromBundle defaults it to false.
            secondButton.isVisible = args.isEditEnabled
            with(secondButton) {
                setButtonBackgroundTintStates(R.color.l0, R.color.o0)
                setTextColorAttr(R.color.r0, R.color.u0)
                setButtonStrokeColorFromTheme(R.color.p0, R.color.q0)
                setTextResId(R.string.e2)
                // Uses the context captured in onViewCreated rather than reading it again at click
                // time.
                setOnClickListener { onEditClick(context, it) }
            }
            with(firstButton) {
                setTextResId(R.string.P1)
                setOnClickListener(::onDeleteClick)
            }
        }
    }
}
