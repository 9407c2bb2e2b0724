/*
 * Gives the feedback question fragment its night-mode flag, read from PreferenceManager. The
 * constructor injects that field from the application component, so isDarkMode can be called as
 * soon as construction finishes.
 */
package com.lorvetro.app.ui.fragments;

import android.app.Activity;
import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.base.BaseFragmentVM;

import javax.inject.Inject;

public class DeckFeedbackQuestionFragmentVM extends BaseFragmentVM<DeckFeedbackQuestionFragmentNavigator> {

  @Inject
  PreferenceManager preferenceManager;

  public DeckFeedbackQuestionFragmentVM(DeckFeedbackQuestionFragmentNavigator data, Context context, Activity activity) {
    super(data, context, activity);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  public boolean isDarkMode() {
    return preferenceManager.isNightMode();
  }
}
