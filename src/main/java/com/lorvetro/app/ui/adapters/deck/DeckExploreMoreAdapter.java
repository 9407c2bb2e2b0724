/*
 * Builds explore-more rows for a BaseRecyclerViewAdapter of ExploreMoreItem. Binding is left to
 * the base class; this class only inflates each row's view binding and passes the inherited
 * actionPerformer to every holder so rows can report actions through it.
 */
package com.lorvetro.app.ui.adapters.deck;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorvetro.app.databinding.ItemDeckExploreMoreBinding;
import com.lorvetro.app.network.models.deck.ExploreMoreItem;
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter;
import com.lorvetro.app.ui.customView.deck.card.DeckExploreMoreViewHolder;

public class DeckExploreMoreAdapter extends BaseRecyclerViewAdapter<ExploreMoreItem> {

    @NonNull
    @Override
    public DeckExploreMoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemDeckExploreMoreBinding binding = ItemDeckExploreMoreBinding.inflate(inflater, parent, false);
        return new DeckExploreMoreViewHolder(binding, actionPerformer);
    }
}
