package com.lorvetro.app.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are stored untyped and T is not enforced: each holder is bound with its item unchecked.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<?, ?>> {


    /**
     * List of data items
     */
    protected final List<T> items = new ArrayList<>();

    /**
     * Action performer used to propagate actions from view holders
     */
    protected ActionPerformer actionPerformer;

    /**
     * Default constructor
     */
    public BaseRecyclerViewAdapter() {

    }

    /**
     * Constructor which allows the passing of an actionPerformer
     *
     * @param actionPerformer Action performer passed to view holder
     */
    public BaseRecyclerViewAdapter(ActionPerformer actionPerformer) {
        this.actionPerformer = actionPerformer;
    }

    /**
     * Adds a given item to the adapter
     *
     * @param item Item to be added
     */
    public void addItem(final T item) {
        items.add(item);
        // The new item is last, so its index is size minus one. For example, a size of 5 notifies
        // position 4.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Adds the given list of items to the adapter
     *
     * @param items Items to added
     */
    public void addItems(final List<T> items) {
        // The start index is taken before addAll. For example, 3 existing items plus 2 new ones
        // notify a range starting at 3 with a count of 2.
        final int start = this.items.size();
        this.items.addAll(items);
        // Here items refers to the argument list, not the adapter's list.
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Clear all the items in the adapter
     *
     * @param notifyChange If true, notify the change to the RecyclerView
     */
    public void clearItems(boolean notifyChange) {
        // With notifyChange false the RecyclerView is not told, and the caller must notify it.
        items.clear();
        if (notifyChange)
            notifyDataSetChanged();
    }

    /**
     * Inserts the given item at the given position
     *
     * @param position Position at which the item is to be inserted
     * @param item     Item to be inserted
     */
    public void insertItem(final int position, final T item) {
        // position must be between 0 and size inclusive, otherwise List.add throws
        // IndexOutOfBoundsException.
        items.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<?, ?> holder, int position) {
        ((BaseViewHolder<?, Object>) holder).bind(items.get(position));
    }

    /**
     * Returns the data item at specified position
     *
     * @param position Position to read the item from
     * @return The data item
     */
    public T getItem(final int position) {
        return items.get(position);
    }

    /**
     * Remove Data item at a given position
     *
     * @param position     Position from which item is to be removed
     * @param notifyChange If true, notify that the item has been removed
     * @return The removed data item
     */
    public T removeItem(final int position, final boolean notifyChange) {
        // position must be below size, otherwise List.remove throws IndexOutOfBoundsException.
        final T removedItem = items.remove(position);
        if (notifyChange)
            notifyItemRemoved(position);
        return removedItem;
    }

    /**
     * Replaces the item in adapter
     *
     * @param items items to be replaced
     */
    public void replaceItems(final List<T> items) {
        // This replaces the contents in place, so the final list reference shared with subclasses
        // stays the same.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
