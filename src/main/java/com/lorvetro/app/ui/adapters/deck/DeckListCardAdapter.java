/*
 * Creates deck list card rows for a BaseRecyclerViewAdapter of DeckListCardData. It inflates each
 * row's view binding and passes the actionPerformer given to the constructor to every holder, so
 * the holder can report actions through it.
 */
package com.lorvetro.app.ui.adapters.deck;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorvetro.app.databinding.ItemDeckListCardBinding;
import com.lorvetro.app.models.DeckListCardData;
import com.lorvetro.app.ui.base.ActionPerformer;
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter;
import com.lorvetro.app.ui.customView.deck.card.DeckListCardViewHolder;

public class DeckListCardAdapter extends BaseRecyclerViewAdapter<DeckListCardData> {

    /**
     * actionPerformer is required here and handed to the base class, which exposes it to
     * onCreateViewHolder.
     */
    public DeckListCardAdapter(@NonNull ActionPerformer actionPerformer) {
        super(actionPerformer);
    }

    @NonNull
    @Override
    public DeckListCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemDeckListCardBinding binding =
                ItemDeckListCardBinding.inflate(inflater, parent, false);
        return new DeckListCardViewHolder(binding, actionPerformer);
    }
}
