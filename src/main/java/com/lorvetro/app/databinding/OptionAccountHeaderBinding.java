/*
 * Declares typed view references for an account header option row, including a nested separator
 * binding, and an abstract setter for its OptionViewModel. The constructor passes the binding
 * component, root view and observed-field count to ViewDataBinding and stores each view in a final
 * field, so the set of views is fixed once the binding is built. The implementing subclass decides
 * which inflated view fills each field and how clicks reach the view model.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.search.OptionViewModel;

public abstract class OptionAccountHeaderBinding extends ViewDataBinding {
  public final ImageView accountIcon;

  /**
   * A binding for an included separator layout rather than a plain view; the subclass registers it
   * so its rebinds run along with this binding's.
   */
  public final LightGreySeparatorBinding separatorBinding;

  public final ImageView chevronIcon;

  public final RelativeLayout headerLayout;

  public final ImageView avatarImage;

  public final FrameLayout badgeFrame;

  public final TextView titleText;
  public final android.widget.TextView actionRow;
  public final android.view.View detailRow;
  public final android.widget.ImageView iconPrimary;
  public final android.widget.ImageView primaryRow;
  public final android.widget.ImageView switchRow;
  public final android.view.View toggleSwitch;

  /**
   * Current view model, null until setViewModel is called; the subclass's click handlers read it.
   */
  protected OptionViewModel mViewModel;

  protected OptionAccountHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView accountIcon, LightGreySeparatorBinding separatorBinding,
      ImageView chevronIcon, RelativeLayout headerLayout, ImageView avatarImage,
      FrameLayout badgeFrame, TextView titleText
        , android.widget.TextView actionRow
        , android.view.View detailRow
        , android.widget.ImageView iconPrimary
        , android.widget.ImageView primaryRow
        , android.widget.ImageView switchRow
        , android.view.View toggleSwitch
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRow = actionRow;
    this.detailRow = detailRow;
    this.iconPrimary = iconPrimary;
    this.primaryRow = primaryRow;
    this.switchRow = switchRow;
    this.toggleSwitch = toggleSwitch;
    this.accountIcon = accountIcon;
    this.separatorBinding = separatorBinding;
    this.chevronIcon = chevronIcon;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.badgeFrame = badgeFrame;
    this.titleText = titleText;
  }

  /**
   * Abstract so callers can set the model through this base type; the subclass stores it and
   * registers it for change tracking.
   */
  public abstract void setViewModel(OptionViewModel viewModel);
}
