/*
 * Lists StocksItemNetwork rows in a RecyclerView through StocksItemViewHolder. Tapping any row
 * opens the same card through the navigator. Rows are replaced only as a whole through setItems.
 */
package com.lorvetro.app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ItemStocksBinding;
import com.lorvetro.app.network.models.stocks.StocksItemNetwork;
import com.lorvetro.app.ui.customView.discover.stocks.StocksItemViewHolder;
import com.lorvetro.app.ui.customView.discover.stocks.StocksLayoutNavigator;

import java.util.ArrayList;
import java.util.List;

public class StocksAdapter extends RecyclerView.Adapter<StocksItemViewHolder> {
    List items = new ArrayList();
    StocksLayoutNavigator navigator;

    public StocksAdapter(StocksLayoutNavigator navigator) {
        this.navigator = navigator;
    }

    public void onBindViewHolder(@NonNull StocksItemViewHolder holder, final int position) {
        holder.bind((StocksItemNetwork) this.items.get(position));
        // The listener is set again on every bind. openCard takes no argument, so the row that was
        // tapped does not change what is opened.
        holder.getBinding().getRoot().setOnClickListener(view -> navigator.openCard());
    }

    @NonNull
    public StocksItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each row is inflated through DataBindingUtil and handed to the holder as its binding.
        return new StocksItemViewHolder((ItemStocksBinding) DataBindingUtil.inflate(inflater, R.layout.K3, parent, false));
    }

    public void setItems(List newItems) {
        // Stores the caller's list as is. null is allowed and getItemCount counts it as zero rows.
        this.items = newItems;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
