/*
 * Inflates layout c2 or wraps an existing view of it, finding the four required children by id and
 * failing fast with the name of the first one that is absent. inflate inflates detached and adds
 * the root itself, then calls bind, so bind is the only place the views are looked up.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

/**
 * View binding of the base bottom sheet (layout c2): the dimmed divider area, the sheet with its
 * close icon and the content layout that holds the child fragment's container. All four views
 * are required.
 */
public final class FragmentBaseBottomSheetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout baseBottomSheet;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView ivClose;

    private FragmentBaseBottomSheetBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout baseBottomSheet, @NonNull FrameLayout contentLayout,
            @NonNull View dividerView, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.baseBottomSheet = baseBottomSheet;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets parent supply layout parameters. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.c2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break out of this block leaves id at the
        // first missing view. The lookups run in the order base_bottom_sheet, content_layout,
        // divider_view, iv_close. For example, if content_layout is absent, id holds
        // R.id.content_layout and iv_close is never searched.
        missingId: {
            id = R.id.base_bottom_sheet;
            LinearLayout baseBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (baseBottomSheet == null) {
                break missingId;
            }

            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The cast requires the root of c2 to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new FragmentBaseBottomSheetBinding((FrameLayout) rootView, baseBottomSheet,
                    contentLayout, dividerView, ivClose);
        }
        // Reached only through a break. The resource name makes the message readable instead of
        // showing a bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
