/*
 * Holds a recent-search row binding and gives its label the light typeface once, when the holder
 * is created, so binding a row does not repeat the font lookup.
 */
package com.lorvetro.app.ui.customView.search.viewHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.databinding.ItemRecentSearchBinding;
import com.lorvetro.app.utils.FontStyle;
import com.lorvetro.app.utils.Utils;

public class RecentSearchViewHolder extends RecyclerView.ViewHolder {

    public ItemRecentSearchBinding binding;
    /**
     * Left null by the constructor and public, so it can be written from outside.
     */
    public String query;
    public RecentSearchViewHolder(ItemRecentSearchBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.labelText.setTypeface(Utils.getTypefaceForStyle(binding.getRoot().getContext(), FontStyle.LIGHT));
    }
}
