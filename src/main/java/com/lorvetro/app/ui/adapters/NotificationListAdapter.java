/*
 * RecyclerView adapter that reuses the discover news row layout and holder to list notifications.
 * Each bind passes the model, the compact flag and the tenant, and the badge is hidden on the last
 * row. A tap submits the model's hash id to the navigator. setItems swaps in a new list and
 * redraws every row.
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
import com.lorvetro.app.ui.customView.discover.notifications.NotificationsLayoutNavigator;
import com.lorvetro.core.Tenant;

import java.util.ArrayList;
import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<ItemNewsDiscover> {

  List<ItemNewsDiscoverModel> items = new ArrayList<>();
  boolean compact;
  Tenant tenant;
  NotificationsLayoutNavigator navigator;

  public NotificationListAdapter(NotificationsLayoutNavigator navigator, boolean compact, Tenant tenant) {
    this.compact = compact;
    this.tenant = tenant;
    this.navigator = navigator;
  }

  @Override
  public void onBindViewHolder(ItemNewsDiscover vh, final int position) {
    ItemNewsDiscoverModel model = items.get(position);
    vh.bind(model, compact, tenant);
    // Only the row at the last index calls hideBadge.
    if(position == items.size()-1) vh.hideBadge();
    // The listener is replaced on each bind, so a recycled holder submits the hash id of the model
    // it now shows.
    vh.getBinding().getRoot().setOnClickListener(v -> navigator.onSearchSubmitted(model.getHashId()));
  }

  @Override
  public ItemNewsDiscover onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    ItemDiscoverNewsBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.b3, viewGroup, false);
    return new ItemNewsDiscover(itemBinding);
  }

  /**
   * The list is kept by reference, and every visible row is rebound.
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
