/*
 * Creates image rows for a BaseRecyclerViewAdapter whose items are strings, inflating each row
 * through its generated view binding. Binding is left to the base class, and each holder is built
 * from the binding alone, with no actionPerformer.
 */
package com.lorvetro.app.ui.adapters.deck;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorvetro.app.databinding.ItemDeckExploreMoreImageBinding;
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter;
import com.lorvetro.app.ui.customView.deck.card.DeckExploreMoreImageViewHolder;

public class DeckExploreMoreImageAdapter extends BaseRecyclerViewAdapter<String> {

    @Override
    public DeckExploreMoreImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemDeckExploreMoreImageBinding binding = ItemDeckExploreMoreImageBinding.inflate(inflater, parent, false);
        return new DeckExploreMoreImageViewHolder(binding);
    }
}
