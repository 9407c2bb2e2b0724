/*
 * Shows one attached media item as a thumbnail, with a themed remove icon over it. The thumbnail
 * is loaded by Glide from the media URI. Tapping the icon raises Action.RemoveMedia with the row's
 * adapter position and the URI. A null item returns early and leaves the previous image and
 * listener in place.
 */
package com.lorvetro.app.ui.customView.feedback

import android.view.View
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemFeedbackAttachedMediaBinding
import com.lorvetro.app.models.FeedbackMedia
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.extension.loadThemeImage

class FeedbackAttachedMediaViewHolder(
    binding: ItemFeedbackAttachedMediaBinding,
    actionPerformer: ActionPerformer,
) : BaseViewHolder<ItemFeedbackAttachedMediaBinding, FeedbackMedia>(
    binding,
    actionPerformer,
) {

    override fun bind(media: FeedbackMedia?) {
        media ?: return
        with(binding) {
            with(shapeableImageView) {
                val url = media.uri.toString()
                // into(this) replaces any earlier Glide request on this view, so a recycled row
                // does not end up showing a late image from its previous item.
                Glide.with(this).load(url).into(this)
            }

            imageView.loadThemeImage(
                R.drawable.ic_remove_media_light,
                R.drawable.ic_remove_media_dark
            )

            imageView.setOnClickListener { onRemoveMediaClick(media, it) }
        }
    }

    /**
     * bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the row is no longer in the
     * adapter, and that value is passed on unchanged.
     */
    private fun onRemoveMediaClick(media: FeedbackMedia, view: View) {
        // The position is read when the click happens, not when the row is bound.
        performAction(Action.RemoveMedia(bindingAdapterPosition, media.uri))
    }
}
