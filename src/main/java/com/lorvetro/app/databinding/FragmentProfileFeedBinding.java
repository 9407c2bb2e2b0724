/*
 * View binding, not data binding: it finds two child views by id, with no generated subclass and
 * no rebind cycle. inflate creates the layout unattached, adds it to the parent itself when asked,
 * and passes the root to bind. bind fails immediately, naming the first id it cannot find.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvetro.app.R;

/**
 * View binding of the profile feed tab: the feed list and its loading indicator, both required.
 */
public final class FragmentProfileFeedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView feedList;

    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    private FragmentProfileFeedBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView feedList, @NonNull CircularProgressIndicator loadingIndicator) {
        this.rootView = rootView;
        this.feedList = feedList;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view afterwards, so root is always the
        // inflated layout itself; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_profile_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileFeedBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so when the block is left early it names the missing
        // view; for example, if the feed list is found but the indicator is not, id stays at
        // R.id.loading_indicator.
        int id;
        missingId: {
            id = R.id.feed_list;
            RecyclerView feedList = ViewBindings.findChildViewById(rootView, id);
            if (feedList == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root throws
            // ClassCastException here.
            return new FragmentProfileFeedBinding((FrameLayout) rootView, feedList, loadingIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through break; the message ends with the full resource name of the missing
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
