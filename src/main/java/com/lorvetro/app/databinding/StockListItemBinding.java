/*
 * Wraps one inflated list item, exposing its root ConstraintLayout and a single required TextView.
 * inflate builds the tree and hands it to bind, which looks the text view up by id and throws a
 * NullPointerException naming the resource when the view is absent.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

public final class StockListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView textView;

  private StockListItemBinding(ConstraintLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StockListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StockListItemBinding bind(View rootView) {
    // A missing required view is reported with its resource name.
    int id;
    // The labeled block lets a failed lookup jump to the shared error path with id still set, so
    // the message names the exact id that was missing.
    missingId: {
      id = R.id.Bl;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new StockListItemBinding((ConstraintLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
