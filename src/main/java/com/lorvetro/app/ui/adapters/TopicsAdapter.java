/*
 * Lists TrendingTopic rows in a RecyclerView through ItemTopicsVH and reports taps to the
 * navigator with the topic the holder currently shows. The application's component injects its
 * PreferenceManager during construction.
 */
package com.lorvetro.app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.databinding.ItemTopicVhBinding;
import com.lorvetro.app.ui.activities.TopicsActivityNavigator;
import com.lorvetro.app.ui.customView.discover.ItemTopicsVH;

import java.util.ArrayList;
import java.util.List;

public class TopicsAdapter extends RecyclerView.Adapter<ItemTopicsVH> {
    PreferenceManager preferenceManager;
    List items = new ArrayList();
    boolean isCompact = false;
    TopicsActivityNavigator navigator;

    public TopicsAdapter(TopicsActivityNavigator navigator) {
        this.navigator = navigator;
        // Injection has to run before the next line, which reads preferenceManager; without it
        // that read throws NullPointerException.
        InShortsApp.getInstance().getAppComponent().inject(this);
        // Read only once, so a later change to the night-mode preference applies only to adapters
        // created afterwards.
        this.isCompact = this.preferenceManager.isNightMode();
    }

    public void onBindViewHolder(@NonNull final ItemTopicsVH holder, int position) {
        holder.bind((TrendingTopic) this.items.get(position), this.isCompact);
        // The click reads holder.getTopic() at tap time instead of capturing the item, so a
        // recycled holder reports the topic it was last bound to.
        holder.getBinding().getRoot().setOnClickListener(view -> navigator.onTopicClicked(holder.getTopic()));
    }

    @NonNull
    public ItemTopicsVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemTopicVhBinding binding = (ItemTopicVhBinding) DataBindingUtil.inflate(inflater, R.layout.S3, parent, false);
        return new ItemTopicsVH(binding);
    }

    public void setItems(List newItems) {
        // Stored by reference; a null list makes getItemCount throw.
        this.items = newItems;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.items.size();
    }
}
