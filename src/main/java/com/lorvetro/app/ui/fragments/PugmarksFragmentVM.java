/*
 * Handles touches on the pugmark overlay and records that the user has learned the feature. A tap
 * inside the target closes the hint at once. A tap elsewhere closes it only once two seconds have
 * passed since onAttached. Either way, the matching learned flag is set in preferences, and with
 * the new go-to-top design the current news card hides its bottom bar.
 */
package com.lorvetro.app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.Pugmark;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.base.BaseFragmentVM;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;

import javax.inject.Inject;

public class PugmarksFragmentVM extends BaseFragmentVM<PugmarksFragmentNavigator> {

	@Inject PreferenceManager preferences;
	/**
	 * Set by the fragment from its arguments before any touch arrives.
	 */
	Pugmark pugmark;
	/**
	 * Time of onAttached in ms, which starts the two-second grace period for outside taps.
	 */
	private long lastResumeTime;

	public PugmarksFragmentVM(PugmarksFragmentNavigator navigator, Context context,
							  Activity activity) {
		super(navigator, context, activity);
		InShortsApp.getInstance().getAppComponent().inject(this);
	}

	/**
	 * Only ACTION_DOWN acts. An inside tap returns false, leaving the event unconsumed; every
	 * other path returns true. For example, if the view model was attached at 10,000 ms, an
	 * outside tap at 11,500 ms is only 1,500 ms in and is swallowed with no effect, while a tap at
	 * 12,500 ms closes the hint.
	 */
	public boolean handleTouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (navigator.isInsideBounds(event.getX(), event.getY())) {
				if (Pugmark.VIDEO_PUGMARK.equals(pugmark)) {
					preferences.setLearnedAboutVideo(true);
				} else if (Pugmark.FULLSTORY_PUGMARK.equals(pugmark)) {
					preferences.setLearnedAboutFullStory(true);
				} else if (Pugmark.BOOKMARK_PUGMARK.equals(pugmark)) {
					preferences.setLearnedAboutBookmarks(true);
				} else if (Pugmark.GOTO_TOP_PUGMARK.equals(pugmark)) {
					preferences.setLearnedAboutTopButton(true);
				}
				if (preferences.isNewGoToTopDesignEnabled() && ((HomeActivity)activity).getCurrentCardView() instanceof NewsCardView) {
					((NewsCardView) ((HomeActivity)activity).getCurrentCardView()).hideBottomBarDelayed();
				}
				navigator.closeFragment();
				return false;
			}
			if (System.currentTimeMillis() - lastResumeTime > 2_000) {
				if (Pugmark.FULLSTORY_PUGMARK.equals(pugmark)) {
					preferences.setLearnedAboutFullStory(true);
				} else if (Pugmark.BOOKMARK_PUGMARK.equals(pugmark)) {
					preferences.setLearnedAboutBookmarks(true);
				} else if (Pugmark.VIDEO_PUGMARK.equals(pugmark)) {
					preferences.setLearnedAboutVideo(true);
				} else if (Pugmark.GOTO_TOP_PUGMARK.equals(pugmark)) {
					preferences.setLearnedAboutTopButton(true);
				}
				navigator.dismiss();
				if (preferences.isNewGoToTopDesignEnabled() && ((HomeActivity)activity).getCurrentCardView() instanceof NewsCardView) {
					((NewsCardView) ((HomeActivity)activity).getCurrentCardView()).hideBottomBarDelayed();
				}
				navigator.closeFragment();
			}
		}
		return true;
	}

	@Override
	public void onAttached() {
		super.onAttached();
		lastResumeTime = System.currentTimeMillis();
	}
}
