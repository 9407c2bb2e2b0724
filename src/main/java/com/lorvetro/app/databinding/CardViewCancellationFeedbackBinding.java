/*
 * Holds typed references to the views of a cancellation feedback card, so callers reach each view
 * through a field instead of looking it up by id. Each reference is set exactly once in the
 * constructor from arguments that CardViewCancellationFeedbackBindingImpl casts out of its mapped
 * bindings array. The class declares no binding variables, so it carries views and nothing else.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardViewCancellationFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout reasonLayout;
    @NonNull
    public final ConstraintLayout optionLayout;
    @NonNull
    public final ConstraintLayout submitLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final LinearLayout firstRowLayout;
    @NonNull
    public final LinearLayout secondRowLayout;
    @NonNull
    public final ProgressBar loadingBar;
    /**
     * contentLayout receives slot 0, the layout root, so it encloses the other views of this card.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText feedbackInput;
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView footerText;

  public final android.widget.FrameLayout containerMain;

  public final android.widget.FrameLayout containerData;

  public final android.widget.FrameLayout containerFinish;

  public final android.widget.ProgressBar progressBar;

  public final android.widget.TextView txtError;

  public final android.widget.ImageView imgCenter;

  public final android.widget.LinearLayout layoutSteps;

  public final android.widget.LinearLayout layoutOptions;

  public final android.widget.EditText textInputComments;

  public final com.google.android.material.button.MaterialButton btnSubmission;

    /**
     * Parameter order is the contract with the subclass, which passes its casts in exactly this
     * sequence. Many parameters share a type, so reordering them without reordering the casts
     * still compiles but stores the wrong view in a field.
     */
    protected CardViewCancellationFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, ConstraintLayout reasonLayout, ConstraintLayout optionLayout, ConstraintLayout submitLayout, ImageView closeIcon, ImageView infoIcon, LinearLayout firstRowLayout, LinearLayout secondRowLayout, ProgressBar loadingBar, ConstraintLayout contentLayout, EditText feedbackInput, TextView buttonText, TextView hintText, TextView errorText, TextView footerText, android.widget.FrameLayout containerMain, android.widget.FrameLayout containerData, android.widget.FrameLayout containerFinish, android.widget.ProgressBar progressBar, android.widget.TextView txtError, android.widget.ImageView imgCenter, android.widget.LinearLayout layoutSteps, android.widget.LinearLayout layoutOptions, android.widget.EditText textInputComments, com.google.android.material.button.MaterialButton btnSubmission) {
        // The subclass passes 0 for _localFieldCount, so no observable slots are reserved.
        super(_bindingComponent, _root, _localFieldCount);
    // The assignment order differs from the declaration order, but this has no effect because each
    // final field is assigned exactly once.
    this.containerMain = containerMain;
    this.containerData = containerData;
    this.containerFinish = containerFinish;
    this.progressBar = progressBar;
    this.txtError = txtError;
    this.imgCenter = imgCenter;
    this.layoutSteps = layoutSteps;
    this.layoutOptions = layoutOptions;
    this.textInputComments = textInputComments;
    this.btnSubmission = btnSubmission;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.reasonLayout = reasonLayout;
        this.optionLayout = optionLayout;
        this.submitLayout = submitLayout;
        this.closeIcon = closeIcon;
        this.infoIcon = infoIcon;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.loadingBar = loadingBar;
        this.contentLayout = contentLayout;
        this.feedbackInput = feedbackInput;
        this.buttonText = buttonText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.footerText = footerText;
    }

}
