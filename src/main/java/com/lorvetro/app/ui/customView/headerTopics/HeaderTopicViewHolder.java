/*
 * RecyclerView holder for one header topic row. It keeps the inflated binding public so the
 * adapter can reach the row's views directly.
 */
package com.lorvetro.app.ui.customView.headerTopics;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.databinding.ItemHeaderTopicBinding;

public class HeaderTopicViewHolder extends RecyclerView.ViewHolder {

    public final ItemHeaderTopicBinding binding;

    public HeaderTopicViewHolder(ItemHeaderTopicBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
