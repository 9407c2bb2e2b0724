/*
 * Shows deck cover images in a RecyclerView. setImages replaces the whole list and triggers a full
 * rebind, onCreateViewHolder inflates the item_deck_cover_image layout through data binding, and
 * onBindViewHolder hands the image at each position to its holder.
 */
package com.lorvetro.app.ui.adapters.deck;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ItemDeckCoverImageBinding;
import com.lorvetro.app.ui.customView.deck.card.DeckCoverImageViewHolder;
import com.lorvetro.app.ui.customView.deck.card.model.DeckCoverImage;

import java.util.ArrayList;
import java.util.List;

public class DeckCoverImageAdapter extends RecyclerView.Adapter<DeckCoverImageViewHolder> {

    private final ArrayList<DeckCoverImage> coverImages = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull DeckCoverImageViewHolder holder, int position) {
        holder.bind(coverImages.get(position));
    }

    @NonNull
    @Override
    public DeckCoverImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves attaching the row to RecyclerView, which adds the view itself.
        ItemDeckCoverImageBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_deck_cover_image, parent, false);
        return new DeckCoverImageViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return coverImages.size();
    }

    public void setImages(List<DeckCoverImage> images) {
        coverImages.clear();
        // images must be non-null, because ArrayList.addAll throws a NullPointerException on null.
        coverImages.addAll(images);
        notifyDataSetChanged();
    }
}
