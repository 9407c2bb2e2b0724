/*
 * Declares typed references for a general option row, along with its OptionItemViewModel. The row
 * can show icons, a title, subtitle and value text, a switch and an included separator. The
 * constructor passes the binding component, root view and observed-field count to ViewDataBinding
 * and stores every view in a final field. The subclass maps inflated views to these fields and
 * connects clicks and switch changes to the model.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorvetro.app.ui.customView.OptionItemViewModel;

public abstract class OptionItemViewBinding extends ViewDataBinding {
  public final ImageView iconPrimary;

  public final ImageView iconSecondary;

  public final RelativeLayout primaryRow;

  public final LinearLayout detailRow;

  public final RelativeLayout switchRow;

  /**
   * The switch widget; the subclass attaches its checked-change listener to it through
   * CompoundButtonBindingAdapter.
   */
  public final SwitchButton toggleSwitch;

  public final LinearLayout actionRow;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  /**
   * Binding of an included separator layout, which is invalidated and rebound together with this
   * binding.
   */
  public final WarmGreySeparatorBinding separatorBinding;

  /**
   * Null until a model is set; the click and switch callbacks skip their work while it is null.
   */
  protected OptionItemViewModel mViewModel;

  protected OptionItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconPrimary, ImageView iconSecondary, RelativeLayout primaryRow,
      LinearLayout detailRow, RelativeLayout switchRow, SwitchButton toggleSwitch,
      LinearLayout actionRow, TextView titleText, TextView subtitleText, TextView valueText,
      WarmGreySeparatorBinding separatorBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.primaryRow = primaryRow;
    this.detailRow = detailRow;
    this.switchRow = switchRow;
    this.toggleSwitch = toggleSwitch;
    this.actionRow = actionRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.separatorBinding = separatorBinding;
  }
}
