/*
 * Declares typed references for a login option row: an included separator binding, four icons and
 * three labels, plus the view model they bind to. The constructor passes the binding component,
 * root view and observed-field count to ViewDataBinding and stores each reference in a final
 * field. The subclass decides which inflated view fills each field.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.OptionItemLoginViewModel;

public abstract class OptionItemLoginBinding extends ViewDataBinding {
  /**
   * Binding of an included layout; the subclass runs its pending work together with this
   * binding's.
   */
  public final LightGreySeparatorBinding separatorBinding;

  public final ImageView loginIconOne;

  public final ImageView loginIconTwo;

  public final ImageView loginIconThree;

  public final ImageView loginIconFour;

  public final TextView loginLabelOne;

  public final TextView loginLabelTwo;

  public final TextView loginLabelThree;

  /**
   * Null until a model is set; the subclass reads it when the row is clicked.
   */
  protected OptionItemLoginViewModel mViewModel;

  protected OptionItemLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LightGreySeparatorBinding separatorBinding, ImageView loginIconOne, ImageView loginIconTwo,
      ImageView loginIconThree, ImageView loginIconFour, TextView loginLabelOne,
      TextView loginLabelTwo, TextView loginLabelThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorBinding = separatorBinding;
    this.loginIconOne = loginIconOne;
    this.loginIconTwo = loginIconTwo;
    this.loginIconThree = loginIconThree;
    this.loginIconFour = loginIconFour;
    this.loginLabelOne = loginLabelOne;
    this.loginLabelTwo = loginLabelTwo;
    this.loginLabelThree = loginLabelThree;
  }
}
