/*
 * Base data binding for a language feedback item that exposes only its language TextView; the
 * subclass keeps the root privately.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLanguageFeedbackBinding extends ViewDataBinding {
  public final TextView languageText;

  protected ItemLanguageFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView languageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageText = languageText;
  }
}
