/*
 * Shows one overlay detail card inside a dialog fragment. The view model is built from the
 * fragment's arguments and supplies both the card and the host activity. onViewCreated uses them
 * to create the card view and swaps its inflated layout into the overlay container. Pause and
 * resume then toggle the card's selected state.
 */
package com.lorvetro.app.ui.fragments.overlay

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CustomCardBinding
import com.lorvetro.app.databinding.FragmentOverlayDetailBinding
import com.lorvetro.app.models.cards.CustomTypeCard
import com.lorvetro.app.ui.base.BaseDialogFragment
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.ui.customView.cardView.CustomCardView

class OverlayDetailFragment : BaseDialogFragment<FragmentOverlayDetailBinding, OverlayDetailFragmentViewModel>(),
    OverlaDetailFragmentNavigator {

    private var cardView: CustomCardView? = null
    /**
     * Set only when createCardView runs from onViewCreated, so getDetailCard throws if called
     * before that.
     */
    private lateinit var detailCard: CustomTypeCard

    /**
     * Returns null and creates no view when the built card has no model.
     */
    private fun createCardView(): CustomCardView? {
        detailCard = viewModel.buildDetailCard()
        return detailCard.model?.let {
            CardView.createCardView(detailCard, viewModel.getCardActivity()) as CustomCardView
        }
    }

    override fun getLayoutId(): Int = R.layout.s2

    override fun createViewModel(): OverlayDetailFragmentViewModel {
        return OverlayDetailFragmentViewModel(this, requireContext(), arguments)
    }

    fun getDetailCard(): CustomTypeCard = detailCard

    override fun onPause() {
        super.onPause()
        cardView?.onSelectedChanged(false)
    }

    override fun onResume() {
        super.onResume()
        cardView?.onSelectedChanged(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container's children are replaced only when inflation yields a binding; a null card
        // view leaves the container untouched.
        cardView = createCardView()
        (cardView?.inflate(layoutInflater, binding.overlayContainer) as CustomCardBinding?)?.let { cardBinding ->
            binding.overlayContainer.apply {
                removeAllViews()
                addView(cardBinding.root)
            }
        }
    }

    companion object {
        fun newInstance(campaignId: String, overlayId: String) =
            OverlayDetailFragment().apply {
                // These keys must match the ones the view model reads its campaign and overlay ids
                // from.
                arguments = bundleOf(
                    "campaign_id" to campaignId,
                    "overlay_id" to overlayId
                )
            }

    }
}
