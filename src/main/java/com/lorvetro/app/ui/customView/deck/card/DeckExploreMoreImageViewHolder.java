/*
 * Binds one image URL string to an explore-more thumbnail by loading it with Glide into the image
 * view, with the request tied to that view.
 */
package com.lorvetro.app.ui.customView.deck.card;

import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.databinding.ItemDeckExploreMoreImageBinding;
import com.lorvetro.app.ui.base.BaseViewHolder;

public class DeckExploreMoreImageViewHolder extends BaseViewHolder<ItemDeckExploreMoreImageBinding,String> {
    public DeckExploreMoreImageViewHolder(ItemDeckExploreMoreImageBinding binding) {
        super(binding);
    }

    @Override
    public void bind(String item) {
        GlideApp.with(binding.imageView)
                .load(item)
                .into(binding.imageView);
    }
}
