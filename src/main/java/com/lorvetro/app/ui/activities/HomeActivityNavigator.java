/*
 * Contract for the home screen's view. It extends CardActivityNavigator with commands for dialogs
 * and prompts, for opening stories, URLs, settings and tag feeds, for feed loading and empty
 * states, for tabs and bottom navigation, and for blocking touches. A few members are queries
 * rather than commands, such as isOnline, isViewVisible, hasTag, isNavigationOpen and
 * isFullStoryShowing, so a caller can ask the view about its state before it acts.
 */
package com.lorvetro.app.ui.activities;

import android.content.Intent;
import android.graphics.Rect;

import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.events.QuestionEvents;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.Pugmark;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.customView.bottomNavigation.AppBottomNavigationView;
import com.lorvetro.app.ui.fragments.ContentFragment;

public interface HomeActivityNavigator extends CardActivityNavigator {

	void requestNotificationPermission();

	void markMessageShown(String code);

	void setProgressVisible(boolean isVisible);

	/**
	 * showFullStory is a primitive, but isNotification is a boxed Boolean, so implementations must
	 * accept a null isNotification.
	 */
	void openNewsDetail(String newsId, boolean showFullStory, String openMode, Boolean isNotification);

	/**
	 * Both flags here are boxed Booleans and may be null, unlike the primitive showFullStory of
	 * openNewsDetail.
	 */
	void openStory(String newsId, Boolean showFullStory, Boolean isPauseRequired);

	void startLayoutsRefresh();

	void hideKeyboard();

	void ignoreTouches();

	void selectPage(int index);

	void scrollToRect(Rect rect);

	/**
	 * Unlike scrollToRect, this returns a value, so an implementation must answer from the current
	 * layout at the moment of the call.
	 */
	boolean isViewVisible(Rect rect);

	void showSettingsMenu();

	void dismissProgressDialog();

	void onRelevancyChanged(RelevancyDataRepository.RelevancyChanged relevancyChangedEvent);

	void recreateActivity();

	void hideTabs();

	void openUrl(String url);

	void showOfflineMode();

	void hideBottomSheet();

	void showAppRating();

	void onQuestionsUpdated(QuestionEvents.QuestionsUpdated questionsUpdated);

	void showInstallPrompt();

	void setRefreshing(boolean refreshing);

	void selectBottomNavOption(AppBottomNavigationView.BottomNavOption bottomNavOption);

	boolean hasTag(String tag);

	void reloadFeed();

	ContentFragment getContentFragment();

	void showPagerContent();

	void showFeedLoading();

	void hideFeedLoading();

	void scrollToTop();

	void showNoInternet();

	void showEmptyState();

	void showLoginPrompt();

	void showNavigationDrawer();

	boolean isNavigationOpen();

	void showLanguagePicker();

	void showCategories();

	boolean isFullStoryShowing();

	void dismissDialog();

	void showSearchBar();

	void showHomeTab();

	void openCard(Card card);

	void startActivityFromIntent(Intent intent);

	void openTagFeed(NewsTag newsTag);

	boolean isOnline();

	void showToast(String message);

	void showUpdateDialog();

	void openSettings();

	void openLocationSettings();

	void showRateUs();

	void openPugmark(Pugmark pugmark);

	void stopIgnoringTouches();

	void showRatingDialog();

	void setNavigationVisibility(boolean isVisible, boolean immediate);
}
