/*
 * Presents a short list of image strings as an endless row. The count is Integer.MAX_VALUE, and
 * each bind maps its position back onto the real list by modulo, so the images repeat in order.
 */
package com.lorvetro.app.ui.adapters.deck;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorvetro.app.databinding.ItemDeckListCardImageBinding;
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter;
import com.lorvetro.app.ui.base.BaseViewHolder;
import com.lorvetro.app.ui.customView.deck.card.DeckCoverCardItemViewHolder;
import com.lorvetro.app.utils.Utilities;

public class DeckListCardItemImageAdapter extends BaseRecyclerViewAdapter<String> {

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<?, ?> holder, int position) {
        // With no items nothing is bound, which also avoids a division by zero in the modulo; for
        // example, with 3 items, position 7 binds item 7 % 3 = 1.
        if (!Utilities.isCollectionEmpty(items)) {
            super.onBindViewHolder(holder, position % items.size());
        }
    }

    @NonNull
    @Override
    public DeckCoverCardItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemDeckListCardImageBinding binding =
                ItemDeckListCardImageBinding.inflate(inflater, parent, false);
        return new DeckCoverCardItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
