/*
 * Abstract base for a data binding layout that exposes an ImageView and a RecyclerView as public
 * fields; the concrete subclass finds both views and passes them up through this constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StocksBottomBarBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  protected StocksBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }
}
