/*
 * Abstract RecyclerView adapter that shows recent search queries as rows. updateItems swaps in the
 * list together with a highlight flag and an edit flag, then redraws every row. Bound rows use one
 * of two background and text-colour styles. Each tap is passed to the subclass's onSearchSelected.
 */
package com.lorvetro.app.ui.customView.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ItemRecentSearchBinding;
import com.lorvetro.app.ui.customView.search.viewHolder.RecentSearchViewHolder;
import com.lorvetro.app.utils.UIUtils;

import java.util.List;

public abstract class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchViewHolder> {
	private Context context;
	private boolean isHighlighted;
	private List items;
	private boolean allowEdit;

	public RecentSearchAdapter(Context context) {
		this.context = context;
	}

	@Override
	public RecentSearchViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		ItemRecentSearchBinding recentSearchBinding = DataBindingUtil.inflate(
				LayoutInflater.from(parent.getContext()),
				R.layout.F3,
				parent,
				false);
		return new RecentSearchViewHolder(recentSearchBinding);
	}

	@Override
	public void onBindViewHolder(final RecentSearchViewHolder holder, int position) {
		// Items are cast to CharSequence and to String, so the list must hold strings.
		holder.binding.labelText.setText((CharSequence) items.get(position));
		holder.query = (String) items.get(position);
		if (isHighlighted) {
			holder.binding.container.setBackgroundResource(R.drawable.a4);
			UIUtils.setTextColorAlternate(context, holder.binding.labelText);
		} else {
			holder.binding.container.setBackgroundResource(R.drawable.Z3);
			holder.binding.labelText.setTextColor(UIUtils.getColorOrZero(context, R.color.n7));
		}

		// The lambda reads holder.query and the allowEdit field at tap time, so a later
		// updateItems changes the flag passed for rows already bound.
		holder.binding.container.setOnClickListener(v -> onSearchSelected(holder.query, allowEdit));
	}

	/**
	 * Replaces the list and both flags together; notifyDataSetChanged rebinds every row, so the
	 * highlight style applies to all rows at once.
	 */
	public void updateItems(List queries, boolean highlight, boolean allowEdit) {
		this.allowEdit = allowEdit;
		isHighlighted = highlight;
		items = queries;
		notifyDataSetChanged();
	}

	public abstract void onSearchSelected(String query, boolean allowEdit);

	@Override
	public int getItemCount() {
		// Before the first updateItems the list is null, and the adapter reports zero rows.
		return items != null ? items.size() : 0;
	}
}
