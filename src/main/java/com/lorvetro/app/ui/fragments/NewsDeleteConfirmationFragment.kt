/*
 * Shows a confirmation screen for deleting a short, with a cancel button that pops back and a
 * delete button that posts events on the view model's bus. The view model is scoped to the R.id.Rd
 * navigation graph, so values held there by other fragments in that graph, such as createShortData
 * and position, are visible here. Each handled click also records an analytics event through
 * trackEvent.
 */
package com.lorvetro.app.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import com.lorvetro.app.R
import com.lorvetro.app.databinding.FragmentNewsDeleteConfirmationBinding
import com.lorvetro.app.events.DeleteShort
import com.lorvetro.app.events.DismissDialog
import com.lorvetro.app.ui.base.BaseJetpackFragment
import com.lorvetro.app.ui.fragments.bottomsheet.NewsModificationBottomSheetViewModel
import com.lorvetro.app.utils.extension.findNavControllerLazy
import com.lorvetro.app.utils.extension.setBackgroundTintFromTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class NewsDeleteConfirmationFragment : BaseJetpackFragment(R.layout.l2) {

    private val binding by viewBinding(FragmentNewsDeleteConfirmationBinding::bind)

    private val navController by findNavControllerLazy()

    /**
     * Scoped to the Rd graph, so this fragment and NewsModificationOptionsFragment share one
     * instance.
     */
    private val viewModel: NewsModificationBottomSheetViewModel by navGraphViewModels(R.id.Rd)

    private fun onCancelClick(view: View) {
        // Returns to the previous destination without posting any bus event.
        navController.popBackStack()
        viewModel.trackEvent("bottom_sheet_delete_short_cancel")
    }

    private fun onDeleteClick(view: View) {
        // With no short data held, the click does nothing: no event is posted and nothing is
        // tracked.
        val createShortData = viewModel.createShortData ?: return
        with(viewModel) {
            // DismissDialog is posted before DeleteShort, and this fragment does not navigate on
            // its own after deleting.
            rxBus.post(DismissDialog)
            rxBus.post(DeleteShort(position, createShortData))
            trackEvent("bottom_sheet_delete_short_confirm")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            messageView.setTextColorAttr(R.color.j0, R.color.k0)
            messageView.setTextResId(R.string.T1)
            titleView.setTextColorAttr(R.color.h0, R.color.i0)
            titleView.setTextResId(R.string.S1)
            with(primaryButton) {
                setTextColorAttr(R.color.r0, R.color.u0)
                setBackgroundTintFromTheme(R.color.f0, R.color.g0)
                setTextResId(R.string.Q1)
                // The primary button is the cancel action, while the secondary button below
                // deletes.
                setOnClickListener(::onCancelClick)
            }
            with(secondaryButton) {
                setTextResId(R.string.R1)
                setOnClickListener(::onDeleteClick)
            }
        }
    }
}
