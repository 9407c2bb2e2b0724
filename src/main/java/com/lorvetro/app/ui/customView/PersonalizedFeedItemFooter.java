/*
 * ViewHolder that only keeps the footer binding and its root view; it has no bind step.
 */
package com.lorvetro.app.ui.customView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.databinding.ItemRelevancyFooterBinding;

public class PersonalizedFeedItemFooter extends RecyclerView.ViewHolder {

    public final ItemRelevancyFooterBinding binding;

    public PersonalizedFeedItemFooter(ItemRelevancyFooterBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
