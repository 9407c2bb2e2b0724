/*
 * View model for the feedback-finished view. It exposes the injected PreferenceManager, which the
 * view reads for night mode, and an AnalyticsManager. Both are filled through the app component
 * during construction.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Context;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

import javax.inject.Inject;

public class DeckFeedbackFinishedViewModel extends BaseFrameLayoutVM<DeckFeedbackFinishedViewNavigator> {
  @Inject
  PreferenceManager preferenceManager;
  @Inject
  AnalyticsManager analyticsManager;

  public DeckFeedbackFinishedViewModel(DeckFeedbackFinishedViewNavigator viewNavigator, Context context) {
    super(viewNavigator, context);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }
}
