/*
 * Base type for the topic-feed card binding. It holds nine card views and the mModel that
 * CardTopicFeedBindingImpl sets and reads on a tap. The constructor takes seven views, then
 * buttonSaveRelevancy and validationMsg as two trailing arguments. All nine fields are final and
 * assigned once there.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.lorvetro.app.ui.customView.cardView.RelevancyTopicCardViewModel;

public abstract class CardTopicFeedBinding extends ViewDataBinding {
    protected RelevancyTopicCardViewModel mModel;

  /**
   * Filled from binding slot 8 by CardTopicFeedBindingImpl, which locates it through its
   * R.id.button_save_relevancy entry.
   */
  public final com.google.android.material.button.MaterialButton buttonSaveRelevancy;

  /**
   * Filled from binding slot 9, which is located through R.id.validation_msg.
   */
  public final android.widget.TextView validationMsg;

    protected CardTopicFeedBinding(Object bindingComponent, View root, int localFieldCount
            , Button moreButton
            , ConstraintLayout cardLayout
            , TextView titleText
            , TextView sourceText
            , AppRecyclerView topicsList
            , TextView timeText
            , TextView summaryText
    , com.google.android.material.button.MaterialButton buttonSaveRelevancy, android.widget.TextView validationMsg) {
        super(bindingComponent, root, localFieldCount);
    this.buttonSaveRelevancy = buttonSaveRelevancy;
    this.validationMsg = validationMsg;
        this.moreButton = moreButton;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.sourceText = sourceText;
        this.topicsList = topicsList;
        this.timeText = timeText;
        this.summaryText = summaryText;
    }
    public final Button moreButton;
    public final ConstraintLayout cardLayout;
    public final TextView titleText;
    public final TextView sourceText;
    public final AppRecyclerView topicsList;
    public final TextView timeText;
    public final TextView summaryText;
}
