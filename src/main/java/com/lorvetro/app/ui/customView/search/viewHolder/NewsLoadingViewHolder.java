/*
 * Wraps a loading-row binding for a RecyclerView, using its root as the item view and keeping the
 * binding so callers can reach its child views.
 */
package com.lorvetro.app.ui.customView.search.viewHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.databinding.ItemListLoadingBinding;

public class NewsLoadingViewHolder extends RecyclerView.ViewHolder {

    public final ItemListLoadingBinding binding;

    public NewsLoadingViewHolder(ItemListLoadingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
