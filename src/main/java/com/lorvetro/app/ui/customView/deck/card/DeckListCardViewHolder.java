/*
 * Binds a DeckListCardData to a DeckListCardItemView, choosing the reversed look by adapter
 * position, then starts its image auto-scroll.
 */
package com.lorvetro.app.ui.customView.deck.card;

import com.lorvetro.app.databinding.ItemDeckListCardBinding;
import com.lorvetro.app.models.DeckListCardData;
import com.lorvetro.app.ui.base.ActionPerformer;
import com.lorvetro.app.ui.base.BaseViewHolder;

public class DeckListCardViewHolder extends BaseViewHolder<ItemDeckListCardBinding, DeckListCardData> {
    private final ActionPerformer performer;

    public DeckListCardViewHolder(ItemDeckListCardBinding binding, ActionPerformer performer) {
        super(binding, performer);
        this.performer = performer;
    }

    /**
     * getAdapterPosition() can be NO_POSITION (-1); since -1 % 2 is -1, not 0, such a bind counts
     * as alternate.
     */
    @Override
    public void bind(DeckListCardData deckListCardData) {
        // Alternate row order
        boolean alternate = getAdapterPosition() % 2 != 0;
        // Odd getAdapterPosition() values bind the card reversed; even values bind it in normal order.
        binding.cardItemView.bindCard(deckListCardData, performer, alternate);
        // This must follow bindCard, which sets the reversed flag that fixes the scroll direction.
        binding.cardItemView.startAutoScroll();
    }
}
