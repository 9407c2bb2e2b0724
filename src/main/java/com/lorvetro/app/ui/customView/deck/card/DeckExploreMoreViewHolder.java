/*
 * Binds an ExploreMoreItem to a DeckExploreMoreView in its non-alternate look and reports clicks
 * as a DeckExploreMoreItemClick action.
 */
package com.lorvetro.app.ui.customView.deck.card;

import com.lorvetro.app.databinding.ItemDeckExploreMoreBinding;
import com.lorvetro.app.network.models.deck.ExploreMoreItem;
import com.lorvetro.app.ui.base.Action;
import com.lorvetro.app.ui.base.ActionPerformer;
import com.lorvetro.app.ui.base.BaseViewHolder;

public class DeckExploreMoreViewHolder extends BaseViewHolder<ItemDeckExploreMoreBinding, ExploreMoreItem> {

    public DeckExploreMoreViewHolder(ItemDeckExploreMoreBinding binding, ActionPerformer performer) {
        super(binding, performer);
    }

    @Override
    public void bind(ExploreMoreItem item) {
        ((DeckExploreMoreView) binding.exploreMoreView).bindItem(item, false);
        // This must follow bindItem, which resets the divider listener; the view forwards this
        // listener to its divider.
        binding.exploreMoreView.setOnClickListener(v -> performAction(new Action.DeckExploreMoreItemClick(item)));
    }
}
