/*
 * Binds a layout whose root RelativeLayout contains an AppLoadingIndicator and exposes both
 * through final fields. bind looks the indicator up by ID under the root. If the indicator is
 * absent, bind resolves the ID's resource name for the message and throws.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.AppLoadingIndicator;

public final class CircularProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppLoadingIndicator indicator;

  private CircularProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppLoadingIndicator indicator) {
    this.rootView = rootView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to the single error path below, while
    // success returns from inside the block.
    missingId: {
      id = R.id.y;
      AppLoadingIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CircularProgressBarBinding((RelativeLayout) rootView, indicator);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
