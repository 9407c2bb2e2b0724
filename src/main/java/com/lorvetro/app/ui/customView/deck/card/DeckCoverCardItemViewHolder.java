/*
 * Binds an image URL string to a deck list card cell by loading it into the binding's image view
 * with Glide.
 */
package com.lorvetro.app.ui.customView.deck.card;

import android.content.Context;

import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.databinding.ItemDeckListCardImageBinding;
import com.lorvetro.app.ui.base.BaseViewHolder;
import com.lorvetro.app.utils.Utilities;

public class DeckCoverCardItemViewHolder extends BaseViewHolder<ItemDeckListCardImageBinding, String> {
    public DeckCoverCardItemViewHolder(ItemDeckListCardImageBinding binding) {
        super(binding);
    }

    @Override
    public void bind(String item) {
        Context context = binding.getRoot().getContext();
        // When the context is not reported alive, the load is skipped and the view keeps whatever
        // image it showed before.
        if (Utilities.isContextAlive(context)) {
            GlideApp.with(binding.getRoot())
                    .load(item)
                    .into(binding.imageView);
        }
    }
}
