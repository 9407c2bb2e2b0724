/*
 * Declares the typed views of the cancellation feedback item and the factories that produce a
 * binding for it. The views range from question, option and comment views to loading, error,
 * finish and step containers. The short inflate and bind overloads supply the default
 * DataBindingComponent. The long ones hand R.layout.cancellation_feedback_options_item to
 * ViewDataBinding, which returns the concrete binding for that id. A subclass finds the
 * twenty-three views and passes them to the protected constructor, which only stores them.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

/**
 * Data-binding base for the cancellation feedback options item layout.
 */
public abstract class CancellationFeedbackOptionsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView counterText;

  /**
   * errorText and txtError are separate TextView fields, so check which one a change is meant to
   * affect.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final MaterialButton btnSubmission;

  @NonNull
  public final FrameLayout layoutOptions;

  @NonNull
  public final FrameLayout questionContainer;

  @NonNull
  public final TextView textInputComments;

  @NonNull
  public final ImageView imgSelection;

  @NonNull
  public final FrameLayout containerQuestionMain;

  /**
   * A FrameLayout container, and a separate field from the ProgressBar named progressBar below.
   */
  @NonNull
  public final FrameLayout progrssBar;

  @NonNull
  public final FrameLayout containerData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final FrameLayout containerFinish;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout layoutSteps;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  public final android.widget.TextView textView;

  /**
   * textView is the last parameter, after imageView on the same line. A subclass must pass all
   * twenty-three views in exactly this order, since several share a type and a swap would still
   * compile.
   */
  protected CancellationFeedbackOptionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView submitText,
      TextView counterText,
      TextView errorText,
      TextView titleText,
      FrameLayout footerContainer,
      MaterialButton btnSubmission,
      FrameLayout layoutOptions,
      FrameLayout questionContainer,
      TextView textInputComments,
      ImageView imgSelection,
      FrameLayout containerQuestionMain,
      FrameLayout progrssBar,
      FrameLayout containerData,
      ProgressBar progressBar,
      TextView txtError,
      FrameLayout containerMain,
      FrameLayout containerFinish,
      ImageView imgCenter,
      TextView footerText,
      FrameLayout layoutSteps,
      FrameLayout contentLayout,
      ImageView imageView, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order does not matter here, because each final field is set exactly once before
    // the constructor returns.
    this.textView = textView;
    this.submitText = submitText;
    this.counterText = counterText;
    this.errorText = errorText;
    this.titleText = titleText;
    this.footerContainer = footerContainer;
    this.btnSubmission = btnSubmission;
    this.layoutOptions = layoutOptions;
    this.questionContainer = questionContainer;
    this.textInputComments = textInputComments;
    this.imgSelection = imgSelection;
    this.containerQuestionMain = containerQuestionMain;
    this.progrssBar = progrssBar;
    this.containerData = containerData;
    this.progressBar = progressBar;
    this.txtError = txtError;
    this.containerMain = containerMain;
    this.containerFinish = containerFinish;
    this.imgCenter = imgCenter;
    this.footerText = footerText;
    this.layoutSteps = layoutSteps;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
  }

  @NonNull
  public static CancellationFeedbackOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CancellationFeedbackOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding the
    // library maps to this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cancellation_feedback_options_item, root, attachToRoot, component);
  }

  @NonNull
  public static CancellationFeedbackOptionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CancellationFeedbackOptionsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for this layout id being of this type.
    return (CancellationFeedbackOptionsItemBinding) bind(component, view, R.layout.cancellation_feedback_options_item);
  }
}
