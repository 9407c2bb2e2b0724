/*
 * Builds a video search result row the same way as the plain news row. It uses the same
 * ItemListSearchBinding layout, puts the light typeface on the title and subtitle, and forwards
 * row taps to the adapter's onNewsClick.
 */
package com.lorvetro.app.ui.customView.search.viewHolder;

import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.databinding.ItemListSearchBinding;
import com.lorvetro.app.ui.customView.search.adapter.SearchNewsAdapter;
import com.lorvetro.app.utils.FontStyle;
import com.lorvetro.app.utils.Utils;

public class VideoNewsViewHolder extends RecyclerView.ViewHolder {

    public final ItemListSearchBinding binding;
    public final Typeface typeface;

    public VideoNewsViewHolder(ItemListSearchBinding binding, SearchNewsAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;

        typeface = Utils.getTypefaceForStyle(binding.getRoot().getContext(), FontStyle.LIGHT);
        binding.subtitleText.setTypeface(typeface);
        binding.titleText.setTypeface(typeface);
        binding.getRoot().setOnClickListener(v -> {
            // The position is read at tap time. A holder with no current position yields
            // NO_POSITION (-1), which is forwarded unchanged.
            int adapterPosition = getAdapterPosition();
            adapter.onNewsClick(adapterPosition);
        });
    }
}
