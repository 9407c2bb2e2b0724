/*
 * Declares the typed view handles for the activity_create_feedback layout and the static methods
 * that inflate it through the data binding library. The inflate methods have the library build the
 * concrete binding for this layout. That subclass then passes the located views into the protected
 * constructor, which fills the public final fields. Each field is set once during construction and
 * points into the single inflated view tree.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvetro.app.R;

public abstract class ActivityCreateFeedbackBinding extends ViewDataBinding {
   public final Barrier barrier;
   public final TextView headerText;
   public final TextView footerText;
   public final ConstraintLayout contentLayout;
   public final ConstraintLayout formLayout;
   public final TextInputEditText nameInput;
   public final TextInputEditText emailInput;
   public final Guideline startGuideline;
   public final Guideline endGuideline;
   public final ImageView attachmentImage;
   public final ProgressBar loadingBar;
   public final RecyclerView feedbackList;
   public final TextInputLayout nameLayout;
   public final TextInputLayout emailLayout;
   public final TextView counterText;
   public final TextView hintText;
   public final TextView errorText;
   public final TextView submitText;
   public final View divider;

   /**
    * Only subclasses call this constructor. Each view argument has already been found inside root
    * and is stored as given. localFieldCount tells the superclass how many observed fields to
    * track.
    */
   protected ActivityCreateFeedbackBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, TextView headerText, TextView footerText, ConstraintLayout contentLayout, ConstraintLayout formLayout, TextInputEditText nameInput, TextInputEditText emailInput, Guideline startGuideline, Guideline endGuideline, ImageView attachmentImage, ProgressBar loadingBar, RecyclerView feedbackList, TextInputLayout nameLayout, TextInputLayout emailLayout, TextView counterText, TextView hintText, TextView errorText, TextView submitText, View divider) {
      super(bindingComponent, root, localFieldCount);
      this.barrier = barrier;
      this.headerText = headerText;
      this.footerText = footerText;
      this.contentLayout = contentLayout;
      this.formLayout = formLayout;
      this.nameInput = nameInput;
      this.emailInput = emailInput;
      this.startGuideline = startGuideline;
      this.endGuideline = endGuideline;
      this.attachmentImage = attachmentImage;
      this.loadingBar = loadingBar;
      this.feedbackList = feedbackList;
      this.nameLayout = nameLayout;
      this.emailLayout = emailLayout;
      this.counterText = counterText;
      this.hintText = hintText;
      this.errorText = errorText;
      this.submitText = submitText;
      this.divider = divider;
   }

   /**
    * Uses the default DataBindingComponent held by DataBindingUtil, which is null when none has
    * been set.
    */
   public static ActivityCreateFeedbackBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static ActivityCreateFeedbackBinding inflate(LayoutInflater inflater, Object component) {
      // Inflates with no parent and without attaching, so the caller must place getRoot() in a
      // window or container itself. The cast holds because the library returns the binding class
      // mapped to this layout.
      return (ActivityCreateFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_feedback, null, false, component);
   }
}
