/*
 * Declares the view fields for a notification-preference row, including a nested binding for an
 * included separator layout, which a concrete subclass fills through the protected constructor. No
 * variables or observable state are declared here, and each field is final and set once.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class NotifPrefItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout topRow;

  @NonNull
  public final LinearLayout middleRow;

  @NonNull
  public final RelativeLayout bottomRow;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout descriptionRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  /**
   * A binding rather than a view; the subclass registers it with setContainedBinding so that its
   * pending bindings run along with this one's.
   */
  @NonNull
  public final WarmGreySeparatorBinding separator;

  protected NotifPrefItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout topRow, LinearLayout middleRow, RelativeLayout bottomRow,
      SwitchButton switchButton, TextView titleText, LinearLayout descriptionRow,
      TextView subtitleText, TextView detailText, WarmGreySeparatorBinding separator) {
    // _localFieldCount tells the base class how many observable slots to track; the subclass
    // passes 1, for the separator.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.topRow = topRow;
    this.middleRow = middleRow;
    this.bottomRow = bottomRow;
    this.switchButton = switchButton;
    this.titleText = titleText;
    this.descriptionRow = descriptionRow;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.separator = separator;
  }
}
