/*
 * A plain view binding, with no data-binding variables, for the stock watch-list layout. inflate
 * builds the view tree and delegates to bind, which looks up the three child views by id under the
 * root and casts the root to LinearLayout. bind checks the ids in a fixed order and stops at the
 * first one that is absent, so the error names only that first missing id. Callers keep the
 * returned instance to reach the views, and getRoot hands back the LinearLayout to attach or
 * return from a fragment.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

/**
 * View binding of the stock watch-list dialog: its title, the list of stocks and the update button. All three views are required.
 */
public final class FragmentUpdateStockWatchListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvUpdateWatchListTitle;

    @NonNull
    public final RecyclerView watchList;

    @NonNull
    public final MaterialButton actionButton;

    private FragmentUpdateStockWatchListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvUpdateWatchListTitle,
            @NonNull RecyclerView watchList,
            @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.tvUpdateWatchListTitle = tvUpdateWatchListTitle;
        this.watchList = watchList;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpdateStockWatchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout root itself;
        // attaching happens just below and only when asked, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_update_stock_watch_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpdateStockWatchListBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out while id still holds the missing view's id,
        // which the code after the block turns into the error message.
        missingId: {
            id = R.id.tv_update_watch_list_title;
            TextView tvUpdateWatchListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateWatchListTitle == null) {
                break missingId;
            }

            id = R.id.watch_list;
            RecyclerView watchList = ViewBindings.findChildViewById(rootView, id);
            if (watchList == null) {
                break missingId;
            }

            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Only reached when all three lookups succeed; the cast requires that rootView be a
            // LinearLayout, otherwise a ClassCastException is thrown.
            return new FragmentUpdateStockWatchListBinding((LinearLayout) rootView, tvUpdateWatchListTitle, watchList, actionButton);
        }
        // Resolves the id to its full resource name, in package:id/entry form, so the exception
        // says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
