/*
 * Abstract base for a data binding list row that exposes its root ConstraintLayout, a ProgressBar,
 * a SwitchButton from the switchbutton library, a TextView and a plain divider View. The static
 * inflate methods build the row through ViewDataBinding.inflateInternal, which creates the
 * concrete binding and fills these fields.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorvetro.app.R;

public abstract class SubNotificationsItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ProgressBar progressBar;

  public final SwitchButton switchButton;

  public final TextView titleText;

  /**
   * A bare View, so only generic View methods are available on it.
   */
  public final View divider;

  protected SubNotificationsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ProgressBar progressBar, SwitchButton switchButton,
      TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.switchButton = switchButton;
    this.titleText = titleText;
    this.divider = divider;
  }

  public static SubNotificationsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which stays null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SubNotificationsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the row is added to root; the binding is returned either way.
    return ViewDataBinding.inflateInternal(inflater, R.layout.B5, root, attachToRoot, component);
  }
}
