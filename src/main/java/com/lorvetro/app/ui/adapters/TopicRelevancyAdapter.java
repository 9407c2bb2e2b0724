/*
 * Shows TopicData entries as selectable topic rows and keeps the selection on the TopicData
 * objects themselves. Outside code can toggle a row by category or by tag; each call updates only
 * the first matching row. getSelectedCount recounts from the data on every call. Holders get the
 * navigator and the selectable flag when they are created.
 */
package com.lorvetro.app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ItemTopicOnboardingBinding;
import com.lorvetro.app.network.models.onboarding.TopicData;
import com.lorvetro.app.ui.customView.ItemTopicOnboarding;
import com.lorvetro.app.ui.customView.cardView.TopicSelectAdapterNavigator;

import java.util.ArrayList;
import java.util.List;

public class TopicRelevancyAdapter extends RecyclerView.Adapter<ItemTopicOnboarding> {

    private final TopicSelectAdapterNavigator navigator;
    private List items = new ArrayList();
    /**
     * false unless the two-argument constructor is used; every holder created reads it, and
     * nothing shown changes it later.
     */
    private boolean selectable;


    public TopicRelevancyAdapter(TopicSelectAdapterNavigator navigator) {
        this.navigator = navigator;
    }

    public TopicRelevancyAdapter(TopicSelectAdapterNavigator navigator, boolean selectable) {
        this(navigator);
        this.selectable = selectable;
    }

    public int getSelectedCount() {
        // Scans the whole list on every call; for example, three topics with two selected returns
        // 2.
        int selectedCount = 0;
        for (TopicData eachItem : (List<TopicData>) items) {
            if (eachItem.isSelected()) {
                ++selectedCount;
            }
        }
        return selectedCount;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTopicOnboarding holder, int position) {
        holder.bind((TopicData) items.get(position));
    }

    @NonNull
    @Override
    public ItemTopicOnboarding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemTopicOnboardingBinding binding = DataBindingUtil.inflate(inflater, R.layout.R3, parent, false);
        // The selectable flag is passed to each new holder; recycled holders keep the value they
        // were built with.
        return new ItemTopicOnboarding(binding, navigator, selectable);
    }

    public void setItems(List items) {
        // null is ignored and the current list is kept.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setSelectedByCategory(String category, boolean selected) {
        if (category != null) {
            for (int key = 0; key < items.size(); key++) {
                // category is compared against each item's tag. The first match is updated and the
                // method returns, so later duplicates keep their state.
                if (category.equals(((TopicData) items.get(key)).getTag())) {
                    TopicData data = (TopicData) items.get(key);
                    data.setSelected(selected);
                    // Writes the same object back, since the change is already on data;
                    // notifyItemChanged rebinds only that row.
                    items.set(key, data);
                    notifyItemChanged(key);
                    return;
                }
            }
        }
    }

    public void setSelectedByTag(String tag, boolean selected) {
        for (int key = 0; key < items.size(); key++) {
            // There is no null guard here: a null tag matches nothing, but an item whose own tag
            // is null throws NullPointerException.
            if (((TopicData) items.get(key)).getTag().equals(tag)) {
                TopicData data = (TopicData) items.get(key);
                data.setSelected(selected);
                items.set(key, data);
                notifyItemChanged(key);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
