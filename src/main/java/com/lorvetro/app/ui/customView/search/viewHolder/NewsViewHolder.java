/*
 * Builds a search result row. The constructor gives the title and subtitle the light typeface once
 * per holder, and sends taps on the whole row to the adapter's onNewsClick with the row's
 * position.
 */
package com.lorvetro.app.ui.customView.search.viewHolder;

import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.databinding.ItemListSearchBinding;
import com.lorvetro.app.ui.customView.search.adapter.SearchNewsAdapter;
import com.lorvetro.app.utils.FontStyle;
import com.lorvetro.app.utils.Utils;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    public final ItemListSearchBinding binding;
    public final Typeface typeface;

    public NewsViewHolder(ItemListSearchBinding binding, SearchNewsAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;

        typeface = Utils.getTypefaceForStyle(binding.getRoot().getContext(), FontStyle.LIGHT);
        binding.subtitleText.setTypeface(typeface);
        binding.titleText.setTypeface(typeface);
        binding.getRoot().setOnClickListener(v -> {
            // The position is read at tap time, so it follows any rebinding. RecyclerView returns
            // NO_POSITION (-1) when the holder has no current position, and that value reaches the
            // adapter unchanged.
            int adapterPosition = getAdapterPosition();
            adapter.onNewsClick(adapterPosition);
        });
    }
}
