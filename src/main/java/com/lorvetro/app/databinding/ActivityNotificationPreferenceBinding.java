/*
 * Declares the typed FrameLayout field and the view-model slot for the notification preference
 * layout. ActivityNotificationPreferenceBindingImpl fills both from its mapped bindings array.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.activities.NotificationPreferenceActivityVM;

public abstract class ActivityNotificationPreferenceBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;

  /**
   * Written only by the subclass's setViewModel.
   */
  protected NotificationPreferenceActivityVM viewModel;

  protected ActivityNotificationPreferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }
}
