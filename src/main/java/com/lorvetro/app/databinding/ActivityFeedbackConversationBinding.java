/*
 * Abstract data-binding base for the feedback conversation screen. It holds the screen's views as
 * final fields and offers inflate helpers that hand the work to the data-binding runtime with
 * layout R.layout.g, while a subclass supplies the concrete bindings.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;

public abstract class ActivityFeedbackConversationBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ProgressBar progressBar;

  public final AppRecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the view
   * arguments arrive already cast from the subclass's bindings array.
   */
  protected ActivityFeedbackConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ProgressBar progressBar,
      AppRecyclerView recyclerView, MaterialToolbar toolbar, TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public static ActivityFeedbackConversationBinding inflate(LayoutInflater inflater) {
    // Uses the process-wide default binding component when the caller has none of its own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFeedbackConversationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Always inflates with no parent and unattached; the runtime chooses the binding class for the
    // layout, and the result is typed to this class by inference.
    return ViewDataBinding.inflateInternal(inflater, R.layout.g, null, false, component);
  }
}
