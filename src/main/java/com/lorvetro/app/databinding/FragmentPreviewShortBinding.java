/*
 * Finds and holds the child views of a layout rooted at a NestedScrollView, failing fast if any is
 * absent. The static bind method looks up eleven children by id in a fixed order, casts the root
 * to NestedScrollView and passes everything to the private constructor. getRoot then returns that
 * root. Lookups stop at the first miss, whose resource name goes into a NullPointerException, so a
 * partly filled binding is never built.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.vendor.info.VendorInfoView;
import com.lorvetro.app.ui.customView.youtube.YoutubeView;

public final class FragmentPreviewShortBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final VendorInfoView vendorInfoView;

  @NonNull
  public final YoutubeView youtubeView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Barrier startBarrier;

  /**
   * bind is the only caller and passes arguments in this order, which differs from the field
   * declaration order.
   */
  private FragmentPreviewShortBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull Barrier endBarrier, @NonNull Barrier startBarrier,
      @NonNull ConstraintLayout contentLayout, @NonNull Group contentGroup,
      @NonNull ShapeableImageView thumbnailImage, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView descriptionView,
      @NonNull TextView dateView, @NonNull VendorInfoView vendorInfoView,
      @NonNull YoutubeView youtubeView) {
    this.rootScrollView = rootScrollView;
    this.endBarrier = endBarrier;
    this.startBarrier = startBarrier;
    this.contentLayout = contentLayout;
    this.contentGroup = contentGroup;
    this.thumbnailImage = thumbnailImage;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
    this.dateView = dateView;
    this.vendorInfoView = vendorInfoView;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentPreviewShortBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Every failed lookup breaks out of this labelled block. id is assigned before each lookup, so
    // after a break it still holds the id that was not found.
    missingId: {
      id = R.id.I;
      // Example: if no child has R.id.I, id keeps that value, none of the later lookups run, and
      // the exception below names that resource.
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.J;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.x2;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.I7;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.pb;
      ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // The cast runs only after five lookups have succeeded. A root that is not a
      // NestedScrollView throws ClassCastException here instead of the missing-view exception.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.nl;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.xl;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.yl;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.Il;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.wq;
      VendorInfoView vendorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (vendorInfoView == null) {
        break missingId;
      }

      id = R.id.Nr;
      YoutubeView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // scrollView is passed twice, once as the private root and once as the public scrollView
      // field.
      return new FragmentPreviewShortBinding(scrollView, endBarrier, startBarrier, contentLayout,
          contentGroup, thumbnailImage, scrollView, titleView, subtitleView, descriptionView,
          dateView, vendorInfoView, youtubeView);
    }
    // This line is reached only through a break. The local String may share the label's name
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
