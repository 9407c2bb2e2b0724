/*
 * RecyclerView adapter for insight cards in which the last position is always a view-all row
 * rather than a card. getItemViewType picks the row type, and onCreateViewHolder inflates a
 * matching layout and holder. Card rows show the card's header image with the given corner radius
 * and pass the card to the navigator on tap. The view-all row passes null instead. The
 * one-argument constructor uses corner radius 8 and width ratio 2.4.
 */
package com.lorvetro.app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ItemInsightsBinding;
import com.lorvetro.app.databinding.ItemViewAllBinding;
import com.lorvetro.app.network.models.insights.InsightsCard;
import com.lorvetro.app.ui.customView.discover.insights.InsightItemViewHolder;
import com.lorvetro.app.ui.customView.discover.insights.InsightsLayoutNavigator;
import com.lorvetro.app.ui.customView.discover.insights.ViewAllViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InsightsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_ITEM is never assigned, so it keeps the int default 0, distinct from TYPE_VIEW_ALL's 1.
     */
    private static int TYPE_ITEM;
    List<InsightsCard> items = new ArrayList<>();
    InsightsLayoutNavigator navigator;
    private static int TYPE_VIEW_ALL = 1;
    private final float cornerRadius;
    private final float widthRatio;

    public InsightsAdapter(InsightsLayoutNavigator navigator) {
        this(navigator, 8f, 2.4f);
    }

    public InsightsAdapter(InsightsLayoutNavigator navigator, float cornerRadius, float widthRatio) {
        this.navigator = navigator;
        this.cornerRadius = cornerRadius;
        this.widthRatio = widthRatio;
    }



    public void setItems(List<InsightsCard> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items, positions 0 to 3 are cards and 4 is view-all, so items.get is only called
        // below the last index.
        return position == items.size() - 1 ? TYPE_VIEW_ALL : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {

        // The holder casts below rely on onCreateViewHolder having built the holder class that
        // matches the same type.
        if (getItemViewType(position) == TYPE_ITEM) {
            InsightsCard model = items.get(position);
            String image = model.getHeaderImage();
            InsightItemViewHolder itemViewHolder = (InsightItemViewHolder) vh;
            itemViewHolder.bindImage(image, cornerRadius);
        itemViewHolder.getBinding().getRoot().setOnClickListener(v -> navigator.onInsightCardClicked(model));
        } else {
            ViewAllViewHolder viewHolder = (ViewAllViewHolder) vh;
            // A null argument is how the navigator is told the view-all row was tapped.
            viewHolder.getBinding().getRoot().setOnClickListener(v -> navigator.onInsightCardClicked(null));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == TYPE_ITEM) {
            ItemInsightsBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.n3, viewGroup, false);
            // widthRatio is handed to each card holder when it is created, not on bind.
            return new InsightItemViewHolder(itemBinding, widthRatio);
        } else {
            ItemViewAllBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.U3, viewGroup, false);
            return new ViewAllViewHolder(itemBinding);
        }

    }

}
