/*
 * Builds a topics row with two tag groups, top and bottom, that share one light typeface. A tap on
 * any tag in either group goes to the adapter's onTopicClick with the row's adapter position only.
 * The tapped view is ignored, so this call does not tell the adapter which group or which tag was
 * tapped.
 */
package com.lorvetro.app.ui.customView.search.viewHolder;

import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.databinding.ItemTagBinding;
import com.lorvetro.app.ui.customView.search.adapter.SearchTopicsAdapter;
import com.lorvetro.app.utils.FontStyle;
import com.lorvetro.app.utils.Utils;

public class TagViewHolder extends RecyclerView.ViewHolder {

    public final ItemTagBinding binding;
    public final Typeface typeface;

    public TagViewHolder(ItemTagBinding binding, SearchTopicsAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;

        typeface = Utils.getTypefaceForStyle(binding.getRoot().getContext(), FontStyle.LIGHT);
        binding.bottomTags.setTypeface(typeface);
        binding.topTags.setTypeface(typeface);
        binding.topTags.setOnTagClickListener(v -> {
            int adapterPosition = getAdapterPosition();
            adapter.onTopicClick(adapterPosition);
        });
        binding.bottomTags.setOnTagClickListener(v -> {
            int adapterPosition = getAdapterPosition();
            adapter.onTopicClick(adapterPosition);
        });
    }
}
