/*
 * Wraps the tag-list loading row binding and gives its message text the light typeface at
 * construction, so the style is applied once per holder rather than on each bind.
 */
package com.lorvetro.app.ui.customView.search.viewHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.databinding.ItemTagListLoadingBinding;
import com.lorvetro.app.utils.FontStyle;
import com.lorvetro.app.utils.Utils;

public class TagLoadingViewHolder extends RecyclerView.ViewHolder {

    public final ItemTagListLoadingBinding binding;

    public TagLoadingViewHolder(ItemTagListLoadingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.messageText.setTypeface(Utils.getTypefaceForStyle(binding.getRoot().getContext(), FontStyle.LIGHT));
    }
}
