package com.lorvetro.app.ui.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holder backed by a ViewBinding whose root is the item view. Actions go to an optional
 * ActionPerformer.
 */
public abstract class BaseViewHolder <B extends ViewBinding, T extends Object> extends RecyclerView.ViewHolder {


    /**
     * Binding of this view
     */
    protected final B binding;

    /**
     * Action performer used to propagate actions from view holders
     */
    private ActionPerformer actionPerformer;

    /**
     * A constructor that does not accept an action performer
     *
     * @param binding Binding to be set for the view holder
     */
    protected BaseViewHolder(final B binding) {
        // binding must be non-null, because its root becomes itemView.
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * A constructor that also accepts an action performer
     *
     * @param binding         Binding to be set for the view holder
     * @param actionPerformer Action performer used to propagate action from view holder
     */
    protected BaseViewHolder(B binding, ActionPerformer actionPerformer) {
        this(binding);
        this.actionPerformer = actionPerformer;
    }


    /**
     * Sets up the item data on the binding
     *
     * @param item Item that is set to the binding
     */
    public abstract void bind(final T item);

    /**
     * Performs the given action
     *
     * @param action Action to be performed
     */
    protected void performAction(final Action action) {
        // If there is no performer, the action is dropped without any notice.
        if (actionPerformer != null)
            actionPerformer.performAction(action, getAdapterPosition());
    }
}
