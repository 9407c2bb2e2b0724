/*
 * Holds references to the views of a single-question layout: title and subtitle text, the
 * question, option and footer containers, a loading layout, progress bars, text inputs, error and
 * counter text, and submit controls. The subclass fills each field once through the constructor,
 * and every field is final, so the references never change afterward.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class SingleQuestionViewBinding extends ViewDataBinding {

    /**
     * In the subclass, the eleven fields from titleText to submitText come from slots 0 to 10 of
     * the bindings array, and the five after submitText come from slots 11 to 15.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout questionContainer;
    @NonNull
    public final ConstraintLayout optionsContainer;
    /**
     * The subclass passes the root view, slot 0, as footerContainer.
     */
    @NonNull
    public final ConstraintLayout footerContainer;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final EditText answerInput;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView submitText;

    @NonNull
    public final android.widget.TextView btnSubmission;

    @NonNull
    public final android.widget.LinearLayout containerQuestionMain;

    @NonNull
    public final android.widget.LinearLayout layoutOptions;

    /**
     * A separate field from progressBar; the subclass fills them from different slots, 14 and 10.
     */
    @NonNull
    public final android.widget.ProgressBar progrssBar;

    @NonNull
    public final android.widget.EditText textInputComments;

    /**
     * Arguments are assigned strictly in parameter order, so the subclass must pass its cast views
     * in that order; swapping two views of the same type would still compile but bind the wrong
     * view.
     */
    protected SingleQuestionViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , ConstraintLayout questionContainer
        , ConstraintLayout optionsContainer
        , ConstraintLayout footerContainer
        , LinearLayout loadingLayout
        , ProgressBar progressBar
        , EditText answerInput
        , TextView errorText
        , TextView counterText
        , TextView submitText, android.widget.TextView btnSubmission, android.widget.LinearLayout containerQuestionMain, android.widget.LinearLayout layoutOptions, android.widget.ProgressBar progrssBar, android.widget.EditText textInputComments
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.questionContainer = questionContainer;
        this.optionsContainer = optionsContainer;
        this.footerContainer = footerContainer;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.answerInput = answerInput;
        this.errorText = errorText;
        this.counterText = counterText;
        this.submitText = submitText;
        this.btnSubmission = btnSubmission;
        this.containerQuestionMain = containerQuestionMain;
        this.layoutOptions = layoutOptions;
        this.progrssBar = progrssBar;
        this.textInputComments = textInputComments;
    }
}
