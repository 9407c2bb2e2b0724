/*
 * Abstract base for a data binding layout that exposes an ImageView and a TextView as public
 * fields; the concrete subclass maps both from the inflated root and passes them in.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StreakDayItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView dayText;

  protected StreakDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView dayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dayText = dayText;
  }
}
