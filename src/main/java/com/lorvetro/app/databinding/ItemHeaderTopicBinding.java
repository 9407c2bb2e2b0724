/*
 * Base data binding for a header item that exposes its root ConstraintLayout and one TextView; a
 * subclass supplies both views from its mapped array.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderTopicBinding extends ViewDataBinding {
  public final ConstraintLayout clRoot;

  public final TextView textView2;

  protected ItemHeaderTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.textView2 = textView2;
  }
}
