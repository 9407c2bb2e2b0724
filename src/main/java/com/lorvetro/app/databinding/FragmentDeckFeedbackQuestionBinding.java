/*
 * Holds the seven views of the deck feedback question layout as final fields and provides inflate
 * and bind factories. The one-argument forms fall back to DataBindingUtil's default component. No
 * variables or observable fields are declared, so callers fill and read these views directly
 * through the fields. The protected constructor is used only by the generated subclass, which sets
 * every field once.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvetro.app.R;

/**
 * Data-binding base for one deck feedback question: the title, the answer options, the suggestion input with its layout, and the next button, in a scroll view.
 */
public abstract class FragmentDeckFeedbackQuestionBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  /**
   * Typed as TextInputEditText, so the entered text is read from this field, not from
   * suggestionTextView.
   */
  @NonNull
  public final TextInputEditText suggestionEditText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * Its type is TextInputLayout, not TextView, so only TextInputLayout and ViewGroup methods
   * apply.
   */
  @NonNull
  public final TextInputLayout suggestionTextView;

  @NonNull
  public final TextView quesTitleTV;

  /**
   * The views arrive in the order the subclass passes its mapped slots, and the local field count
   * goes straight to ViewDataBinding.
   */
  protected FragmentDeckFeedbackQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton,
      TextInputEditText suggestionEditText,
      RadioGroup radioGroup,
      ConstraintLayout rootLayout,
      NestedScrollView rootScrollView,
      TextInputLayout suggestionTextView,
      TextView quesTitleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.suggestionEditText = suggestionEditText;
    this.radioGroup = radioGroup;
    this.rootLayout = rootLayout;
    this.rootScrollView = rootScrollView;
    this.suggestionTextView = suggestionTextView;
    this.quesTitleTV = quesTitleTV;
  }

  @NonNull
  public static FragmentDeckFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeckFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.h2; this is the same layout id that bind uses below, so both paths produce
    // the same binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.h2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeckFeedbackQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeckFeedbackQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from R.layout.h2; the cast assumes the
    // binding the library produces extends this class.
    return (FragmentDeckFeedbackQuestionBinding) bind(component, view, R.layout.h2);
  }
}
