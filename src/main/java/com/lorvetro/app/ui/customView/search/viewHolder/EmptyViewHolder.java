/*
 * Holds a CustomErrorView as the whole item view of a list row and keeps a typed reference to it,
 * so callers can configure it without casting.
 */
package com.lorvetro.app.ui.customView.search.viewHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.ui.customView.CustomErrorView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public final CustomErrorView errorView;

    public EmptyViewHolder(CustomErrorView errorView) {
        super(errorView);
        this.errorView = errorView;
    }
}
