/*
 * Holds typed references to the topic selection screen's header texts, back and done buttons,
 * list, progress bar and bottom bar, plus the view model that receives its two clicks.
 * ActivityTopicSelectionBindingImpl fills every field from a nine-slot array. The constructor's
 * parameter order must therefore match the casts there.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.activities.TopicSelectionActivityVM;
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;

public abstract class ActivityTopicSelectionBinding extends ViewDataBinding {

  public final TextView subtitleText;

  public final TextView titleText;

  public final ImageView backButton;

  public final TextView emptyText;

  /**
   * This is a TextView used as a button; the subclass attaches a click listener to it.
   */
  public final TextView doneButton;

  public final LinearLayout bottomBar;

  public final ProgressBar progressBar;

  public final ConstraintLayout rootLayout;

  public final AppRecyclerView topicsList;

  /**
   * Stays null until setViewModel runs. Clicks are ignored while it is null.
   */
  protected TopicSelectionActivityVM viewModel;

  protected ActivityTopicSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView subtitleText, TextView titleText, ImageView backButton,
      TextView emptyText, TextView doneButton, LinearLayout bottomBar, ProgressBar progressBar,
      ConstraintLayout rootLayout, AppRecyclerView topicsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.backButton = backButton;
    this.emptyText = emptyText;
    this.doneButton = doneButton;
    this.bottomBar = bottomBar;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.topicsList = topicsList;
  }

}
