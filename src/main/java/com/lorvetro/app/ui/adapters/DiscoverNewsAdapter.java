/*
 * RecyclerView adapter that shows discover news models in rows inflated from one data-binding
 * layout. Each bind passes the model, the showSource flag and the tenant to the holder. It also
 * routes taps on the row to the navigator and hides the badge on the final row. setItems swaps in
 * a new list and redraws every row.
 */
package com.lorvetro.app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ItemDiscoverNewsBinding;
import com.lorvetro.app.ui.customView.discover.ItemNewsDiscover;
import com.lorvetro.app.ui.customView.discover.ItemNewsDiscoverModel;
import com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryViewNavigator;
import com.lorvetro.core.Tenant;

import java.util.ArrayList;
import java.util.List;

public class DiscoverNewsAdapter extends RecyclerView.Adapter<ItemNewsDiscover> {

  List<ItemNewsDiscoverModel> items = new ArrayList<>();
  boolean showSource;
  Tenant tenant;

  public DiscoverNewsAdapter(TopicsGalleryViewNavigator navigator, boolean showSource, Tenant tenant) {
    this.navigator = navigator;
    this.showSource = showSource;
    this.tenant = tenant;
  }

  TopicsGalleryViewNavigator navigator;

  @Override
  public void onBindViewHolder(ItemNewsDiscover vh, final int position) {
    ItemNewsDiscoverModel model = items.get(position);
    vh.bind(model, showSource, tenant);
    // The listener is replaced on every bind, so a recycled holder reports the model it currently
    // shows.
    vh.getBinding().getRoot().setOnClickListener(v -> navigator.onNewsModelClicked(model));
    // Only the row at the last index calls hideBadge; with a single item, that row is index 0.
    if(position == items.size()-1) vh.hideBadge();
  }

  @Override
  public ItemNewsDiscover onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    ItemDiscoverNewsBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.b3, viewGroup, false);
    return new ItemNewsDiscover(itemBinding);
  }

  /**
   * The list is kept by reference, not copied, and notifyDataSetChanged rebinds all visible rows.
   */
  public void setItems(List<ItemNewsDiscoverModel> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
