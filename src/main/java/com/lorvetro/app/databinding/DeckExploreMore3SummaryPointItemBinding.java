/*
 * Declares the data-binding holder for a list-item layout with one ImageView and one TextView. The
 * static inflate methods defer to ViewDataBinding, which returns the concrete binding for layout
 * B1.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public abstract class DeckExploreMore3SummaryPointItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  protected DeckExploreMore3SummaryPointItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  /**
   * Uses the process-wide default binding component from DataBindingUtil.
   */
  public static DeckExploreMore3SummaryPointItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DeckExploreMore3SummaryPointItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // inflateInternal inflates B1 and returns the binding object the library maps to that layout;
    // attachToParent is passed straight through.
    return ViewDataBinding.inflateInternal(inflater, R.layout.B1, parent, attachToParent, component);
  }
}
