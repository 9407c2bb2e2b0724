/*
 * Binds the views of a feedback info screen, whose root is a CoordinatorLayout, into typed final
 * fields. inflate creates the tree from R.layout.h and passes it to bind. bind resolves nine
 * required children by id, one after another, and throws on the first missing one, so a returned
 * instance has every view field non-null.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;

public final class ActivityFeedbackInfoBinding implements ViewBinding {
  /**
   * Root view handed out only through getRoot.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final MaterialButton button;

  public final ConstraintLayout contentLayout;

  public final FrameLayout frame;

  public final CircularProgressIndicator progressIndicator;

  public final AppRecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  public final TextView firstText;

  public final TextView secondText;

  private ActivityFeedbackInfoBinding(CoordinatorLayout rootView,
      AppBarLayout appBar, MaterialButton button,
      ConstraintLayout contentLayout, FrameLayout frame,
      CircularProgressIndicator progressIndicator, AppRecyclerView recyclerView,
      MaterialToolbar toolbar, TextView firstText,
      TextView secondText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.contentLayout = contentLayout;
    this.frame = frame;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the tree is inflated detached and gets no parent layout params.
   */
  public static ActivityFeedbackInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFeedbackInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the view manually keeps root pointing at the layout's own
    // top view, which bind requires; passing true to inflate would return the parent instead.
    View root = inflater.inflate(R.layout.h, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFeedbackInfoBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path, while success returns from
    // inside it.
    missingId: {
      // id is assigned before each search, so a break leaves it naming the missing view.
      id = R.id.v;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.z1;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.J2;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.L2;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.of;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.Eg;
      AppRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Oj;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.Tk;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.Uk;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives a view that is not a
      // CoordinatorLayout.
      return new ActivityFeedbackInfoBinding((CoordinatorLayout) rootView, appBar, button,
          contentLayout, frame, progressIndicator, recyclerView, toolbar, firstText, secondText);
    }
    // Example: if R.id.Eg is absent, the chain of checks stops there with id equal to R.id.Eg, the
    // message carries that id's full resource name, and the remaining views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
