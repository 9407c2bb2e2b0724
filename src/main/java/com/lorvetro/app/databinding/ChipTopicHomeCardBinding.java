/*
 * Wraps a layout whose root is a single Chip. inflate builds the view without attaching it, adds
 * it to the parent only when asked, and then goes through bind, which casts the root to Chip.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.lorvetro.app.R;

public final class ChipTopicHomeCardBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ChipTopicHomeCardBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipTopicHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the Chip itself rather than the parent, so the cast in bind
    // holds. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.f1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipTopicHomeCardBinding bind(@NonNull View rootView) {
    // Enforces the non-null contract at run time, with an exception message that names the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChipTopicHomeCardBinding((Chip) rootView);
  }
}
