/*
 * Inflates or binds the edit-profile layout and exposes its views as typed final fields. inflate
 * builds the view tree from R.layout.f and passes it to bind. bind looks up each required child by
 * id in a fixed order and stops at the first one that is absent, so an instance exists only when
 * every lookup succeeded. The root must be a CoordinatorLayout, because bind casts it before
 * building the instance.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvetro.app.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Root view handed out only through getRoot, so callers reach it through the ViewBinding
   * contract.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final MaterialButton button;

  public final FrameLayout frame;

  public final TextInputEditText firstEditText;

  public final TextInputEditText secondEditText;

  public final ShapeableImageView avatarImage;

  public final CircularProgressIndicator progressIndicator;

  public final TextInputLayout firstInputLayout;

  public final TextInputLayout secondInputLayout;

  public final MaterialToolbar toolbar;

  public final TextView firstText;

  public final TextView secondText;

  private ActivityEditProfileBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      MaterialButton button, FrameLayout frame,
      TextInputEditText firstEditText, TextInputEditText secondEditText,
      ShapeableImageView avatarImage,
      CircularProgressIndicator progressIndicator,
      TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
      MaterialToolbar toolbar, TextView firstText,
      TextView secondText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.frame = frame;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.avatarImage = avatarImage;
    this.progressIndicator = progressIndicator;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the tree is inflated detached and gets no layout params from a parent.
   */
  public static ActivityEditProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root pointing at the layout's own
    // top view, which bind needs; passing true to inflate would return the parent instead.
    View root = inflater.inflate(R.layout.f, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before searching, so after a break id still names the view that was
   * missing.
   */
  public static ActivityEditProfileBinding bind(View rootView) {
    int id;
    // Labelled block: every failed null check breaks out to the error path below, while the return
    // inside skips that path entirely.
    missingId: {
      id = R.id.v;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.I1;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.r3;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.r6;
      TextInputEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.u6;
      TextInputEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.mb;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.of;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.pj;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.sj;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.Oj;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.Kk;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ll;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout, even when
      // every child was found.
      return new ActivityEditProfileBinding((CoordinatorLayout) rootView, appBar, button, frame,
          firstEditText, secondEditText, avatarImage, progressIndicator, firstInputLayout,
          secondInputLayout, toolbar, firstText, secondText);
    }
    // Example: if the first three lookups succeed and the one for R.id.r6 returns null, id holds
    // R.id.r6, the later views are never searched, and that id's full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
