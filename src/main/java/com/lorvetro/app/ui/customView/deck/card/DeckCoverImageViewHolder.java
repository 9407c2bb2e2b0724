/*
 * Shows one deck cover image. bind loads the cover's URL with a center crop and 12dp rounded
 * corners. It then sizes the image view to the cover's aspect ratio through its ConstraintLayout
 * parameters.
 */
package com.lorvetro.app.ui.customView.deck.card;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.databinding.ItemDeckCoverImageBinding;
import com.lorvetro.app.ui.customView.deck.card.model.DeckCoverImage;
import com.lorvetro.app.utils.Utilities;

public class DeckCoverImageViewHolder extends RecyclerView.ViewHolder {
    private final ItemDeckCoverImageBinding binding;

    public DeckCoverImageViewHolder(ItemDeckCoverImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(DeckCoverImage coverImage) {
        if (Utilities.isContextAlive(binding.imageView.getContext())) {
            // CenterCrop runs before RoundedCorners, so the corners are cut from the already
            // cropped image.
            GlideApp.with(binding.imageView)
                    .load(coverImage.getImageUrl())
                    .transform(new CenterCrop(), new RoundedCorners(Utilities.dpIntToPx(12)))
                    .into(binding.imageView);
        }

        // The ratio is applied even when the load is skipped. The cast needs the image view's
        // parent to be a ConstraintLayout, or it throws ClassCastException.
        ViewGroup.LayoutParams lp = binding.imageView.getLayoutParams();
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) lp;
        // dimensionRatio takes a ConstraintLayout ratio string such as "3:4"; setLayoutParams then
        // asks for a new layout with it.
        constraintLayoutParams.dimensionRatio = coverImage.getAspectRatio();
        binding.imageView.setLayoutParams(constraintLayoutParams);
    }
}
