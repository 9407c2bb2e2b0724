/*
 * Runs the app's home screen: a horizontal pager whose first page is the discover (categories and
 * search) page and whose later pages are feed ContentFragments, one per entry of feedToolbarList,
 * so feed entry i sits on page i + 1. The activity keeps the feed toolbar, the bottom navigation,
 * the header animation and the overlay container in step with whichever page settles. It also
 * routes login, permission, in-app update and deep-link results into the view model. Its state is
 * shared across these paths: feedToolbarList, the paging, touch and toolbar-click lock flags, and
 * the static touchIgnored flag. onCreate must build feedToolbarList before creating the pager
 * adapter, and setToolbarData later swaps the list, notifies the adapter and reruns setupUi.
 */
package com.lorvetro.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bin.edisaputra.manager.FragmentActivity;
import bin.edisaputra.protector.LicenseActivity;

import com.facebook.applinks.AppLinkData;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.lorvetro.app.R;
import com.lorvetro.app.ads.MobileAdsInitializer;
import com.lorvetro.app.application.Constants;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.AdManager;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.database.dao.HeaderTopic;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.databinding.ActivityHomeBinding;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.events.QuestionEvents;
import com.lorvetro.app.fcm.FcmRegistration;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.models.Category;
import com.lorvetro.app.models.CategoryData;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.Pugmark;
import com.lorvetro.app.models.TopStore;
import com.lorvetro.app.models.WebViewActivityData;
import com.lorvetro.app.models.WebviewLinkHandler;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.FeedLocationCard;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.feed_toolbar.FeedToolbarData;
import com.lorvetro.app.models.feed_toolbar.FeedToolbarType;
import com.lorvetro.app.network.models.config.MatchLiveData;
import com.lorvetro.app.ui.customView.PageChangeListener;
import com.lorvetro.app.ui.customView.bottomNavigation.AppBottomNavigationView;
import com.lorvetro.app.ui.customView.bottomNavigation.BottomNavActionInterface;
import com.lorvetro.app.ui.customView.cardView.BaseCustomCardView;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.cardView.CustomCardView;
import com.lorvetro.app.ui.customView.cardView.DeckCardView;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.customView.cardView.OnboardingBaseCardView;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;
import com.lorvetro.app.ui.customView.cardView.OnboardingLocationCardView;
import com.lorvetro.app.ui.customView.cardView.OnboardingRelevancyCardView;
import com.lorvetro.app.ui.customView.cardView.OnboardingSelectDistrictCardView;
import com.lorvetro.app.ui.customView.cardView.RelevancyCardView;
import com.lorvetro.app.ui.customView.cardView.onboardinguserinterests.OnboardingSelectFeaturesCardView;
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomeCardView;
import com.lorvetro.app.ui.customView.feedToolbar.FeedToolbarView;
import com.lorvetro.app.ui.customView.feedToolbar.FeedToolbarViewModel;
import com.lorvetro.app.ui.customView.headerTopics.HeaderTopicsView;
import com.lorvetro.app.ui.customView.streaks.FeedStreakView;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragment;
import com.lorvetro.app.ui.fragments.ContentFragment;
import com.lorvetro.app.ui.fragments.FeedProgressPugmarkFragment;
import com.lorvetro.app.ui.fragments.PermissionDialogFragmentFragment;
import com.lorvetro.app.ui.fragments.PermissionDialogFragmentVM;
import com.lorvetro.app.ui.fragments.PreferencesPugmarkFragment;
import com.lorvetro.app.ui.fragments.ProfileFragmentArgs;
import com.lorvetro.app.ui.fragments.ProfileHostFragment;
import com.lorvetro.app.ui.fragments.PugmarksFragment;
import com.lorvetro.app.ui.fragments.QuickActionPugmarkFragment;
import com.lorvetro.app.ui.fragments.QuickArticlePugmarkFragment;
import com.lorvetro.app.ui.fragments.StreakIntroPugmarkFragment;
import com.lorvetro.app.ui.fragments.UserJourneyPugmarkFragment;
import com.lorvetro.app.ui.fragments.bottomsheet.BaseBottomSheetFragment;
import com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheet;
import com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheetVM;
import com.lorvetro.app.ui.widget.WidgetProvider;
import com.lorvetro.app.utils.AccessibilityUtils;
import com.lorvetro.app.utils.AuthHelper;
import com.lorvetro.app.utils.FirebaseUserUtils;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.LocationHelper;
import com.lorvetro.app.utils.MIUIUtils;
import com.lorvetro.app.utils.OnePlusUtils;
import com.lorvetro.app.utils.PermissionUtils;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.UserLoginHelper;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import in.renbetix.portfolio_tracker_sdk.RenbetixSDK;
import in.renbetix.portfolio_tracker_sdk.core.RenbetixSDKEnvironment;
import in.renbetix.portfolio_tracker_sdk.core.RenbetixSDKInitConfig;
import in.renbetix.portfolio_tracker_sdk.core.RenbetixSDKTheme;
import in.renbetix.portfolio_tracker_sdk.core.RenbetixViewType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the pager adapter's PageSource through getFeedTabCount, createNavigationPage and
 * createFeedPage. It is also the touch listener that animates presses on the refresh and
 * scroll-top buttons. All of its GestureDetector callbacks return false, so the detector never
 * consumes an event.
 */
public class HomeActivity extends CardActivity<ActivityHomeBinding, HomeActivityViewModel>
    implements View.OnTouchListener, GestureDetector.OnGestureListener, HomeActivityNavigator,
    HeaderTopicsView.HeaderTopicClickListener, BottomNavActionInterface,
    FeedToolbarView.FeedToolbarClickListener,
    FeedStreakView.FeedStreakAnimationCallback, HomeActivityPagerAdapter.PageSource {

  /**
   * Log tag passed to Log and LogUtils for every message written from this activity.
   */
  private static final String TAG = "HomeAct";
  private static final String PUGMARK_FRAGMENT_TAG = "pugmarks_fragment";
  /**
   * Snackbar length used by showMessage, and the fallback that showSnackbar uses when it is given
   * a duration of zero or less.
   */
  private static final int SNACKBAR_DURATION_MS = 1750;
  /**
   * Request codes that onActivityResult and onRequestPermissionsResult branch on. Each value must
   * stay distinct from the others, or one result would run another request's branch. Permission
   * codes not listed in the switch are passed on to the visible fragment.
   */
  private static final int REQUEST_MORNING_FLASH = 10004;
  private static final int REQUEST_SELECT_CITY = 1003;
  private static final int REQUEST_WEB_VIEW = 1002;
  private static final int REQUEST_CODE_LOGIN = 123;
  private static final int REQUEST_CODE_SIGN_IN = 300;
  private static final int REQUEST_CODE_SIGN_IN_HOME = 301;
  private static final int REQUEST_CODE_LOCATION_SETTINGS = 9899;
  private static final int REQUEST_CODE_IMMEDIATE_UPDATE = 6807;
  private static final int REQUEST_CODE_FLEXIBLE_UPDATE = 6816;
  private static final int REQUEST_MEDIA_PERMISSIONS = 111;
  private static final int REQUEST_LOCATION_PERMISSION = 6877;
  private static final int REQUEST_NOTIFICATION_PERMISSION = 6878;
  private static final int REQUEST_COMBINED_PERMISSIONS = 6879;
  private static final int REQUEST_NOTIFICATION_PERMISSION_SETTINGS = 6880;

  /**
   * Static, so the value is shared by every HomeActivity instance. While it is true,
   * dispatchTouchEvent swallows every touch. showPugmarkFragment sets it through ignoreTouches,
   * and stopIgnoringTouches clears it in onCreate and onResume.
   */
  private static boolean touchIgnored;

  /**
   * Built in initGestureAndFragments during onCreate. dispatchTouchEvent passes it only the events
   * that the view hierarchy has already handled.
   */
  private GestureDetector gestureDetector;
  /**
   * Set to the support fragment manager in initGestureAndFragments. All overlay, pugmark, bottom
   * sheet and profile transactions go through it.
   */
  FragmentManager fragmentManager;
  /**
   * Created in onCreate once feedToolbarList is known. Both getContentFragment overloads use its
   * item ids to rebuild the tags under which the pager's fragments are stored.
   */
  private HomeActivityPagerAdapter pagerAdapter;
  /**
   * Reassigned each time the adapter asks for the navigation page, and null until then, so most
   * callers check it first.
   */
  public CategoriesWithSearchFragment categoriesFragment;
  /**
   * Holds the feed fragment created for tab index 0, which is the first feed page.
   */
  public ContentFragment mainContentFragment;
  /**
   * Created by showProfileFragment. isOnline treats this fragment being visible as the profile
   * screen being open.
   */
  private ProfileHostFragment profileFragment;

  // Toolbar state
  public int toolbarBottom;

  /**
   * Kept so onDestroy can remove the self-reposting location poll that showAppRating starts.
   */
  private Runnable locationPollRunnable;
  private Runnable deepLinkRunnable;
  /**
   * The most recent bottom-bar toggle posted by setFooterVisible.
   */
  private Runnable bottomBarRunnable;
  /**
   * Created in initAppUpdate. checkUpdateOnResume, both update starters and onDestroy use it.
   */
  private AppUpdateManager appUpdateManager;
  PageChangeListener pageChangeListener;
  /**
   * Raised by onItemClicked when it consumes a lastCategoryKey, and cleared by the next settle on
   * a feed page. A swipe settle that finds it raised skips its own updateToolbar call.
   */
  private boolean ignoreNextPageChange;

  PreferenceManager preferenceManager;
  FcmRegistration fcmRegistration;
  AdManager adManager;
  NotificationHelper notificationHelper;
  ImageUtils imageUtils;
  TopStore topStore;

  /**
   * The analytics deferred deep-link preferences. The listener reads them when they change, and
   * onCreate reads them once directly.
   */
  SharedPreferences deepLinkPrefs;
  SharedPreferences.OnSharedPreferenceChangeListener deepLinkListener;

  /**
   * Cancelled before each new header slide in animateHeader, so two animations never drive
   * translationY at the same time.
   */
  AnimatorSet headerAnimator = null;
  /**
   * The header show animation from showBottomBar. A run still in progress is ended before a new
   * one is built.
   */
  AnimatorSet bottomBarAnimator = null;
  AnimatorSet secondaryAnimator = null;

  // Pre-measured label widths
  private int leftLabelWidth = 0;
  /**
   * Filled by measureLabelWidths in onCreate and again whenever showToast changes the left label's
   * text.
   */
  private int rightLabelWidth = 0;

  /**
   * Main-looper handler for the deep-link sync and the location poll. onDestroy removes the poll
   * from it.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Kept apart from mainHandler because setFooterVisible clears every pending message on it with
   * removeCallbacksAndMessages(null), and that must not drop the other handler's work.
   */
  private final Handler toggleHandler = new Handler(Looper.getMainLooper());

  /**
   * When true, enablePaging does nothing, the outer pager cannot page, and pull-to-refresh cannot
   * be turned back on.
   */
  private boolean pagingLocked = false;
  /**
   * When true, the bottom navigation is disabled and taps and option selections on it are ignored.
   */
  private boolean touchBlocked = false;
  /**
   * When true, onItemClicked returns at once and the feed toolbar's clicks are disabled.
   */
  private boolean toolbarClickLocked = false;
  /**
   * Last value from setNavigationVisibility. updateBottomNavEnabled combines it with touchBlocked.
   */
  private boolean bottomNavEnabled = true;
  private boolean topicOpened;

  /**
   * One entry per feed page. Page p (p >= 1) shows entry p - 1, and getFeedTabCount returns the
   * list's size to the adapter. onCreate replaces the list, and setToolbarData replaces it again.
   */
  List<FeedToolbarData> feedToolbarList = new ArrayList<>();

  /**
   * The scale animation for the button that is currently pressed. onTouch ends it before starting
   * the next one.
   */
  AnimatorSet pressAnimator = null;
  InstallStateUpdatedListener installStateListener;

  /**
   * The install-state listener is built in the constructor, so it exists before initAppUpdate
   * registers it and before onDestroy unregisters it. Each state the update manager reports is
   * checked for a finished download.
   */
  public HomeActivity() {
    installStateListener = state -> {
      // 11: update downloaded
      if (state.installStatus() == 11) {
        completeFlexibleUpdate();
      }
    };
  }

  /** The district list waits for a choice; continueOnboarding() pages on once one is made. */
  public void onDistrictCardShown() {
    disablePaging();
  }

  /**
   * The navigation is enabled only when both conditions allow it. For example,
   * setNavigationVisibility(x, true) while touches are blocked still leaves it disabled until
   * setTouchBlocked(false).
   */
  private void updateBottomNavEnabled() {
    binding.bottomNavigation.setNavigationEnabled(bottomNavEnabled && !touchBlocked);
  }

  /**
   * An empty rectangle, such as the one getPugmarkBounds returns in compact mode for a card that
   * is not a news card, shows nothing and sends no analytics.
   */
  private void openPugmarkFragment(Rect bounds, Pugmark pugmark) {
    if (bounds.height() > 0) {
      viewModel.analyticsManager.sendPugmarkDisplayed(pugmark.name());
      showPugmarkFragment(
          new PugmarksFragment.Builder()
              .setBounds(bounds)
              .setPugmark(pugmark)
              .build(),
          PUGMARK_FRAGMENT_TAG);
    }
  }

  /**
   * Applies pagingLocked to three places: the feed's vertical card pager, the outer horizontal
   * pager (which also needs isBottomNavVisibleOnFeed), and pull-to-refresh through
   * setContentFragmentState. Locked means all three are off; unlocked sets pull-to-refresh back
   * on.
   */
  private void updatePagingState() {
    boolean pagingEnabled = !pagingLocked;

    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.getPager().setVerticalScrollingDisabled(!pagingEnabled);
    }

    binding.pager.setPagingEnabled(!pagingLocked && isBottomNavVisibleOnFeed());

    setContentFragmentState(pagingEnabled);
  }

  private void resetBottomNavState() {
    binding.bottomNavigation.resetState();
  }

  private void updateToolbarClickState() {
    binding.toolbarBinding.feedToolbar.setClickEnabled(!toolbarClickLocked);
  }

  /**
   * Nothing happens when the current page holds no attached ContentFragment, as on the discover
   * page.
   */
  private void setCurrentCardEnabled(boolean isCurrent) {
    CardView currentCard = getCurrentCardView();
    if (currentCard != null) {
      currentCard.onSelectedChanged(isCurrent);
    }
  }

  /**
   * Measures both labels outside a layout pass, so their widths are known before they are laid
   * out. The results are stored in the two width fields.
   */
  private void measureLabelWidths() {
    binding.toolbarBinding.leftLabel.measure(-2, -1);
    binding.toolbarBinding.rightLabel.measure(-2, -1);

    leftLabelWidth = binding.toolbarBinding.leftLabel.getMeasuredWidth();
    rightLabelWidth = binding.toolbarBinding.rightLabel.getMeasuredWidth();
  }

  /**
   * Chooses a night or day color pair, then colors the labels by the current page. On the content
   * page, the left and my-feed labels take the feed color and the right label takes the other
   * color. On the navigation page, the left and right colors swap. Any other page keeps its
   * previous colors.
   */
  private void updateTabTextColors() {
    int currentItem = binding.pager.getCurrentItem();
    int feedColorId = R.color.x8;
    int meColorId = R.color.p8;
    if (!viewModel.preferenceManager.isNightMode()) {
      feedColorId = R.color.j8;
      meColorId = R.color.o8;
    }
    if (currentItem == HomeActivityPagerAdapter.PagerEnum.CONTENT.ordinal()) {
      binding.toolbarBinding.rightLabel.setTextColor(UIUtils.getColorOrZero(this, meColorId));
      binding.toolbarBinding.leftLabel.setTextColor(UIUtils.getColorOrZero(this, feedColorId));
      binding.toolbarBinding.myFeedLabel.setTextColor(UIUtils.getColorOrZero(this, feedColorId));
    }
    if (currentItem == HomeActivityPagerAdapter.PagerEnum.NAVIGATION.ordinal()) {
      binding.toolbarBinding.rightLabel.setTextColor(UIUtils.getColorOrZero(this, feedColorId));
      binding.toolbarBinding.leftLabel.setTextColor(UIUtils.getColorOrZero(this, meColorId));
      binding.toolbarBinding.myFeedLabel.setTextColor(UIUtils.getColorOrZero(this, feedColorId));
    }
  }

  /**
   * Returns before querying when both stored versions are -1. Otherwise the query's success
   * callback can finish a downloaded flexible update (grid layout) or resume an immediate one
   * (list layout). Either path needs appUpdateManager, which initAppUpdate created in onCreate.
   */
  private void checkUpdateOnResume() {
    // no version data available
    if (viewModel.preferenceManager.getMinorAppVersion() == -1
        && viewModel.preferenceManager.getMajorAppVersion() == -1) {
      return;
    }
    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
      // 11: update downloaded
      if (viewModel.isGridLayout() && appUpdateInfo.installStatus() == 11) {
        completeFlexibleUpdate();
        return;
      }
      // 3: developer triggered update in progress
      if (appUpdateInfo.updateAvailability() == 3 && viewModel.isListLayout()) {
        startImmediateUpdate(appUpdateInfo);
      }
    });
  }

  /**
   * The listener is registered before the first query, so a flexible download that finishes later
   * still reaches installStateListener. When an update is available, immediate wins: the return
   * keeps both flows from starting. If neither version check matches, nothing is started.
   */
  private void initAppUpdate() {
    appUpdateManager = AppUpdateManagerFactory.create(this);
    appUpdateManager.registerListener(installStateListener);
    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
      // 2: update available
      if (appUpdateInfo.updateAvailability() == 2) {
        if (viewModel.isVersionAbove934()) {
          startImmediateUpdate(appUpdateInfo);
          return;
        }

        if (viewModel.isUpgradingTo934()) {
          startFlexibleUpdate(appUpdateInfo);
        }
      }
    });
  }

  /**
   * Pending topic loads are cancelled before the topics are cleared. The toolbar's search is reset
   * only when the toolbar view and its view model exist; otherwise only the topic and shimmer
   * steps run.
   */
  private void resetFeedToolbar() {
    viewModel.topicsManager.cancelPendingLoads();
    setToolbarProgress(false);
    viewModel.topicsManager.clearTopics();

    if (binding != null
        && binding.toolbarBinding != null
        && binding.toolbarBinding.feedToolbar != null) {
      FeedToolbarViewModel toolbarViewModel = binding.toolbarBinding.feedToolbar.getViewModel();
      if (toolbarViewModel != null) {
        toolbarViewModel.resetSearch(true);
        toolbarViewModel.onQueryChanged(null);
      }
    }
  }

  /**
   * Pops the top back-stack entry only while isOnline holds, meaning bottom navigation is on and
   * the profile fragment is visible. In practice this closes the profile screen when switching
   * tabs.
   */
  private void popBackStackIfNeeded() {
    if (isOnline()) {
      getSupportFragmentManager().popBackStack();
    }
  }

  /**
   * Installs an update that has already been downloaded through the flexible flow.
   */
  private void completeFlexibleUpdate() {
    appUpdateManager.completeUpdate();
  }

  /**
   * Returns early only when a profile fragment is already visible. Otherwise a new fragment is
   * created even if an older, hidden instance exists. The back-stack entry is named after the
   * fragment class, so back removes it.
   */
  private void showProfileFragment() {
    if (profileFragment != null && isOnline()) {
      return;
    }
    profileFragment = ProfileHostFragment.create(new ProfileFragmentArgs(null, null, true));

    // Disable current card before showing profile
    setCurrentCardEnabled(false);

    fragmentManager.beginTransaction()
        .replace(R.id.kf, profileFragment)
        .addToBackStack(profileFragment.getClass().getSimpleName())
        .commit();
  }

  /**
   * The update type is stored before the flow starts and matches the type passed to
   * startUpdateFlowForResult. Any exception resets it to -1, the same value onActivityResult
   * stores when the flow does not return RESULT_OK.
   */
  private void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
    try {
      viewModel.preferenceManager.setLastUpdateType(0);
      appUpdateManager.startUpdateFlowForResult(
          appUpdateInfo, 0, this, REQUEST_CODE_FLEXIBLE_UPDATE);
    } catch (Exception ex) {
      LogUtils.logErrorWithThrowable(TAG, "exception in flexible update", ex);
      viewModel.preferenceManager.setLastUpdateType(-1);
    }
  }

  /**
   * Same bookkeeping as startFlexibleUpdate, but for the immediate flow. Its result comes back
   * under REQUEST_CODE_IMMEDIATE_UPDATE.
   */
  private void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
    try {
      viewModel.preferenceManager.setLastUpdateType(1);
      appUpdateManager.startUpdateFlowForResult(
          appUpdateInfo, 1, this, REQUEST_CODE_IMMEDIATE_UPDATE);
    } catch (Exception ex) {
      LogUtils.logErrorWithThrowable(TAG, "exception in immediate update", ex);
      viewModel.preferenceManager.setLastUpdateType(-1);
    }
  }

  /**
   * Called from onCreate, onNewIntent and the end of setToolbarData. Sub-topics load only after
   * onboarding is complete.
   */
  private void maybeRefreshFeed() {
    if (!viewModel.preferenceManager.isOnboardingCompleted()) {
      return;
    }
    viewModel.initSubTopics();
  }

  /**
   * Registered before super.onCreate. A link written to these preferences while the activity lives
   * is handled here; one written before registration is picked up by the direct read at the end of
   * onCreate. startTime is onCreate's timestamp, so onDeeplinkReady is measured from the
   * activity's start either way.
   */
  private void registerDeepLinkListener(long startTime) {
    deepLinkPrefs = getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE);
    deepLinkListener = (preferences, key) -> {
      if ("deeplink".equals(key)) {
        String pendingLink = preferences.getString(key, null);
        Double.longBitsToDouble(preferences.getLong("timestamp", 0L));
        boolean handled = viewModel.handleReferrerUrl(pendingLink, "firebase_analytics");
        // The deep-link readiness hook runs only while onboarding is pending and the view model
        // accepted the link.
        if (!preferenceManager.isOnboardingCompleted() && handled) {
          viewModel.onDeeplinkReady(startTime);
        }
        // Both keys are removed after handling, so neither this listener nor the read in onCreate
        // handles the same link again.
        deepLinkPrefs.edit().remove("deeplink").remove("timestamp").apply();
      }
    };
    deepLinkPrefs.registerOnSharedPreferenceChangeListener(deepLinkListener);
  }

  /**
   * Runs in onCreate and every onResume. It is skipped while the analytics manager is null.
   */
  private void updateVersionProperty() {
    String versionName = Utilities.getVersionName(this);
    if (viewModel.analyticsManager != null) {
      viewModel.analyticsManager.setVersionName(versionName);
    }
  }

  /**
   * Scans the whole list without breaking, so if several category entries share the name, the last
   * one wins. No match leaves the CONTENT page. For example, [HEADER_TOPIC, CATEGORY "x"] with
   * name "x" gives page 2.
   */
  private int findCategoryPageIndex(List<FeedToolbarData> toolbarList, String analyticsName) {
    int index = HomeActivityPagerAdapter.PagerEnum.CONTENT.ordinal();
    for (int i = 0; i < toolbarList.size(); i++) {
      if (toolbarList.get(i).getFeedToolbarType() == FeedToolbarType.CATEGORY_FEED
          && toolbarList.get(i).getCategory().getTag().getAnalyticsName().equals(analyticsName)) {
        // pages are offset by one for the navigation page
        index = i + 1;
      }
    }
    return index;
  }

  /**
   * The top of the window's visible frame. Pugmark code subtracts it from global rectangles before
   * placing highlights.
   */
  private int getStatusBarHeight() {
    Rect rectangle = new Rect();
    getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
    return rectangle.top;
  }

  /**
   * A refusal is either a plain denial or a never-ask denial. One settings dialog covers the case:
   * both refused uses one message, audio alone another, camera alone a third. The card selection
   * is cleared in every case, even when both were granted.
   */
  private void handleMediaPermissionResult(
      boolean audioDenied, boolean audioNeverAsk, boolean cameraDenied, boolean cameraNeverAsk) {
    boolean audioRefused = audioDenied || audioNeverAsk;
    boolean cameraRefused = cameraDenied || cameraNeverAsk;
    if (audioRefused && cameraRefused) {
      showPermissionSettingsDialog(this, R.string.v);
    } else if (audioRefused) {
      showPermissionSettingsDialog(this, R.string.y);
    } else if (cameraRefused) {
      showPermissionSettingsDialog(this, R.string.A);
    }
    clearCardSelection();
  }

  /**
   * The loop stops at the shorter of the two arrays. Each known permission sets its "requested"
   * flag, and a denial is classed as never-ask or plain. Unknown permissions are ignored.
   */
  private void handleCombinedPermissionResult(String[] permissions, int[] grantResults) {
    boolean cameraNeverAsk = false;
    boolean locationDenied = false;
    boolean locationNeverAsk = false;
    boolean notificationRequested = false;
    boolean notificationDenied = false;
    boolean notificationNeverAsk = false;
    boolean audioRequested = false;
    boolean cameraRequested = false;
    boolean audioDenied = false;
    boolean audioNeverAsk = false;
    boolean cameraDenied = false;
    boolean locationRequested = false;
    for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
      String permission = permissions[i];
      boolean denied = grantResults[i] == PackageManager.PERMISSION_DENIED;
      // A denial with no rationale to show is treated as "never ask again".
      boolean neverAskAgain =
          denied && !ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
      if ("android.permission.ACCESS_FINE_LOCATION".equals(permission)) {
        // Never-ask is tested before plain denial, so a never-ask result sets only
        // locationNeverAsk, never both flags.
        if (neverAskAgain) {
          locationNeverAsk = true;
        } else if (denied) {
          locationDenied = true;
        }
        locationRequested = true;
      } else if ("android.permission.POST_NOTIFICATIONS".equals(permission)) {
        notificationRequested = true;
        if (neverAskAgain) {
          notificationNeverAsk = true;
        } else if (denied) {
          notificationDenied = true;
        }
      } else if ("android.permission.RECORD_AUDIO".equals(permission)) {
        audioRequested = true;
        if (neverAskAgain) {
          audioNeverAsk = true;
        } else if (denied) {
          audioDenied = true;
        }
      } else if ("android.permission.CAMERA".equals(permission)) {
        cameraRequested = true;
        if (neverAskAgain) {
          cameraNeverAsk = true;
        } else if (denied) {
          cameraDenied = true;
        }
      }
    }
    // Each group is reported only if it was part of the request. Notifications are reported with
    // fromSettings true, so a refusal here opens the notification settings dialog. Media goes on
    // to the shared handler only when audio or camera was asked.
    if (locationRequested) {
      setPermissionState(locationDenied, locationNeverAsk);
    }
    if (notificationRequested) {
      reportNotificationPermission(notificationDenied, notificationNeverAsk, true);
    }
    if (!audioRequested && !cameraRequested) {
      return;
    }
    handleMediaPermissionResult(audioDenied, audioNeverAsk, cameraDenied, cameraNeverAsk);
  }

  /**
   * onAppLinkReceived runs for any non-null target URI. The attribution, deeplink and tutorial
   * steps run only when its text is not empty. Install attribution is sent only when no install
   * referrer is stored. syncDeepLinks is posted to the main-looper handler, so it runs on the main
   * thread whatever thread the callback arrives on.
   */
  private void registerAppLinkCallback() {
    AppLinkData.fetchDeferredAppLinkData(this, appLinkData -> {
      if (appLinkData != null) {
        Uri uri = appLinkData.getTargetUri();
        if (uri != null) {
          viewModel.onAppLinkReceived(uri);
          if (!TextUtils.isEmpty(uri.toString())) {
            if (preferenceManager.getInstallReferrer() == null) {
              viewModel.analyticsManager.sendInstall(
                  "", "Facebook Ads", "", "", uri.toString());
            }
            viewModel.intentHandler.handleFacebookDeeplink(uri);
            checkAndShowTutorial();
            deepLinkRunnable = () -> viewModel.syncDeepLinks();
            mainHandler.post(deepLinkRunnable);
          }
        }
      }
    });
  }

  /**
   * The relevancy check comes first, so a relevancy card is refreshed rather than rebound even if
   * it is also a BaseCustomCardView. Cards of neither kind are left to the view model.
   */
  private void handleCardBack() {
    CardView currentCard = getCurrentCardView();

    if (currentCard instanceof RelevancyCardView) {
      ((RelevancyCardView) currentCard).getViewModel().refresh();
      return;
    }

    if (currentCard instanceof BaseCustomCardView) {
      currentCard.bindData();
      return;
    }

    viewModel.onCardBack();
  }

  /**
   * The target page is found from the last active tag for the current tenant and region. If the
   * pager already shows a header-topic page, that topic is reselected and nothing else changes.
   * For example, with the pager on page 3 and entry 2 a HEADER_TOPIC, entry 2 is selected.
   */
  private void selectInitialFeedTab(List<FeedToolbarData> toolbarList) {
    Tenant currentTenant = Utils.getCurrentTenant();
    Region currentRegion = viewModel.preferenceManager.getRegion();

    int feedIndex =
        findCategoryPageIndex(
            toolbarList,
            preferenceManager.getLastActiveTag(currentTenant, currentRegion).getAnalyticsName());
    NewsTag newsTag = preferenceManager.getLastActiveTag(currentTenant, currentRegion);

    int currentIndex = binding.pager.getCurrentItem();
    if (toolbarList != null
        && !toolbarList.isEmpty()
        && currentIndex > 0
        && (currentIndex - 1) < toolbarList.size()
        && toolbarList.get(currentIndex - 1).getFeedToolbarType() == FeedToolbarType.HEADER_TOPIC) {
      // already on a header topic; select it and return
      selectToolbarItem(toolbarList.get(currentIndex - 1));
      return;
    }

    int selectedIndex = -1;

    for (int i = 0; i < toolbarList.size(); i++) {
      if (toolbarList.get(i).getFeedToolbarType() == FeedToolbarType.CATEGORY_FEED) {
        Category category = toolbarList.get(i).getCategory();
        Objects.requireNonNull(category);
        // Tags are compared by identity. Each matching category entry is selected, and the pager
        // jumps to feedIndex without animation.
        if (category.getTag() == newsTag) {
          selectToolbarItem(toolbarList.get(i));
          setCurrentTab(feedIndex, false);
          selectedIndex = i;
        }
      }
    }

    // If not found in toolbar list, select first item and default feed tab
    if (selectedIndex == -1) {
      selectToolbarItem(toolbarList.get(0));
      setCurrentTab(HomeActivityPagerAdapter.PagerEnum.CONTENT.ordinal(), false);
    }
  }

  /**
   * A plain denial takes precedence over never-ask. Both show the permission dialog and differ
   * only in the analytics state. Only a grant reaches onLocationPermissionGranted. The analytics
   * event is sent in all three cases.
   */
  private void setPermissionState(boolean denied, boolean neverAskAgain) {
    String state;

    if (denied) {
      viewModel.locationHelper.showPermissionDialog(this);
      state = "DENIED";
    } else if (neverAskAgain) {
      viewModel.locationHelper.showPermissionDialog(this);
      state = "SKIPPED";
    } else {
      viewModel.onLocationPermissionGranted();
      state = "ALLOWED";
    }

    viewModel.analyticsManager.sendLocationPermissionAsked(state);
  }

  /**
   * Runs from setupUi each time toolbar data is set. It marks ten toolbar controls so
   * accessibility services announce them as buttons.
   */
  private void setupAccessibility() {
    AccessibilityUtils.markAsButton(binding.toolbarBinding.toolbarLogo, null);
    AccessibilityUtils.markAsButton(binding.toolbarBinding.rightLabel, null);
    AccessibilityUtils.markAsButton(binding.toolbarBinding.searchBar, null);
    AccessibilityUtils.markAsButton(binding.toolbarBinding.leftLabel, null);
    AccessibilityUtils.markAsButton(binding.toolbarBinding.toolbarSettings, null);
    AccessibilityUtils.markAsButton(binding.toolbarBinding.toolbarMenu, null);
    AccessibilityUtils.markAsButton(binding.toolbarBinding.myFeedLabel, null);
    AccessibilityUtils.markAsButton(binding.toolbarBinding.toolbarTitle, null);
    AccessibilityUtils.markAsButton(binding.toolbarBinding.scrollTopButton, null);
    AccessibilityUtils.markAsButton(binding.toolbarBinding.refreshButton, null);
  }

  /**
   * A plain denial also records the first-denial mark. Both kinds of refusal raise the denial
   * count, which is sent after it is raised. requestNotificationPermission stops asking once that
   * count is above zero. A grant removes the feed's notification card.
   */
  private void reportNotificationPermission(
      boolean denied, boolean neverAskAgain, boolean fromSettings) {
    String notificationState;

    if (denied) {
      preferenceManager.markNotifDeniedOnce();
      viewModel.preferenceManager.incrementNotificationPermissionDenied();
      notificationState = "DENIED";
    } else if (neverAskAgain) {
      viewModel.preferenceManager.incrementNotificationPermissionDenied();
      notificationState = "SKIPPED";
    } else {
      viewModel.cardDataManager.removeFeedNotificationCard();
      notificationState = "ALLOWED";
    }

    viewModel.analyticsManager.sendNotificationPermissionResult(
        notificationState, preferenceManager.getNotificationPermissionDenied());

    // Handle "Never ask again" - prompt to open settings
    if (fromSettings && (denied || neverAskAgain)) {
      notificationHelper.showSettingsDialog(this);
    }
  }

  private void refreshFeedTitleStateOnly() {
    viewModel.preferenceManager.getTenant();
  }

  /**
   * enablePaging does nothing while paging is locked. During onboarding, a relevancy or
   * feature-selection card is reselected in place, and any other card advances one page. After
   * onboarding nothing else happens.
   */
  private void onboardingAfterLogin() {
    enablePaging();
    CardView cardView = getCurrentCardView();
    if (!preferenceManager.isOnboardingCompleted()) {
      if (cardView instanceof OnboardingRelevancyCardView) {
        ((OnboardingRelevancyCardView) cardView).onSelectedChanged(true);
        return;
      }
      if (cardView instanceof OnboardingSelectFeaturesCardView) {
        ((OnboardingSelectFeaturesCardView) cardView).onSelectedChanged(true);
        return;
      }
      goToNextPage();
    }
  }

  /**
   * Only news cards run the bottom-bar animation. Other card types are ignored.
   */
  private void triggerNewsCardAnimation(CardView cardView) {
    if (cardView instanceof NewsCardView) {
      NewsCardView newsCardView = (NewsCardView) cardView;
      if (newsCardView != null) {
        newsCardView.animateBottomBar();
      }
    }
  }

  /**
   * While the intent handler holds a pending topic, the current tab is left alone. Otherwise a
   * deep-link topic in the launch intent chooses the tab, and without one the first feed page is
   * chosen.
   */
  private void setupViewPager() {
    binding.pager.setOffscreenPageLimit(2);

    if (!viewModel.intentHandler.hasPendingTopic()) {
      if (viewModel.topicsManager.hasDeepLinkTopic(getIntent())) {
        selectInitialFeedTab(feedToolbarList);
      } else {
        selectDefaultTab();
      }
    }

    // setupUi runs on every setToolbarData call, so old listeners are cleared first. Without that,
    // each call would add another listener and every settle would run once per listener.
    binding.pager.clearOnPageChangeListeners();

    pageChangeListener =
        new PageChangeListener() {
          @Override
          public void onPageSettling(int position, boolean fromSwipe) {
            super.onPageSettling(position, fromSwipe);

            // Settling on any feed page opens that page's toolbar entry before the navigation and
            // feed branches below run.
            if (position > 0 && position <= feedToolbarList.size()) {
              openToolbarItem(feedToolbarList.get(position - 1));
            }

            CategoryData currentCategoryData;
            if (position == HomeActivityPagerAdapter.PagerEnum.NAVIGATION.ordinal()) {
              currentCategoryData = new CategoryData(Category.DISCOVER, NewsTag.DISCOVER);
              // One back-stack entry, such as an open profile or pugmark, is popped right away
              // when the discover page settles.
              if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
              }
              viewModel.saveLastActiveTag();

              // The analytics source is "Swipe" for a swipe. Otherwise it is "bottomNav" or
              // "Click", depending on which navigation style is enabled.
              String selectionSource =
                  fromSwipe
                      ? "Swipe"
                      : (preferenceManager.isBottomNavigationEnabled() ? "bottomNav" : "Click");
              viewModel.analyticsManager.trackDiscoverOpened(selectionSource, HomeActivity.this);
              hideHeader();
              setCurrentCardEnabled(false);

              if (preferenceManager.isBottomNavigationEnabled()) {
                setFullStoryVisible(false);
                binding.toolbarBinding.headerContainer.setVisibility(View.GONE);
              } else {
                showBottomBar(true);
              }

              if (categoriesFragment != null) {
                updateSearchAlpha(categoriesFragment.getScrollY());
                categoriesFragment.startLayoutsRefresh();
              }
              setCheckedBottomOption(AppBottomNavigationView.BottomNavOption.SEARCH);
            } else {
              // Remembered, so goBackToHome can return to this page from the discover or
              // full-story pages.
              viewModel.lastSelectedIndex = position;
              if (preferenceManager.isOnboardingCompleted()) {
                binding.toolbarBinding.headerContainer.setVisibility(View.VISIBLE);
              }

              restoreHeader();
              hideSearchBar();

              if (categoriesFragment != null) {
                categoriesFragment.pauseStocksLayout();
              }
              setCheckedBottomOption(AppBottomNavigationView.BottomNavOption.HOME);

              if (position > 0 && position <= feedToolbarList.size()) {
                FeedToolbarData newsFeedData = feedToolbarList.get(position - 1);

                // ignoreNextPageChange is consumed once. A swipe that finds it raised skips
                // updateToolbar; a settle from a tap just lowers it, since tap paths send their
                // own update.
                if (fromSwipe) {
                  if (ignoreNextPageChange) {
                    ignoreNextPageChange = false;
                  } else {
                    viewModel.updateToolbar(newsFeedData, position, "Swipe", null);
                  }
                } else if (ignoreNextPageChange) {
                  ignoreNextPageChange = false;
                }

                // A header-topic entry has no category, so analytics reports it as the topic feed.
                Category category = newsFeedData.getCategory();
                if (category != null) {
                  currentCategoryData = new CategoryData(category, category.getTag());
                } else {
                  currentCategoryData = CategoryData.fromNewsTag(NewsTag.TOPIC_FEED);
                }
              } else {
                // Positions past the feed entries, such as the full-story page, send no category
                // analytics.
                currentCategoryData = null;
              }
            }

            if (currentCategoryData != null) {
              viewModel.analyticsManager.sendCategoryChanged(currentCategoryData.getAnalyticsName());
            }

            // Every settle ends by recoloring the tab labels and re-evaluating whether the outer
            // pager may page.
            updateTabTextColors();

            showCategories();
          }
        };
    binding.pager.addOnPageChangeListener(pageChangeListener);

    // When the profile screen is not open, a call to onPageSelected with the current item is
    // posted to run after the pager's pending work, so the page already showing gets the same
    // handling as a settled one.
    if (!isOnline()) {
      binding.pager.post(() -> pageChangeListener.onPageSelected(binding.pager.getCurrentItem()));
    }
  }

  /**
   * Runs only on Android 13 or later and when the preference enables it. The work goes to a
   * single-thread executor. Calling shutdown right after execute still lets the queued task run;
   * the thread then ends. Failures are logged and not rethrown.
   */
  private void initRenbetixSdk() {
    // init sdk only for android 13 or above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && preferenceManager.isEnableRenbetix()) {
      // Run initialization on background thread to avoid UI blocking
      ExecutorService executorService = Executors.newSingleThreadExecutor();
      executorService.execute(() -> {
        try {
          LogUtils.logInfo(TAG, "Initializing RenbetixSDK on background thread");
          RenbetixSDK.Companion.initialize(
              this,
              new RenbetixSDKInitConfig(
                  preferenceManager.isNightMode()
                      ? RenbetixSDKTheme.dark
                      : RenbetixSDKTheme.light,
                  RenbetixViewType.TAB_VIEW,
                  false,
                  RenbetixSDKEnvironment.PRODUCTION));
          LogUtils.logInfo(TAG, "RenbetixSDK initialized successfully");
        } catch (Exception ex) {
          LogUtils.logErrorWithThrowable(TAG, "Failed to initialize RenbetixSDK", ex);
        }
      });
      executorService.shutdown();
    }
  }

  /**
   * Outer paging and the bottom navigation count as visible only after onboarding, and only when
   * neither of the first two cards is an onboarding card.
   */
  private boolean isBottomNavVisibleOnFeed() {
    return viewModel.preferenceManager.isOnboardingCompleted() && !hasOnboardingCard();
  }

  /** The card menu's mode: 0 (the user's first time) until onboarding is completed, then 1. */
  @Override
  public int getMode() {
    return preferenceManager.isOnboardingCompleted() ? 1 : 0;
  }

  private void emptyStep() {}

  /**
   * Only the header for the active navigation style is switched. The other header is left as it
   * is.
   */
  private void setBottomLabelShown(boolean isShown) {
    if (preferenceManager.isBottomNavigationEnabled()) {
      binding.toolbarBinding.bottomNavHeader.setVisibility(isShown ? View.VISIBLE : View.GONE);
      return;
    }
    binding.toolbarBinding.tabsHeader.setVisibility(isShown ? View.VISIBLE : View.GONE);
  }

  /**
   * Looks for the first header-topic entry that carries a tenant name, and compares that name with
   * the current tenant's language code. It is false for an empty list, when no such entry exists,
   * or when no tenant is stored.
   */
  private boolean isCurrentTenantTopic() {
    if (feedToolbarList == null || feedToolbarList.isEmpty()) {
      return false;
    }

    // first header topic that carries a tenant
    HeaderTopic customTopic = null;
    for (FeedToolbarData toolbarData : feedToolbarList) {
      if (toolbarData == null
          || toolbarData.getFeedToolbarType() != FeedToolbarType.HEADER_TOPIC) {
        continue;
      }
      HeaderTopic headerTopic = toolbarData.getHeaderTopic();
      if (headerTopic != null && headerTopic.getTenantName() != null) {
        customTopic = headerTopic;
        break;
      }
    }
    if (customTopic == null) {
      return false;
    }
    Tenant tenantTopic = viewModel.preferenceManager.getTenant();
    if (tenantTopic == null) {
      return false;
    }
    return tenantTopic.getLanguageCode().equals(customTopic.getTenantName());
  }

  /**
   * Exactly one of the two headers ends up visible, chosen by whether bottom navigation is
   * enabled.
   */
  private void updateBottomTabVisibility() {
    if (preferenceManager.isBottomNavigationEnabled()) {
      binding.toolbarBinding.tabsHeader.setVisibility(View.GONE);
      binding.toolbarBinding.bottomNavHeader.setVisibility(View.VISIBLE);
      return;
    }
    binding.toolbarBinding.bottomNavHeader.setVisibility(View.GONE);
    binding.toolbarBinding.tabsHeader.setVisibility(View.VISIBLE);
  }

  /**
   * The user manager is told about the login before the profile photo is saved. A photo URL is
   * stored only when the signed-in user has one.
   */
  private void onLoginSuccess(String email) {
    viewModel.analyticsManager.sendLoginSuccess(email, AuthHelper.eventSource);
    viewModel.preferenceManager.setLoginRequired(false);
    viewModel.userManager.onUserLoggedIn(true);

    // Fetch and store user's profile photo URL
    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
    if (user != null && user.getPhotoUrl() != null) {
      String photoUrl = user.getPhotoUrl().toString();
      viewModel.preferenceManager.setUserProfileImageUrl(photoUrl);
    }

    Card currentCard = getCurrentCard();
    // On a news card, the overlay and a snackbar carry the success message. On any other card, or
    // with no card, a toast does.
    if (currentCard != null && Card.Type.NEWS == currentCard.getCardType()) {
      NewsCard newsCard = (NewsCard) currentCard;
      showNewsOverlay(
          newsCard.isPollCard(),
          newsCard.isLiveScoreCard(),
          newsCard.isDeckCard(),
          newsCard.isStocksButtonView(),
          newsCard.isStocksView());
      showMessage(
          Utilities.getTenantString(this, preferenceManager.getTenant(), R.string.L3));
    } else {
      UIUtils.showToast(
          this,
          Utilities.getTenantString(this, preferenceManager.getTenant(), R.string.L3));
    }

    // Dismiss any onboarding login dialog
    Fragment loginDialog = fragmentManager.findFragmentByTag("OnboardingLoginDialogFragment");
    if (loginDialog instanceof DialogFragment) {
      ((DialogFragment) loginDialog).dismissAllowingStateLoss();
    }
    onboardingAfterLogin();
  }

  /**
   * Run 200 ms after showProgress when back returns to the top of the feed.
   */
  private void refreshCardAfterLogin() {
    viewModel.refreshCurrentCard();
  }

  /**
   * Only after onboarding. The pager moves first. Then the old and new entries (page minus one) go
   * to updateToolbar. For example, from page 2 to page 3 sends entry 2 as new and entry 1 as old.
   * Leaving the discover page (page 0) passes a null old entry.
   */
  private void notifyToolbarSwitch(int position, boolean fromSwipe, int oldPageIndex) {
    if (preferenceManager.isOnboardingCompleted()) {
      setCurrentTab(position, fromSwipe);

      FeedToolbarData oldFeedToolbarData =
          (oldPageIndex > 0 && oldPageIndex <= feedToolbarList.size())
              ? feedToolbarList.get(oldPageIndex - 1)
              : null;

      if (position > 0 && position <= feedToolbarList.size()) {
        FeedToolbarData newsFeedData = feedToolbarList.get(position - 1);
        String source = fromSwipe ? "Swipe" : "Click";
        viewModel.updateToolbar(newsFeedData, position, source, oldFeedToolbarData);
      }
    }
  }

  /**
   * Every ContentFragment the manager holds is told about the new list, including ones whose views
   * are not attached. An empty or null list skips this step.
   */
  private void syncContentFragments() {
    if (feedToolbarList != null && !feedToolbarList.isEmpty()) {
      for (Fragment fragment : getSupportFragmentManager().getFragments()) {
        if (fragment instanceof ContentFragment) {
          ((ContentFragment) fragment).selectMatchingTopic(feedToolbarList);
        }
      }
    }
  }

  /**
   * Only the first two card positions are checked. An onboarding card further down does not count.
   */
  private boolean hasOnboardingCard() {
    Card card = viewModel.getCardAt(0);
    if (card != null && Card.Type.ONBOARDING == card.getCardType()) {
      return true;
    }

    card = viewModel.getCardAt(1);
    return card != null && Card.Type.ONBOARDING == card.getCardType();
  }

  /**
   * Analytics is sent every time. A null or empty rectangle builds the pugmark without bounds
   * instead of dropping it, unlike openPugmarkFragment.
   */
  private void openUserJourneyPugmark(Rect bounds, Pugmark pugmark) {
    viewModel.analyticsManager.sendPugmarkDisplayed(pugmark.name());

    UserJourneyPugmarkFragment.Builder builder = new UserJourneyPugmarkFragment.Builder(pugmark);

    if (bounds != null && bounds.height() > 0) {
      builder.setBounds(bounds);
    }

    showPugmarkFragment(builder.build(), PUGMARK_FRAGMENT_TAG);
  }

  @Override
  public void hideCardLoader() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.getCardAdapter().hideCardLoader();
    }
  }

  @Override
  public void hideFeedLoading() {
    hideCardLoader();
  }

  /**
   * The fromSwipe flag does not affect the result. The stored value is reapplied together with
   * touchBlocked.
   */
  @Override
  public void setNavigationVisibility(boolean fromSwipe, boolean shouldShow) {
    bottomNavEnabled = shouldShow;
    updateBottomNavEnabled();
  }

  /**
   * Only clears the view model's pending topic id, and only after onboarding when a topic id or
   * referrer is pending. A pending topic is kept while isCurrentTenantTopic is false.
   */
  public void checkAndShowTutorial() {
    if (!preferenceManager.isOnboardingCompleted()) {
      return;
    }
    boolean tutorialData = viewModel.pendingTopicId != null;

    boolean hasPendingReferrer = viewModel.hasPendingReferrer();

    if (!tutorialData && !hasPendingReferrer) {
      return;
    }

    // only if we're on a tab where topic feed is in use
    if (tutorialData && !isCurrentTenantTopic()) {
      return;
    }

    viewModel.clearPendingTopicId();
  }

  /**
   * Only a flag is stored; the message text is not kept.
   */
  @Override
  public void markMessageShown(String message) {
    viewModel.preferenceManager.setMessageShown(true);
  }

  public boolean shouldShowBanner() {
    return viewModel.shouldShowBanner();
  }

  /**
   * Advances the outer pager by one page with animation. For example, with 4 pages and the pager
   * on page 3, the target 4 is not below 4, so nothing moves.
   */
  public void scrollToNextPage() {
    if (binding == null
        || binding.pager == null
        || pagerAdapter == null) {
      return;
    }

    int targetPage = binding.pager.getCurrentItem() + 1;

    // Stops at the last page: the target must be below pagerAdapter.getCount().
    if (targetPage < pagerAdapter.getCount()) {
      setCurrentTab(targetPage, true);
    }
  }

  /**
   * Shows the discover page. Depending on the navigation style, it either keeps the header hidden
   * or shows it, and it checks the search option.
   */
  @Override
  public void hideProgress() {
    setCurrentTab(HomeActivityPagerAdapter.PagerEnum.NAVIGATION.ordinal(), true);
    if (preferenceManager.isBottomNavigationEnabled()) {
      setFullStoryVisible(false);
    } else {
      showBottomBar(true);
    }
    binding.bottomNavigation.setCheckedOption(AppBottomNavigationView.BottomNavOption.SEARCH);
  }

  public void refreshHeader() {}

  /**
   * Sends the from and to positions, then scrolls the current feed's card pager to card 0 with
   * animation and updates the toolbar buttons for that position.
   */
  @Override
  public void showProgress() {
    int fromIndex = getPosition();
    int toIndex = viewModel.getTargetPosition(getPosition());
    viewModel.analyticsManager.sendTopClicked(fromIndex, toIndex);

    setCardState(0, true);
    showPagerContent();
  }

  public boolean isUpTopicSelected() {
    return isCurrentTenantTopic();
  }

  /**
   * goBackToHome may only close an open search or category panel on the discover page instead of
   * leaving it. The refresh after it applies to whichever content fragment is current at that
   * moment.
   */
  public void openCategory(CategoryData data) {
    viewModel.onCategoryOpened();
    viewModel.setCategory(data);
    selectToolbarItem(FeedToolbarData.feedToolbarFromCategory(data.getCategory()));

    goBackToHome();

    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.refreshFeedData();
    }
  }

  /**
   * The shimmer is shown or hidden only when the toolbar view and its view model exist; otherwise
   * the call is ignored.
   */
  public void setToolbarProgress(boolean show) {
    if (binding != null
        && binding.toolbarBinding != null
        && binding.toolbarBinding.feedToolbar != null) {
      FeedToolbarViewModel toolbarViewModel = binding.toolbarBinding.feedToolbar.getViewModel();
      if (toolbarViewModel != null) {
        binding.toolbarBinding.toolbarshimmer.setVisibility(show ? View.VISIBLE : View.GONE);
      }
    }
  }

  /**
   * A null id is ignored. Otherwise the id is queued as a pending topic switch and reported as
   * loaded.
   */
  public void setPendingTopicId(String topicId) {
    if (topicId == null) {
      return;
    }
    viewModel.intentHandler.setPendingTopicSwitch(topicId);
    viewModel.intentHandler.onTopicLoaded(topicId);
  }

  /**
   * True finishes onboarding: it shows the header and navigation, marks onboarding done and
   * reloads the feed. False does nothing.
   */
  @Override
  public void setProgressVisible(boolean isSearching) {
    if (isSearching) {
      binding.toolbarBinding.headerContainer.setVisibility(View.VISIBLE);
      binding.bottomNavigation.setVisibility(View.VISIBLE);
      viewModel.permissionFlowHandled = true;
      preferenceManager.setOnboardingCompleted(true);
      setToolbarTitle(null);
      checkAndShowTutorial();

      ContentFragment contentFragment = getContentFragment();
      if (contentFragment != null) {
        contentFragment.getViewModel().reloadFeed(false);
      }

      // Switch to first content tab (skip NAVIGATION page at index 0)
      if (binding.pager.getCurrentItem() <= 1) {
        setCurrentTab(1, true);
        if (viewModel.hasPendingReferrer()) {
          checkAndShowTutorial();
        }
      }
    }
  }

  /**
   * valueOf throws for a name that is not a Category constant, and that is caught and logged. An
   * end-of-item request then calls recreateActivity, which scrolls the feed back to its first
   * card.
   */
  @Override
  public void openStory(String category, Boolean isEndOfItem, Boolean forcePlay) {
    try {
      openCategoryFeed(Category.valueOf(category), forcePlay);
      if (isEndOfItem != null && isEndOfItem) {
        recreateActivity();
      }
    } catch (Exception ex) {
      Log.e(TAG, "Error while opening category:" + category + " is - " + ex.getMessage());
    }
  }

  /**
   * SEARCH opens the discover page. HOME returns to the feed and re-enables the card. PROFILE
   * opens the profile screen. SEARCH and HOME also pop the profile screen if it is showing. The
   * checked option changes only when allowChange is true.
   */
  public void selectBottomOption(AppBottomNavigationView.BottomNavOption option, boolean allowChange) {
    switch (option) {
      case SEARCH:
        hideProgress();
        popBackStackIfNeeded();
        break;
      case HOME:
        goBackToHome();
        popBackStackIfNeeded();
        setCurrentCardEnabled(true);
        break;
      case PROFILE:
        showProfileFragment();
        break;
      default:
        break;
    }

    if (allowChange) {
      setCheckedBottomOption(option);
    }
  }

  /**
   * Paired with onDistrictCardShown: re-enables vertical paging (unless it is locked) and moves
   * one card forward.
   */
  public void continueOnboarding() {
    enablePaging();
    goToNextPage();
  }

  /**
   * Night mode and day mode use different background and progress colors. The right label's text
   * is set for the tenant, the progress bar is tinted with SRC_IN, and the toolbar and tab colors
   * are refreshed.
   */
  public void applyThemeColors() {
    int backgroundColor;
    int progressColor;
    if (viewModel.preferenceManager.isNightMode()) {
      backgroundColor = R.color.D4;
      progressColor = R.color.x8;
    } else {
      backgroundColor = R.color.x8;
      progressColor = R.color.Y4;
    }
    Utilities.setTenantText(
        this, viewModel.preferenceManager.getTenant(), binding.toolbarBinding.rightLabel, R.string.W1);

    binding.toolbarBinding.tabsHeader.setBackgroundResource(backgroundColor);

    binding.toolbarBinding.progressBar.getIndeterminateDrawable()
        .setColorFilter(UIUtils.getColorOrZero(this, progressColor), PorterDuff.Mode.SRC_IN);
    binding.toolbarBinding.feedToolbar.refresh();

    updateTabTextColors();
  }

  @Override
  public void onRelevancyChanged(RelevancyDataRepository.RelevancyChanged eventData) {
    viewModel.onRelevancyChanged(eventData);
  }

  /**
   * After onboarding, this ends in a location permission request. Its answer arrives in
   * onRequestPermissionsResult under REQUEST_LOCATION_PERMISSION.
   */
  @Override
  public void reloadFeed() {
    if (!viewModel.preferenceManager.isOnboardingCompleted()) {
      return;
    }
    refreshTabsStub();
  }

  @Override
  public int getLayoutId() {
    return R.layout.i;
  }

  public void openCategoryFeed(Category category, Boolean forcePlay) {
    setToolbarDataItem(FeedToolbarData.feedToolbarFromCategory(category), forcePlay);
  }

  /**
   * A category entry also makes the first list entry's header topic and topic id current, then
   * opens the category. A header topic that opens on the same screen is selected in place, and its
   * feed scrolls unless the layout is UNEVEN_GRID. Any other open type launches a topic search.
   */
  public void openToolbarItem(FeedToolbarData toolbarData) {
    if (toolbarData.getFeedToolbarType() == FeedToolbarType.CATEGORY_FEED
        && toolbarData.getCategory() != null) {
      if (feedToolbarList != null && !feedToolbarList.isEmpty() && feedToolbarList.get(0) != null) {
        viewModel.setHeaderTopic(feedToolbarList.get(0).getHeaderTopic());
        viewModel.selectedTopicId = feedToolbarList.get(0).getTopicId();
      }
      openCategory(
          new CategoryData(toolbarData.getCategory(), toolbarData.getCategory().getTag()));
      return;
    }
    HeaderTopic headerTopic = toolbarData.getHeaderTopic();
    // An entry that is neither a category with a Category nor a header topic does nothing.
    if (headerTopic == null) {
      return;
    }
    if ("SAME_SCREEN".equals(headerTopic.getOpenType())) {
      viewModel.selectHeaderTopic(headerTopic);
      selectToolbarItem(toolbarData);
      updateContentState(!"UNEVEN_GRID".equals(headerTopic.getLayoutType()));
      return;
    }
    viewModel.analyticsManager.trackHeaderTopicClick(
        headerTopic.getTitle(),
        headerTopic.getTag(),
        headerTopic.getPosition(),
        headerTopic.getDeeplinkType(),
        headerTopic.getSource());
    SearchResultActivityStarter.startTopicSearchWithSubType(
        this,
        null,
        headerTopic.getTag(),
        headerTopic.getSearchQuery(),
        headerTopic.getDeeplinkType(),
        headerTopic.getSource());
  }

  /**
   * Returns -1 when the current page has no attached ContentFragment, as on the discover page.
   */
  @Override
  public int getPosition() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      return contentFragment.getCurrentPosition();
    }
    return -1;
  }

  public void setToolbarDataItem(FeedToolbarData toolbarData, Boolean forcePlay) {
    binding.toolbarBinding.feedToolbar.updateToolbarData(toolbarData, forcePlay);
  }

  /**
   * The card reset goes through runOnUiThread, so it runs on the main thread even when this method
   * is called from another thread. Feed id and time are cleared for the current tenant and region
   * only, while the cache flag is cleared for every tenant before the reload.
   */
  public void resetTenantSettings() {
    Tenant defaultTenant = preferenceManager.getTenant();
    Region defaultRegion = preferenceManager.getRegion();
    runOnUiThread(() -> setCardState(0, false));

    preferenceManager.setCurrentFeedId(null, defaultTenant, defaultRegion);
    preferenceManager.setCurrentFeedTime(0L, defaultTenant, defaultRegion);

    for (Tenant eachTenant : Tenant.values()) {
      viewModel.preferenceManager.setFeedCached(false, eachTenant);
    }
    viewModel.resetAndReload();
  }

  /**
   * Outside the compact header, this removes the press animation from the scroll-top and refresh
   * buttons. setupNewFeedButtonStub puts it back.
   */
  @Override
  public void showLoginPrompt() {
    if (!preferenceManager.isCompactHeader()) {
      binding.toolbarBinding.scrollTopButton.setOnTouchListener(null);
      binding.toolbarBinding.refreshButton.setOnTouchListener(null);
    }
  }

  /**
   * isFooterShowing always returns false, so every opened news item moves the pager to the
   * full-story page.
   */
  @Override
  public void onNewsOpened(News currentNews) {
    if (!isFooterShowing()) {
      setCurrentTab(HomeActivityPagerAdapter.PagerEnum.FULL_STORY.ordinal(), true);
    }
  }

  /**
   * The card index is read before the post, so the target is one less than the card showing at
   * call time.
   */
  public void goToPreviousPage() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      int currentItem = contentFragment.getPager().getCurrentItem();
      runOnUiThread(() -> setCardState(currentItem - 1, true));
    }
  }

  @Override
  public void showRatingDialog() {
    IntentHelper.openPlayStoreForRating(this);
  }

  @Override
  public void setCardState(int cardPosition, boolean reverseAction) {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.getPager().setCurrentItem(cardPosition, reverseAction);
    }
  }

  /**
   * After the experiment is applied and the onboarding cards are rebuilt, hideTabs refreshes the
   * cards and the current page.
   */
  public void applyExperiment(String targetExperiment, String previousExperiment) {
    viewModel.cardDataManager.applyExperiment(targetExperiment, previousExperiment);
    viewModel.cardDataManager.refreshOnboardingCards();
    hideTabs();
  }

  /**
   * During onboarding: the current feed's id, time and every tenant's cache flag are cleared at
   * once. Then, 500 ms later, the card pager jumps to card 2, the progress dialog closes and a
   * message shows. After onboarding: 200 ms later the dialog closes, and the feed advances only if
   * the current card is the location card. The analytics event is sent right away in both cases.
   */
  @Override
  public void hideBottomSheet() {
    if (!viewModel.preferenceManager.isOnboardingCompleted()) {
      Tenant tenant = viewModel.preferenceManager.getTenant();
      Region region = viewModel.preferenceManager.getRegion();
      preferenceManager.setCurrentFeedId(null, tenant, region);
      preferenceManager.setCurrentFeedTime(0L, tenant, region);

      for (Tenant eachTenant : Tenant.values()) {
        viewModel.preferenceManager.setFeedCached(false, eachTenant);
      }
      new Handler()
          .postDelayed(
              () -> {
                ContentFragment contentFragment = getContentFragment();
                if (contentFragment != null) {
                  contentFragment.getPager().setCurrentItem(2, true);
                }
                runOnUiThread(() -> dismissProgressDialog());
                showMessage(Utilities.getTenantString(this, tenant, R.string.E3));
              },
              500L);
    } else {
      Tenant tenant = viewModel.preferenceManager.getTenant();

      new Handler()
          .postDelayed(
              () -> {
                runOnUiThread(this::dismissProgressDialog);

                if (getCurrentCard() instanceof FeedLocationCard) {
                  goToNextPage();
                  showMessage(Utilities.getTenantString(this, tenant, R.string.E3));
                }
              },
              200L);
    }
    viewModel.analyticsManager.sendLocationRegistered();
  }

  /**
   * The flag is static, so this also blocks touches in any other HomeActivity instance until it is
   * cleared.
   */
  @Override
  public void ignoreTouches() {
    touchIgnored = true;
  }

  public void onFeedReady() {}

  /** The feed is ready once the current page's content fragment has its view. */
  public boolean isFeedReady() {
    return getContentFragment() != null;
  }

  /** Set by HomeActivityIntentHandler while a topic named by the launch intent is open. */
  public void setTopicOpened(boolean opened) {
    topicOpened = opened;
  }

  /** The feed header slides up out of sight (the discover page shows its own search bar). */
  private void hideHeader() {
    animateHeader(-binding.toolbarBinding.headerContainer.getHeight());
  }

  /** The feed header slides back into place. */
  private void restoreHeader() {
    animateHeader(0f);
  }

  /**
   * Cancelling the previous set stops it from fighting the new one. The new animator is given only
   * an end value, so it starts from the header's current translation and runs for 200 ms.
   */
  private void animateHeader(float translationY) {
    if (headerAnimator != null) {
      headerAnimator.cancel();
    }
    headerAnimator = new AnimatorSet();
    headerAnimator.play(
        ObjectAnimator.ofFloat(
            binding.toolbarBinding.headerContainer, View.TRANSLATION_Y, translationY));
    headerAnimator.setDuration(200L);
    headerAnimator.start();
  }

  /**
   * Read by the pager adapter to size the feed pages that follow the discover page.
   */
  @Override
  public int getFeedTabCount() {
    return feedToolbarList.size();
  }

  /**
   * Each call replaces the stored reference, so it always points at the latest discover fragment
   * the adapter built.
   */
  @Override
  public Fragment createNavigationPage() {
    categoriesFragment = new CategoriesWithSearchFragment();
    return categoriesFragment;
  }

  /**
   * An index past the list's end falls back to a My Feed entry. For example, with 3 entries, index
   * 3 builds My Feed. Index 0 is also kept as mainContentFragment.
   */
  @Override
  public Fragment createFeedPage(int tabIndex) {
    FeedToolbarData feedToolbarData =
        tabIndex < feedToolbarList.size()
            ? feedToolbarList.get(tabIndex)
            : FeedToolbarData.feedToolbarFromCategory(
                CategoryData.fromNewsTag(NewsTag.MY_FEED).getCategory());
    ContentFragment contentFragment = ContentFragment.newInstance(feedToolbarData);
    if (tabIndex == 0) {
      mainContentFragment = contentFragment;
    }
    return contentFragment;
  }

  /** The language (tenant) is chosen among the settings of the navigation page. */
  @Override
  public void showLanguagePicker() {
    setCurrentTab(HomeActivityPagerAdapter.PagerEnum.NAVIGATION.ordinal(), true);
    showSettingsMenu();
  }

  @Override
  public void openPugmark(Pugmark pugmark) {
    // No pugmark opens without a current card, outside the first launch, or while another pugmark
    // or user-journey overlay is active.
    if (getCurrentCard() == null
        || !HomeActivityViewModel.isFirstLaunch
        || PugmarksFragment.pugmarkVisible
        || UserJourneyPugmarkFragment.Companion.getActive()) {
      return;
    }

    switch (pugmark) {
      case GOTO_TOP_PUGMARK:
        // The go-to-top pugmark is marked shown and the swipe count reset before the bounds are
        // checked. An empty rectangle therefore still marks it shown, even though nothing appears.
        viewModel.preferenceManager.setGotoTopPugmarkShown(true);
        viewModel.resetSwipeCount();
        openPugmarkFragment(getPugmarkBounds(), pugmark);
        break;

      case BOOKMARK_PUGMARK:
        if (getCurrentCardView() instanceof NewsCardView) {
          // The current card's bookmark button, below the status bar as getPugmarkBounds() gives it.
          Rect bookmarkBounds = new Rect();
          ((MainCardBinding) getCurrentCardView().getBinding()).cardImageOne.getGlobalVisibleRect(bookmarkBounds);
          bookmarkBounds.offset(0, -getStatusBarHeight());
          openPugmarkFragment(bookmarkBounds, pugmark);
        }
        break;

      // Both deck pugmarks highlight the deck card's cover. Other card types show nothing.
      case DECK_V3_PUGMARK:
        if (getCurrentCardView() instanceof DeckCardView) {
          openUserJourneyPugmark(((DeckCardView) getCurrentCardView()).getCoverRect(), pugmark);
        }
        break;
      case DECK_V2_PUGMARK:
        if (getCurrentCardView() instanceof DeckCardView) {
          openUserJourneyPugmark(((DeckCardView) getCurrentCardView()).getCoverRect(), pugmark);
        }
        break;

      case INSIGHT_PUGMARK:
        openUserJourneyPugmark(null, pugmark);
        break;

      // The explore pugmark highlights the feed toolbar item's bounds.
      case EXPLORE_SPACES_PUGMARK:
        openUserJourneyPugmark(
            binding.toolbarBinding.feedToolbar.getToolbarItemViewBounds(), pugmark);
        break;

      case FULLSTORY_SOURCE_PUGMARK:
        if (getCurrentCardView() instanceof NewsCardView) {
          openUserJourneyPugmark(((NewsCardView) getCurrentCardView()).getFooterVisibleRect(), pugmark);
        }
        break;

      default:
        break;
    }
  }

  /**
   * Navigate back to home tab with main feed. Returns true if action was performed.
   */
  public boolean goBackToHome() {
    if (binding.pager.getCurrentItem() == HomeActivityPagerAdapter.PagerEnum.NAVIGATION.ordinal()) {
      if (categoriesFragment != null) {
        // On the discover page, back closes the search first and then the category panel. Each
        // counts as handled without leaving the page. Only when neither is open does the pager
        // return to the last feed page.
        if (categoriesFragment.isSearchVisible()) {
          categoriesFragment.onBackCancelled();
          return true;
        }

        if (categoriesFragment.isCategoriesVisible()) {
          categoriesFragment.onBackPressed();
          return true;
        }
      }

      setCurrentTab(viewModel.lastSelectedIndex, true);
      showBottomBar(false);
      binding.bottomNavigation.setCheckedOption(AppBottomNavigationView.BottomNavOption.HOME);
      return true;
    }
    // The full-story page also returns to the last feed page. Every other page returns false, so
    // the caller goes on with its own handling.
    if (binding.pager.getCurrentItem() == HomeActivityPagerAdapter.PagerEnum.FULL_STORY.ordinal()) {
      setCurrentTab(viewModel.lastSelectedIndex, true);
      return true;
    }

    return false;
  }

  public void onTutorialRequested() {}

  /**
   * Shows the preferences pugmark as a bottom sheet in the overlay container. Commit allows state
   * loss, so it can run after the activity saved its state.
   */
  @Override
  public void showNoInternet() {
    viewModel.analyticsManager.sendPugmarkDisplayed(Pugmark.PREFERENCES_PUGMARK.name());
    BaseBottomSheetFragment bottomSheetFragment =
        BaseBottomSheetFragment.Companion.newInstance(PreferencesPugmarkFragment.class.getSimpleName());
    bottomSheetFragment.setContentFragment(
        PreferencesPugmarkFragment.Companion.newInstance(bottomSheetFragment));
    fragmentManager
        .beginTransaction()
        .replace(R.id.k7, bottomSheetFragment, BaseBottomSheetFragment.class.getSimpleName())
        .addToBackStack(null)
        .commitAllowingStateLoss();
  }

  @Override
  public void openTagFeed(NewsTag newsTag) {
    if (categoriesFragment != null) {
      categoriesFragment.selectCategory(newsTag);
    }
  }

  /**
   * Copies each argument into the data object. A video link is flagged to slide in from the
   * bottom.
   */
  @Override
  public void openWebView(
      String url, Tenant tenant,
      boolean isVideo, WebviewLinkHandler linkHandler,
      String hashId, String campaign) {
    WebViewActivityData data = new WebViewActivityData(url);
    data.setTenant(tenant);
    data.setPushFromBottom(isVideo);
    data.setLinkHandler(linkHandler);
    data.setHashId(hashId);
    data.setCampaign(campaign);
    WebViewActivityVM.launch(this, data);
  }

  /**
   * Opens the topic without switching to the full-story page.
   */
  public void openTopic(String topicId, boolean forcePlay, String topicName) {
    openNewsDetail(topicId, forcePlay, topicName, Boolean.FALSE);
  }

  @Override
  public void onNotificationsTapped() {
    viewModel.analyticsManager.trackNotificationsTapped();
    viewModel.refreshCurrentCard();
  }

  /**
   * A null topic id does nothing. A toolbar match that equals the pending topic id clears it. A
   * topic that is not yet available is searched for, but only when the toolbar's view model
   * exists. One already on screen is scrolled to.
   */
  public void openTopicInFeed(String topicId, boolean forcePlay, String topicName) {
    if (topicId != null) {
      FeedToolbarData match =
          feedToolbarList.stream()
              .filter(el -> el.getTopicId().equals(topicId)).findFirst().orElse(null);
      if (match != null) {
        if (viewModel.pendingTopicId != null && viewModel.pendingTopicId.equals(topicId)) {
          viewModel.pendingTopicId = null;
        }
      }
      if (!viewModel.intentHandler.isTopicAvailable(topicId)) {
        viewModel.lastCategoryKey = null;
        // do not bother if toolbar is not initialised
        if (binding.toolbarBinding.feedToolbar.getViewModel() != null) {
          if (topicName != null) {
            viewModel.lastCategoryKey = topicName;
          }
          viewModel.topicsManager.selectTopic(topicId);
          binding.toolbarBinding.feedToolbar.getViewModel().onSearchQuery(topicId);
        }
      } else {
        if (topicName != null) {
          viewModel.lastCategoryKey = topicName;
        }
        // we already have this topic in view, scroll to it
        binding.toolbarBinding.feedToolbar.selectTopic(topicId);
      }

      // Playback starts in the topic's own page. findTopicIndex returns 0 for an unknown id, so
      // that case uses page 1.
      if (forcePlay) {
        ContentFragment contentFragment = getContentFragmentForTopic(topicId);
        if (contentFragment != null) {
          contentFragment.getCardAdapter().startCurrentView();
        }
      }
    }
  }

  /**
   * position is the toolbar index, so the pager moves to position + 1. A stored lastCategoryKey
   * becomes the request name once and is then cleared, and the flag is raised so the settle that
   * follows sends no second update.
   */
  @Override
  public void onItemClicked(FeedToolbarData data, int position, boolean fromSwipe) {
    if (toolbarClickLocked) {
      return;
    }
    // A swipe-driven click first clears the toolbar's topics and search and drops any pending
    // topic switch.
    if (fromSwipe) {
      resetFeedToolbar();
      viewModel.intentHandler.resetTopicSwitch();
    }
    String requestName =
        viewModel.lastCategoryKey != null ? viewModel.lastCategoryKey : "Click";

    viewModel.updateToolbar(data, position, requestName, null);

    if (viewModel.lastCategoryKey != null) {
      ignoreNextPageChange = true;
      viewModel.lastCategoryKey = null;
    }

    // pages are offset by one for the navigation page
    binding.pager.setCurrentItem(position + 1, true);
  }

  /**
   * The auto-start prompt is marked as asked for any value. Only "xiaomi" and "oneplus", in any
   * letter case, show a dialog. Each dialog's OK opens that vendor's auto-start settings, and
   * closing the dialog pops the back stack.
   */
  @Override
  public void openUrl(String url) {
    viewModel.preferenceManager.setAutoStartPermissionAsked(true);
    if ("xiaomi".equalsIgnoreCase(url)) {
      viewModel.analyticsManager.sendAutoStartPermissionAsked();
      Tenant tenant = viewModel.preferenceManager.getTenant();
      String title = Utilities.getTenantString(this, tenant, R.string.r);
      String message = Utilities.getTenantString(this, tenant, R.string.q);
      String primary = Utilities.getTenantString(this, tenant, R.string.s3);

      showPermissionDialogFragment(title, message, null,
          Utilities.getTenantString(this, tenant, R.string.l), primary,
          new PermissionDialogFragmentVM.ActionListenerAdapter() {
            @Override
            public void onOkClick(PermissionDialogFragmentFragment fragment) {
              viewModel.analyticsManager.sendAutoStartPermissionResult(true);
              fragment.dismiss();
              MIUIUtils.openAutoStartSettings(HomeActivity.this);
            }

            @Override
            public void onCancelClick(PermissionDialogFragmentFragment fragment) {
              viewModel.analyticsManager.sendAutoStartPermissionResult(false);
              fragment.dismiss();
            }
          }, () -> getSupportFragmentManager().popBackStack());
      return;
    }
    if ("oneplus".equalsIgnoreCase(url)) {
      viewModel.analyticsManager.sendAutoStartPermissionAsked();
      Tenant tenant = viewModel.preferenceManager.getTenant();
      String title = Utilities.getTenantString(this, tenant, R.string.t);
      String message = Utilities.getTenantString(this, tenant, R.string.s);
      String primary = Utilities.getTenantString(this, tenant, R.string.s3);

      showPermissionDialogFragment(title, message, null,
          Utilities.getTenantString(this, tenant, R.string.V1), primary,
          new PermissionDialogFragmentVM.ActionListenerAdapter() {
            @Override
            public void onOkClick(PermissionDialogFragmentFragment fragment) {
              viewModel.analyticsManager.sendAutoStartPermissionResult(true);
              fragment.dismiss();
              OnePlusUtils.openAutoStartSettings(HomeActivity.this);
            }

            @Override
            public void onCancelClick(PermissionDialogFragmentFragment fragment) {
              viewModel.analyticsManager.sendAutoStartPermissionResult(false);
              fragment.dismiss();
            }
          }, () -> getSupportFragmentManager().popBackStack());
    }
  }

  /**
   * A sub-topics card reloads only its selected pager. Otherwise the view model refreshes the
   * sub-topics.
   */
  @Override
  public void onSubTopicRefresh() {
    if (getCurrentCardView() instanceof SubTopicsHomeCardView) {
      ((SubTopicsHomeCardView) getCurrentCardView()).reloadSelectedPager();
      return;
    }
    viewModel.refreshSubTopics();
  }

  /**
   * Passes this activity for both constructor arguments.
   */
  @Override
  public HomeActivityViewModel createViewModel() {
    return new HomeActivityViewModel(this, this);
  }

  /**
   * Ignored while touches are blocked. A sub-topics card reloads its pager. Any other card gets
   * recreateActivity, which scrolls the feed to its first card.
   */
  @Override
  public void onBottomNavTapped() {
    if (touchBlocked) {
      return;
    }
    CardView cardView = getCurrentCardView();
    if (cardView instanceof SubTopicsHomeCardView) {
      ((SubTopicsHomeCardView) cardView).reloadSelectedPager();
      return;
    }
    recreateActivity();
  }

  /**
   * Disabling ignores pagingLocked, unlike enablePaging. It has the same effect as
   * disableUpNavigation and differs only in the analytics label.
   */
  public void disablePaging() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.getPager().setVerticalScrollingDisabled(true);
    }
    viewModel.analyticsManager.trackPagingState("DISABLE");
  }

  @Override
  public void showFeedLoading() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.refreshFeedData();
    }
  }

  @Override
  public void updateFeedState(boolean isFeedCardShowing) {
    viewModel.setStreakPugmarkShowing(isFeedCardShowing);
  }

  public void disableUpNavigation() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.getPager().setVerticalScrollingDisabled(true);
    }
    viewModel.analyticsManager.trackPagingState("DISABLE_UP");
  }

  /**
   * Asks only on Android 13 or later, only when some notification permission is missing, and only
   * if the user has never refused it before.
   */
  @Override
  public void requestNotificationPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      String[] permissions = Constants.notificationPermissions;
      if (!PermissionUtils.hasAllPermissions(permissions)
          && !(preferenceManager.getNotificationPermissionDenied() > 0)) {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_NOTIFICATION_PERMISSION);
      }
    }
  }

  /**
   * Ignored while touches are blocked. Otherwise the choice is reported and applied, and the
   * option is checked.
   */
  @Override
  public void onBottomNavOptionSelected(AppBottomNavigationView.BottomNavOption option) {
    if (touchBlocked) {
      return;
    }
    viewModel.analyticsManager.sendBottomNavigationClicked(option.getAnalyticsName());
    selectBottomOption(option, true);
  }

  @Override
  public void setAdsEnabled(boolean enabled, boolean forceShow) {
    viewModel.setAdsEnabled(enabled, forceShow);
  }

  /**
   * While paging is locked this returns before doing anything, analytics included.
   * enableUpNavigation makes the same change without checking the lock.
   */
  public void enablePaging() {
    if (pagingLocked) {
      return;
    }
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.getPager().setVerticalScrollingDisabled(false);
    }
    viewModel.analyticsManager.trackPagingState("ENABLE");
  }

  /**
   * Both branches use the same action. Android 8.0 and later read the package from the standard
   * extra, while older versions get the "app_package" and "app_uid" extras.
   */
  public void openNotificationSettings() {
    Intent intent = new Intent();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
    } else {
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("app_package", getPackageName());
      intent.putExtra("app_uid", getApplicationInfo().uid);
    }
    startActivity(intent);
  }

  /**
   * The streak plays only if it was not shown recently, bottom navigation is on, the streak count
   * is positive and streaks are on for the current tag. It waits for the next global layout, so
   * the bottom navigation has bounds to aim at.
   */
  @Override
  public void showEmptyState() {
    // Show streak animation if user has active streak
    if (!preferenceManager.isStreakShownRecently()
        && preferenceManager.isBottomNavigationEnabled()
        && preferenceManager.getUserStreakCount().intValue() > 0
        && preferenceManager.isStreakEnabledForTag(viewModel.category.getTag())) {
      binding.bottomNavigation
          .getViewTreeObserver()
          .addOnGlobalLayoutListener(
              new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                  // Remove listener to avoid multiple calls
                  binding.bottomNavigation
                      .getViewTreeObserver()
                      .removeOnGlobalLayoutListener(this);

                  // The animation flies toward the settings item's on-screen bounds. The shown
                  // time is stored and the pending streak count is set to -1.
                  Rect settingsBounds = binding.bottomNavigation.getSettingsGlobalBounds();
                  binding.streakView.setVisibility(View.VISIBLE);
                  binding.streakView.playStreakAnimation(
                      preferenceManager.getUserStreakCount(), settingsBounds);
                  viewModel.analyticsManager.sendDailyStreakShown(preferenceManager.getUserStreakCount());
                  preferenceManager.setStreakShownToday(System.currentTimeMillis());
                  preferenceManager.setPendingStreakCount(-1);
                }
              });
    }
  }

  @Override
  public void updateContentState(boolean isScrollable) {
    setContentFragmentState(isScrollable);
  }

  public void enableUpNavigation() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.getPager().setVerticalScrollingDisabled(false);
    }
    viewModel.analyticsManager.trackPagingState("ENABLE_UP");
  }

  public void setFragmentLoading(String topicId, Boolean hasLoaded) {
    ContentFragment contentFragment = getContentFragmentForTopic(topicId);
    if (contentFragment != null) {
      contentFragment.getViewModel().setLoading(hasLoaded);
    }
  }

  /**
   * The title and tag arguments are null-checked, but the remaining calls assume headerTopic is
   * not null.
   */
  @Override
  public void onTopicClick(HeaderTopic headerTopic) {
    viewModel.analyticsManager.trackHeaderTopicClick(
        headerTopic != null ? headerTopic.getTitle() : null,
        headerTopic != null ? headerTopic.getTag() : null,
        headerTopic.getPosition(),
        headerTopic.getDeeplinkType(),
        headerTopic.getSource());
    SearchResultActivityStarter.startTopicSearchWithSubType(
        this,
        null,
        headerTopic.getTag(),
        headerTopic.getSearchQuery(),
        headerTopic.getDeeplinkType(),
        headerTopic.getSource());
  }

  /**
   * A null or empty rectangle shows nothing and returns false. Otherwise the quick-action pugmark
   * is marked shown, reported, placed over the rectangle in the overlay container, and true is
   * returned.
   */
  @Override
  public boolean isViewVisible(Rect bounds) {
    if (bounds == null || bounds.height() <= 0) {
      return false;
    }

    viewModel.preferenceManager.markQuickActionPugmarkShown();
    viewModel.analyticsManager.sendPugmarkDisplayed(Pugmark.QUICK_ACTION_PUGMARK.name());

    QuickActionPugmarkFragment fragment =
        new QuickActionPugmarkFragment.Builder().setBounds(bounds).build();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.k7, fragment, "QuickActionPugmarkFragment");
    transaction.addToBackStack("QuickActionPugmarkFragment");
    transaction.commitAllowingStateLoss();
    return true;
  }

  /**
   * The caller's request is honoured only when the bottom navigation is visible on the feed and
   * paging is not locked.
   */
  @Override
  public void setPagingEnabledFromCaller(boolean enabled) {
    binding.pager.setPagingEnabled(enabled && isBottomNavVisibleOnFeed() && !pagingLocked);
  }

  /**
   * Resets the card adapter of the current feed page only.
   */
  public void clearCardSelection() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.getCardAdapter().reset();
    }
  }

  @Override
  public void startLayoutsRefresh() {
    if (categoriesFragment == null) {
      return;
    }
    categoriesFragment.startLayoutsRefresh();
  }

  /**
   * Returns the toolbar index of the first matching topic id, or 0 when none matches. A miss
   * therefore looks like the first entry: with entries [a, b], "c" gives 0, the same as "a".
   */
  public int findTopicIndex(String topicId) {
    for (int i = 0; i < feedToolbarList.size(); i++) {
      FeedToolbarData data = feedToolbarList.get(i);
      if (data.getTopicId().equals(topicId)) {
        return i;
      }
    }
    return 0;
  }

  /**
   * Only fragments that currently have a view and an adapter are reset.
   */
  public void refreshAllContentFragments() {
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (fragment instanceof ContentFragment && fragment.getView() != null) {
        ContentFragment contentFragment = (ContentFragment) fragment;
        if (contentFragment.getCardAdapter() != null) {
          contentFragment.getCardAdapter().reset();
        }
      }
    }
  }

  @Override
  public void showMessage(String message) {
    showSnackbar(message, SNACKBAR_DURATION_MS);
  }

  /**
   * Rebuilds the "android:switcher:<pager id>:<item id>" tag that FragmentPagerAdapter gives its
   * pages. It returns null when that page is not a ContentFragment or its view does not exist yet.
   */
  public ContentFragment getContentFragment(int position) {
    long adapterID = pagerAdapter.getItemId(position);
    Fragment fragment =
        getSupportFragmentManager()
            .findFragmentByTag("android:switcher:" + R.id.ai + ":" + adapterID);

    if (fragment instanceof ContentFragment && fragment.getView() != null) {
      return (ContentFragment) fragment;
    }
    return null;
  }

  /**
   * Requests the location permissions. The answer is handled by setPermissionState through
   * onRequestPermissionsResult.
   */
  public void refreshTabsStub() {
    ActivityCompat.requestPermissions(
        this, Constants.locationPermissions, REQUEST_LOCATION_PERMISSION);
  }

  public void requestLogin() {
    onLoginRequired(AuthHelper.allOptions);
  }

  public ContentFragment getContentFragmentForTopic(String topicId) {
    // pages are offset by one for the navigation page
    return getContentFragment(findTopicIndex(topicId) + 1);
  }

  /**
   * The text goes into the left tab label, not a toast. The label is remeasured, so the stored
   * width matches the new text.
   */
  @Override
  public void showToast(String text) {
    binding.toolbarBinding.leftLabel.setText(text);
    measureLabelWidths();
  }

  public FeedToolbarData getCurrentToolbarData() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      return contentFragment.getFeedToolbarData();
    }
    return null;
  }

  /**
   * The tenant is read before onTenantChanged runs, and that value is passed to any onboarding
   * card among the first four positions.
   */
  @Override
  public void openSettings() {
    Tenant currentTenant = viewModel.preferenceManager.getTenant();

    viewModel.onTenantChanged();

    applyThemeColors();

    for (int i = 0; i < 4; i++) {
      CardView cardView = getCardViewAt(i);
      if (cardView != null && cardView instanceof OnboardingBaseCardView) {
        ((OnboardingBaseCardView) cardView).onTenantChanged(currentTenant);
      }
    }

    // Every tenant's cache flag is cleared, the card data is wiped, and the cards are refreshed
    // before the reload decision.
    for (Tenant eachTenant : Tenant.values()) {
      viewModel.preferenceManager.setFeedCached(false, eachTenant);
    }

    viewModel.cardDataManager.clearAll(true);

    hideTabs();

    // When the current tag needs a reload, a pending onboarding is marked complete (with its
    // success event) before the reset. The config sync event is posted in every case.
    if (viewModel.preferenceManager.isReloadRequired(
        viewModel.category.getTag(),
        viewModel.preferenceManager.getTenant(),
        viewModel.preferenceManager.getRegion())) {
      if (!viewModel.preferenceManager.isOnboardingCompleted()) {
        viewModel.analyticsManager.sendOnboardingSuccess(null, 0, Boolean.TRUE);
        viewModel.preferenceManager.setOnboardingCompleted(true);
      }
      viewModel.resetAndReload();
    }
    viewModel.rxBus3.post(new ConfigDataRepository.SyncConfigEvent(Boolean.TRUE, Boolean.FALSE));
  }

  /**
   * Returns the first visible fragment in the manager's list order, or null. Activity and
   * permission results that this class does not fully consume are forwarded to it.
   */
  public Fragment findVisibleFragment(FragmentManager manager) {
    List<Fragment> fragments = manager.getFragments();
    if (fragments != null) {
      for (Fragment fragment : fragments) {
        if (fragment != null && fragment.isVisible()) {
          return fragment;
        }
      }
    }
    return null;
  }

  /**
   * Setting the same value again does nothing. A real change re-evaluates the bottom navigation.
   */
  public void setTouchBlocked(boolean blocked) {
    if (touchBlocked == blocked) {
      return;
    }
    touchBlocked = blocked;
    updateBottomNavEnabled();
  }

  @Override
  public void dismissProgressDialog() {
    UIUtils.dismissProgressDialog(this);
  }

  /**
   * Resets the toolbar title. This does nothing while a topic is being opened.
   */
  @Override
  public void hideKeyboard() {
    setToolbarTitle(null);
  }

  public void setCheckedBottomOption(AppBottomNavigationView.BottomNavOption option) {
    binding.bottomNavigation.setCheckedOption(option);
  }

  @Override
  public void openCard(Card card) {
    if (pagerAdapter != null) {
      boolean hasFullStory = false;
      // Full-story paging is turned off only for a news card with full story enabled and a source
      // to show. Null and non-news cards turn it back on.
      if (card != null && card.getCardType() == Card.Type.NEWS) {
        NewsCardData model = ((NewsCard) card).getModel();
        if (model.isFullStoryEnabled() && !TextUtils.isEmpty(model.news.getSourceUrl())) {
          hasFullStory = true;
        }
      }
      pagerAdapter.setStateAndRefresh(hasFullStory);
    }
  }

  @Override
  public void scrollToTop() {}

  /**
   * A repeated value is ignored. A change reapplies the lock to the card pager, the outer pager
   * and pull-to-refresh.
   */
  public void setPagingLocked(boolean locked) {
    if (pagingLocked == locked) {
      return;
    }
    pagingLocked = locked;
    updatePagingState();
  }

  @Override
  public CardActivity getActivity() {
    return this;
  }

  @Override
  public void onQuestionsUpdated(QuestionEvents.QuestionsUpdated event) {
    categoriesFragment.onQuestionsUpdated(event);
  }

  /**
   * Null-safe: returns the first entry whose topic id matches, or null.
   */
  public FeedToolbarData findToolbarDataByTopic(String topicId) {
    if (topicId == null || feedToolbarList == null) {
      return null;
    }
    for (FeedToolbarData feed : feedToolbarList) {
      if (feed != null && topicId.equals(feed.getTopicId())) {
        return feed;
      }
    }
    return null;
  }

  /**
   * A repeated value is ignored. A change is pushed to the toolbar view.
   */
  public void setToolbarClickLocked(boolean locked) {
    if (toolbarClickLocked == locked) {
      return;
    }
    toolbarClickLocked = locked;
    updateToolbarClickState();
  }

  /**
   * The negative button does nothing. The positive button stores the choice not to show live
   * scores, reports the current match id, and posts an event that hides them.
   */
  public void showLiveScoreConfirmation() {
    Tenant tenant = viewModel.preferenceManager.getTenant();
    String message = Utilities.getTenantString(this, tenant, R.string.y6);
    String positiveText = Utilities.getTenantString(this, tenant, R.string.s0);
    String negativeText = Utilities.getTenantString(this, tenant, R.string.N3);
    new ConfirmationBottomSheet.Builder()
        .setTitle(message)
        .setPositiveText(positiveText)
        .setNegativeText(negativeText)
        .setClickListener(
            new ConfirmationBottomSheetVM.ClickListener() {
              @Override
              public void onNegativeButtonClick() {}

              @Override
              public void onPositiveButtonClick() {
                // set users choice to dont show anymore
                viewModel.preferenceManager.setShowLiveScore(false);
                MatchLiveData currentLiveData = viewModel.liveScoreManager.getMatchLiveData();
                viewModel.analyticsManager.sendLiveScoreDismissed(currentLiveData.getMatchId());
                viewModel.rxBus3.post(new LiveScoreManager.LiveScoreUpdateUserShowEvent(false));
              }
            })
        .build(this)
        .show(getSupportFragmentManager(), ConfirmationBottomSheet.class.getSimpleName());
  }

  public TopStore getTopStore() {
    return topStore;
  }

  /**
   * Asks the current page's view model to update its toolbar. Nothing happens without an attached
   * content fragment.
   */
  public void refreshFeedTitle() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.getViewModel().updateToolbar();
    }
  }

  /** Calculate pugmark bounds based on current card type and preferences. */
  public Rect getPugmarkBounds() {
    int statusBarHeight = getStatusBarHeight();
    Rect bounds = new Rect();

    // In compact mode, only a news card supplies its title's rectangle; any other card leaves an
    // empty rectangle, which openPugmarkFragment ignores. Otherwise the scroll-top button's global
    // rectangle is used.
    if (preferenceManager.isCompactHeader()) {
      CardView currentCard = getCurrentCardView();
      if (currentCard instanceof NewsCardView) {
        bounds = ((NewsCardView) currentCard).getTitleVisibleRect();
      }
    } else {
      binding.toolbarBinding.scrollTopButton.getGlobalVisibleRect(bounds);
    }

    // The rectangle is shifted up by the status bar height before it is returned.
    bounds.offset(0, -statusBarHeight);
    return bounds;
  }

  /**
   * While paging is locked, pull-to-refresh can be turned off but not on. For example, locked with
   * true does nothing, and locked with false disables it.
   */
  public void setContentFragmentState(boolean isEnabled) {
    if (!pagingLocked || !isEnabled) {
      ContentFragment contentFragment = getContentFragment();
      if (contentFragment != null) {
        contentFragment.setPullEnabled(isEnabled);
      }
    }
  }

  /**
   * While touchIgnored is set, this returns true without dispatching, so no view sees the touch.
   * Otherwise super dispatches first; because of short-circuiting, the gesture detector only sees
   * events that super reported as handled.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    return touchIgnored
        || (super.dispatchTouchEvent(ev) && gestureDetector.onTouchEvent(ev));
  }

  @Override
  public void stopIgnoringTouches() {
    touchIgnored = false;
  }

  /**
   * The first time, the streak intro bottom sheet is shown, unless one is already showing. After
   * that flag is set, calls fall through to showEmptyState, which may play the streak animation.
   */
  @Override
  public void showOfflineMode() {
    if (!preferenceManager.isStreakPugmarkShown()) {
      if (viewModel.isStreakPugmarkShowing()) {
        return;
      }

      viewModel.setStreakPugmarkShowing(true);
      viewModel.analyticsManager.sendPugmarkDisplayed(Pugmark.STREAK_PUGMARK.name());
      BaseBottomSheetFragment bottomSheetFragment =
          BaseBottomSheetFragment.Companion.newInstance(StreakIntroPugmarkFragment.class.getSimpleName());
      bottomSheetFragment.setContentFragment(
          StreakIntroPugmarkFragment.Companion.create(bottomSheetFragment));
      fragmentManager
          .beginTransaction()
          .replace(R.id.k7, bottomSheetFragment, BaseBottomSheetFragment.class.getSimpleName())
          .addToBackStack(null)
          .commitAllowingStateLoss();
      return;
    }
    showEmptyState();
  }

  /**
   * A duration of zero or less becomes the default. The message is dropped when the current page
   * has no attached content fragment.
   */
  @Override
  public void showSnackbar(String message, int duration) {
    if (duration <= 0) {
      duration = SNACKBAR_DURATION_MS;
    }
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.showToast(message, duration);
    }
  }

  /**
   * Selects the toolbar entry without forcing playback.
   */
  public void selectToolbarItem(FeedToolbarData toolbarData) {
    binding.toolbarBinding.feedToolbar.updateToolbarData(toolbarData, false);
  }

  /**
   * Acts only when the discover page has scrolled 700 pixels or more: at 650 nothing happens, at
   * 800 it smooth-scrolls to the top.
   */
  @Override
  public void dismissDialog() {
    if (categoriesFragment.getScrollY() < 700) {
      return;
    }
    categoriesFragment.getScrollView().smoothScrollTo(0, 0);
  }

  public void refreshFeedFromCache() {
    viewModel.onFeedInteraction();
  }

  /**
   * The discover page checks SEARCH. Any other page checks HOME, unless the profile screen is
   * open, in which case that option stays checked.
   */
  public void setCurrentTab(int position, boolean shouldSmooth) {
    binding.pager.setCurrentItem(position, shouldSmooth);

    // Update bottom navigation to match the tab
    if (position == HomeActivityPagerAdapter.PagerEnum.NAVIGATION.ordinal()) {
      setCheckedBottomOption(AppBottomNavigationView.BottomNavOption.SEARCH);
      return;
    }
    if (!isOnline()) {
      setCheckedBottomOption(AppBottomNavigationView.BottomNavOption.HOME);
    }
  }

  @Override
  public void showUpdateDialog() {
    openSettingsWithRefresh();
  }

  /**
   * Returns true, after calling goBackToHome, only when getContentFragment finds a ContentFragment
   * and the pager is on the discover page. Otherwise it returns false.
   */
  @Override
  public boolean isNavigationOpen() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      if (binding.pager.getCurrentItem() != HomeActivityPagerAdapter.PagerEnum.NAVIGATION.ordinal()) {
        return false;
      }

      goBackToHome();
      return true;
    }
    return false;
  }

  /**
   * The sign-in request code sends the result into onActivityResult's sign-in branch. A null
   * intent is ignored.
   */
  @Override
  public void startActivityFromIntent(Intent intent) {
    if (intent != null) {
      startActivityForResult(intent, REQUEST_CODE_SIGN_IN);
    }
  }

  @Override
  public void showBottomBar(boolean resetTimer) {
    // do not show bottom bar if back stack has entries or onboarding is pending
    if (getSupportFragmentManager().getBackStackEntryCount() <= 0
        && viewModel.preferenceManager.isOnboardingCompleted()) {
      Card currentCard = getCurrentCard();
      if (currentCard == null || Card.Type.ONBOARDING != currentCard.getCardType()) {
        // Running animations are ended, not cancelled, so their end values are applied before the
        // new set reads the current translation and alpha.
        if (bottomBarAnimator != null && bottomBarAnimator.isRunning()) {
          bottomBarAnimator.end();
        }
        if (secondaryAnimator != null && secondaryAnimator.isRunning()) {
          secondaryAnimator.end();
        }

        if (resetTimer) {
          viewModel.resetSwipeCount();
        }

        // The animation runs only when the header is not already fully shown. The pager content
        // and button steps below run either way.
        if (!isFullStoryVisible()) {
          ObjectAnimator translateAnimator =
              ObjectAnimator.ofFloat(
                  binding.toolbarBinding.headerContainer,
                  View.TRANSLATION_Y,
                  binding.toolbarBinding.headerContainer.getTranslationY(),
                  0.0F);

          ObjectAnimator fadeInAnimator =
              ObjectAnimator.ofFloat(
                  binding.toolbarBinding.headerContainer,
                  View.ALPHA,
                  binding.toolbarBinding.headerContainer.getAlpha(),
                  1.0F);

          // Recorded before the animation starts, while the header is still at its pre-animation
          // position.
          toolbarBottom = binding.toolbarBinding.headerContainer.getBottom();

          ContentFragment contentFragment = getContentFragment();

          // Each frame sets the news or deck card's top padding to the header offset plus the
          // toolbar height. For example, offset -40 with a 120 px toolbar gives 80 px of padding.
          translateAnimator.addUpdateListener(
              animation -> {
                // Keep the current card below the moving header
                int top =
                    (int) ((Float) animation.getAnimatedValue()).floatValue()
                        + binding.toolbarBinding.getRoot().getHeight();
                CardView animatedCardView = getCurrentCardView();
                if (animatedCardView instanceof NewsCardView
                    || animatedCardView instanceof DeckCardView) {
                  View cardRoot = animatedCardView.getBinding().getRoot();
                  cardRoot.setPadding(
                      cardRoot.getPaddingLeft(), top, cardRoot.getPaddingRight(),
                      cardRoot.getPaddingBottom());
                }
              });
          bottomBarAnimator = new AnimatorSet();
          bottomBarAnimator.playTogether(translateAnimator, fadeInAnimator);
          bottomBarAnimator.setDuration(200L);

          bottomBarAnimator.addListener(
              new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                  super.onAnimationEnd(animation);
                  boolean isPollVisible =
                      getCurrentCard() instanceof NewsCard
                          && ((NewsCard) getCurrentCard()).isPollCard();
                  viewModel.analyticsManager.trackHeaderShown(
                      isFullStoryVisible(), isPollVisible, "home",
                      preferenceManager.isBottomNavigationEnabled());
                }

                @Override
                public void onAnimationStart(Animator animation) {
                  // The tab or bottom-nav label appears as soon as the slide begins, not when it
                  // ends.
                  setBottomLabelShown(true);
                }
              });

          if (contentFragment != null) {
            contentFragment.animateBottomBarIn();
          }
          bottomBarAnimator.start();
          CardView cardView = getCurrentCardView();
          if (cardView != null) {
            cardView.getBinding().getRoot().setNestedScrollingEnabled(true);
          }

          // A call that does not reset the swipe count reports the header as shown to the view
          // model.
          if (!resetTimer) {
            viewModel.onHeaderShown();
          }

          if (contentFragment != null) {
            contentFragment.updateProgressBar();
          }
        }
        showPagerContent();
        setupNewFeedButtonStub();
      }
    }
  }

  /**
   * Makes the first entry's header topic and topic id current, then jumps to the CONTENT page
   * without animation.
   */
  public void selectDefaultTab() {
    if (feedToolbarList != null && !feedToolbarList.isEmpty() && feedToolbarList.get(0) != null) {
      viewModel.setHeaderTopic(feedToolbarList.get(0).getHeaderTopic());
      viewModel.selectedTopicId = feedToolbarList.get(0).getTopicId();
    }
    setCurrentTab(HomeActivityPagerAdapter.PagerEnum.CONTENT.ordinal(), false);
  }

  /**
   * Only the start of a refresh is recorded, as a view of the current card at its position.
   */
  @Override
  public void setRefreshing(boolean isRefreshing) {
    if (isRefreshing) {
      viewModel.trackCardView(getCurrentCard(), getPosition(), this);
    }
  }

  @Override
  public CardView getAdjacentCardView(int position) {
    return getCardViewAt(position);
  }

  /**
   * Recomputes outer paging. Unlike updatePagingState, it leaves the card pager and
   * pull-to-refresh untouched.
   */
  @Override
  public void showCategories() {
    binding.pager.setPagingEnabled(isBottomNavVisibleOnFeed() && !pagingLocked);
  }

  /**
   * A card update on the discover page sends the pager back to the CONTENT page.
   */
  @Override
  public void onCardUpdated() {
    if (binding.pager.getCurrentItem() == HomeActivityPagerAdapter.PagerEnum.NAVIGATION.ordinal()) {
      setCurrentTab(HomeActivityPagerAdapter.PagerEnum.CONTENT.ordinal(), true);
    }
  }

  @Override
  public void showHomeTab() {
    // The my-feed label shows only when that label is enabled and the current category's tag is My
    // Feed.
    if (viewModel.preferenceManager.isMyFeedLabelEnabled()
        && viewModel.category.getTag() == NewsTag.MY_FEED) {
      binding.toolbarBinding.myFeedLabel.setVisibility(View.VISIBLE);
    } else {
      binding.toolbarBinding.myFeedLabel.setVisibility(View.GONE);
    }

    // The compact header hides both buttons, and the press listeners are reattached.
    if (viewModel.preferenceManager.isCompactHeader()) {
      setupNewFeedButtonStub();
      binding.toolbarBinding.refreshButton.setVisibility(View.GONE);
      binding.toolbarBinding.scrollTopButton.setVisibility(View.GONE);
    }
  }

  /**
   * The five flags are passed in the same order as the hint strings in showOverlayPanel, so each
   * flag picks the hint at its own position.
   */
  @Override
  public void showNewsOverlay(
      boolean isPollVisible, boolean isLiveScoreVisible, boolean isNextCardDeckV2,
      boolean isNextCardStocksButtonView, boolean isNextCardStocksView) {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      showOverlayPanel(
          this,
          contentFragment.getViewBinding().overlayContainer,
          isPollVisible,
          isLiveScoreVisible,
          isNextCardDeckV2,
          isNextCardStocksButtonView,
          isNextCardStocksView);
    }
  }

  /**
   * Fills the overlay container over the feed with the hints of what the current and next cards
   * offer, and shows it until tapped. Nothing is shown when no flag is set.
   */
  private void showOverlayPanel(Activity activity, ViewGroup container, boolean... flags) {
    int[] hints = {
      R.string.overlay_poll_hint,
      R.string.overlay_live_score_hint,
      R.string.overlay_next_deck_hint,
      R.string.overlay_stocks_button_hint,
      R.string.overlay_stocks_hint
    };
    StringBuilder text = new StringBuilder();
    // Stops at the shorter array. Hints are joined with line breaks. For example, flags (true,
    // false, true, false, false) give the poll hint, a newline, then the next-deck hint.
    for (int i = 0; i < flags.length && i < hints.length; i++) {
      if (flags[i]) {
        if (text.length() > 0) {
          text.append('\n');
        }
        text.append(activity.getString(hints[i]));
      }
    }
    // With no flag set, the container is left as it was. It is not cleared or hidden.
    if (text.length() == 0) {
      return;
    }
    TextView hintText = new TextView(activity);
    hintText.setText(text);
    hintText.setTextColor(Color.WHITE);
    hintText.setBackgroundColor(0xCC000000);
    container.removeAllViews();
    container.addView(hintText);
    container.setVisibility(View.VISIBLE);
    // A tap on the overlay hides it and removes the hint, so the next call starts from an empty
    // container.
    container.setOnClickListener(
        v -> {
          container.setVisibility(View.GONE);
          container.removeAllViews();
        });
  }

  /**
   * An already signed-in user just sees a toast. A null or empty provider list is replaced with
   * every provider option.
   */
  @Override
  public void onLoginRequired(List providers) {
    if (FirebaseUserUtils.isLoggedIn()) {
      UIUtils.showTenantToast(this, R.string.I3, 0);
      return;
    }

    requestLocationAuth(
        providers == null || providers.isEmpty() ? AuthHelper.allOptions : providers, false);
  }

  /**
   * An empty rectangle shows nothing. Otherwise the quick-article pugmark is recorded and placed
   * over the rectangle in the overlay container.
   */
  @Override
  public void scrollToRect(Rect rect) {
    if (rect.height() <= 0) {
      return;
    }
    viewModel.trackQuickArticlePugmark();

    QuickArticlePugmarkFragment fragment =
        new QuickArticlePugmarkFragment.Builder()
            .setBounds(rect)
            .build();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.k7, fragment, "QuickArticlePugmark");
    transaction.addToBackStack("QuickArticlePugmark");
    transaction.commitAllowingStateLoss();
  }

  @Override
  public boolean isFooterShowing() {
    return false;
  }

  /**
   * Acts only when the location helper exists and every location permission is granted. Otherwise
   * nothing is shown or started.
   */
  @Override
  public void showAppRating() {
    if (viewModel.locationHelper != null
        && PermissionUtils.hasAllPermissions(Constants.locationPermissions)) {
      // show the loading while the location is being fetched; re-check every 5 seconds
      // after an initial 20 second wait
      UIUtils.showProgressDialog(this, "Please wait ...");
      viewModel.locationHelper.startLocationUpdates();

      locationPollRunnable =
          new Runnable() {
            @Override
            public void run() {
              // While registration is still running, the poll reposts itself on the same handler.
              // The first time it is not running, a LocationRegistered(false) event is posted and
              // polling stops.
              if (viewModel.preferenceManager.registerLocationRunning()) {
                mainHandler.postDelayed(this, 5000L);
                return;
              }
              viewModel.rxBus3.post(new LocationHelper.LocationEvents.LocationRegistered(false));
            }
          };
      mainHandler.postDelayed(locationPollRunnable, 20000L);
    }
  }

  /**
   * The activity is not recreated: the footer is asked to show, and the feed scrolls to its first
   * card.
   */
  @Override
  public void recreateActivity() {
    setFooterVisible(Boolean.TRUE);
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.scrollToPage(0, true);
    }
  }

  /**
   * Acts only during onboarding. Each known key marks its onboarding step done, and an unknown key
   * marks nothing. In every case the current feed and all tenant caches are reset, and the feed
   * moves one card forward.
   */
  public void handleLoginAction(String actionKey) {
    if (!viewModel.preferenceManager.isOnboardingCompleted()) {
      switch (actionKey) {
        case "LOGIN":
        case "LOGIN_V2":
          preferenceManager.setLoginPromptDone(true);
          break;

        case "TIME_SPEND":
          preferenceManager.setTimeSpendDone(true);
          break;

        case "RELEVANCY_SELECT":
          preferenceManager.setRelevancySelectDone(true);
          break;

        default:
          break;
      }

      // Reset onboarding progress
      Tenant tenant = viewModel.preferenceManager.getTenant();
      Region region = viewModel.preferenceManager.getRegion();

      preferenceManager.setCurrentFeedId(null, tenant, region);
      preferenceManager.setCurrentFeedTime(0L, tenant, region);
      for (Tenant eachTenant : Tenant.values()) {
        viewModel.preferenceManager.setFeedCached(false, eachTenant);
      }

      goToNextPage();
    }
  }

  /**
   * Turning it off hides the header and all of its children from accessibility services. Nothing
   * happens when the binding is not ready.
   */
  public void setToolbarAccessibility(boolean enabled) {
    if (binding != null && binding.toolbarBinding != null) {
      int importantForAccessibility =
          enabled
              ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
              : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
      binding.toolbarBinding.headerContainer.setImportantForAccessibility(importantForAccessibility);
    }
  }

  /**
   * Compact header: the progress bar shows only on card 0 while loading. Full header: card 0 shows
   * progress while loading and the refresh button otherwise, and any other card shows the
   * scroll-top button. A -1 position, meaning no feed page, counts as not the first card.
   */
  @Override
  public void showPagerContent() {
    if (preferenceManager.isCompactHeader()) {
      if (getPosition() == 0) {
        if (viewModel.isLoading) {
          binding.toolbarBinding.progressBar.setVisibility(View.VISIBLE);
          return;
        }
        binding.toolbarBinding.progressBar.setVisibility(View.GONE);
        return;
      }
      binding.toolbarBinding.progressBar.setVisibility(View.GONE);
      return;
    }
    if (getPosition() == 0) {
      binding.toolbarBinding.scrollTopButton.setVisibility(View.GONE);
      if (viewModel.isLoading) {
        binding.toolbarBinding.refreshButton.setVisibility(View.GONE);
        binding.toolbarBinding.progressBar.setVisibility(View.VISIBLE);
        return;
      }
      binding.toolbarBinding.progressBar.setVisibility(View.GONE);
      binding.toolbarBinding.refreshButton.setVisibility(View.VISIBLE);
      return;
    }
    binding.toolbarBinding.refreshButton.setVisibility(View.GONE);
    binding.toolbarBinding.progressBar.setVisibility(View.GONE);
    binding.toolbarBinding.scrollTopButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideTabs() {
    // The cards are refreshed even when the current page has no content fragment. Only the steps
    // after that need one.
    viewModel.refreshCards();
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment == null) {
      return;
    }
    if (viewModel.category.getCategory() == Category.MY_FEED) {
      contentFragment.getCardAdapter().notifyDataSetChanged();
    }
    // The shown card is told it is shown (onSelectedChanged; onVisible tears some cards down) only on a
    // feed page with HOME active, and never for deck cards.
    if (isAttached() && isBottomNavActive()) {
      CardView cardView =
          contentFragment.getCardAdapter().getViewAt(contentFragment.getPager().getCurrentItem());
      if (cardView != null
          && getCurrentCard() != null
          && getCurrentCard().getCardType() != Card.Type.DECK) {
        cardView.onSelectedChanged(true);
      }
    }
    contentFragment.updateProgressBar();
  }

  /**
   * A feed page restores the header, and the discover page slides it away.
   */
  protected void onBackNavigation() {
    if (isAttached()) {
      restoreHeader();
      return;
    }
    hideHeader();
  }

  /**
   * Moves the outer pager to the next page and reports the entries for the old and new pages. For
   * example, from page 2 it goes to page 3, with entry 2 as new and entry 1 as old.
   */
  @Override
  public void goToNextCard(boolean invokedFromSwipe) {
    int oldPageIndex = binding.pager.getCurrentItem();
    notifyToolbarSwitch(oldPageIndex + 1, invokedFromSwipe, oldPageIndex);
  }

  /**
   * Outside the compact header, both buttons get this activity's onTouch press animation.
   */
  public void setupNewFeedButtonStub() {
    if (!preferenceManager.isCompactHeader()) {
      binding.toolbarBinding.scrollTopButton.setOnTouchListener(this);
      binding.toolbarBinding.refreshButton.setOnTouchListener(this);
    }
  }

  @Override
  public Card getCurrentCard() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment == null) {
      return null;
    }
    return contentFragment.getCurrentCard();
  }

  /**
   * When no card view exists yet, one retry runs after 1000 ms on the calling thread's looper. A
   * second miss is ignored.
   */
  public void showPageAtStub() {
    CardView cardView = getCurrentCardView();
    if (cardView != null) {
      triggerNewsCardAnimation(cardView);
      return;
    }
    // Retry after a short delay if not ready
    new Handler().postDelayed(() -> {
      CardView retryCardView = getCurrentCardView();
      if (retryCardView != null) {
        triggerNewsCardAnimation(retryCardView);
      }
    }, 1000L);
  }

  /**
   * From page 1 this moves to the discover page. Page 0 has no toolbar entry, so no updateToolbar
   * is sent.
   */
  @Override
  public void goToPreviousCard(boolean invokedFromSwipe) {
    int oldPageIndex = binding.pager.getCurrentItem();
    notifyToolbarSwitch(oldPageIndex - 1, invokedFromSwipe, oldPageIndex);
  }

  /**
   * Same tag lookup as getContentFragment(int), for the pager's current item. pagerAdapter must
   * already exist, which onCreate ensures.
   */
  @Override
  public ContentFragment getContentFragment() {
    long adapterID = pagerAdapter.getItemId(binding.pager.getCurrentItem());
    Fragment fragment =
        getSupportFragmentManager()
            .findFragmentByTag("android:switcher:" + R.id.ai + ":" + adapterID);

    if (fragment instanceof ContentFragment && fragment.getView() != null) {
      return (ContentFragment) fragment;
    }
    return null;
  }

  public boolean isBottomNavActive() {
    return binding.bottomNavigation.getNavigationOptionActive()
        == AppBottomNavigationView.BottomNavOption.HOME;
  }

  public void hideSearchBar() {
    binding.toolbarBinding.searchBar.setVisibility(View.GONE);
  }

  public void clearCategorySearch() {
    if (categoriesFragment != null) {
      categoriesFragment.onBackCancelled();
    }
  }

  /**
   * A null topic id does nothing. A topic that is not yet available is handed to the intent
   * handler to be opened. One already on screen is scrolled to, and if asked, the feed is sent
   * back to its first card.
   */
  @Override
  public void openNewsDetail(
      String topicId,
      boolean forcePlay,
      String lastCategoryKey,
      Boolean openFullStoryTab) {
    if (topicId == null) {
      return;
    }
    if (lastCategoryKey != null) {
      viewModel.lastCategoryKey = lastCategoryKey;
    }

    FeedToolbarData match =
        feedToolbarList.stream()
            .filter(el -> el.getTopicId().equals(topicId)).findFirst().orElse(null);
    if (match != null) {
      if (viewModel.pendingTopicId != null && viewModel.pendingTopicId.equals(topicId)) {
        viewModel.pendingTopicId = null;
      }
    }
    if (!viewModel.intentHandler.isTopicAvailable(topicId)) {
      viewModel.intentHandler.setPendingTopicAndOpen(topicId);
    } else {
      // we already have this topic in view, scroll to it
      binding.toolbarBinding.feedToolbar.selectTopic(topicId);
      if (openFullStoryTab != null && openFullStoryTab) {
        recreateActivity();
      }
    }
    if (forcePlay) {
      ContentFragment contentFragment = getContentFragmentForTopic(topicId);
      if (contentFragment != null) {
        contentFragment.getCardAdapter().startCurrentView();
      }
    }
  }

  @Override
  public boolean isFullStoryShowing() {
    return isFullStoryVisible();
  }

  /** The feed's news cards show the overlays that the campaign places on them. */
  @Override
  public boolean isOverlayAllowed() {
    return true;
  }

  @Override
  public boolean isFullStoryVisible() {
    // The alpha is compared exactly with 1.0, so the header counts as hidden for the whole
    // fade-in.
    return binding.toolbarBinding.headerContainer.getVisibility() == View.VISIBLE
        && binding.toolbarBinding.headerContainer.getAlpha() == 1.0f;
  }

  @Override
  public void setFullStoryVisible(boolean show) {}

  /**
   * Returns -1 when no feed page is attached.
   */
  @Override
  public int getCardPosition(CardView cardView) {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      return contentFragment.getCardAdapter().indexOf(cardView);
    }
    return -1;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A login that returns RESULT_OK is passed to the helper, which calls onLoginSuccess with the
    // email. Any other result is ignored. Both paths return before the shared forwarding at the
    // end.
    if (requestCode == REQUEST_CODE_LOGIN) {
      if (resultCode == RESULT_OK) {
        UserLoginHelper.handleLoginResult(this, data, email -> onLoginSuccess(email));
      }
      return;
    }

    if (requestCode == REQUEST_CODE_SIGN_IN || requestCode == REQUEST_CODE_SIGN_IN_HOME) {
      IdpResponse response = IdpResponse.fromResultIntent(data);
      Tenant tenant = viewModel.preferenceManager.getTenant();

      // Only the home sign-in tells the user manager that the login came from home. Either code
      // saves the profile photo URL when the user has one.
      if (resultCode == RESULT_OK) {
        boolean isHome = requestCode == REQUEST_CODE_SIGN_IN_HOME;

        viewModel.analyticsManager.sendLoginSuccess(null, null);
        viewModel.preferenceManager.setLoginRequired(false);
        viewModel.userManager.onUserLoggedIn(isHome);

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null && user.getPhotoUrl() != null) {
          String photoUrl = user.getPhotoUrl().toString();
          viewModel.preferenceManager.setUserProfileImageUrl(photoUrl);
        }

        // close search view if visible
        if (categoriesFragment != null && categoriesFragment.isCategoriesVisible()) {
          categoriesFragment.onBackCancelled();
        }

        // The plain sign-in shows a toast and refreshes the card the user came back to. The home
        // sign-in repeats onLoginSuccess's overlay, dialog and onboarding steps.
        if (requestCode == REQUEST_CODE_SIGN_IN) {
          UIUtils.showToast(this, Utilities.getTenantString(this, tenant, R.string.L3));
          handleCardBack();
        }

        if (requestCode == REQUEST_CODE_SIGN_IN_HOME) {
          Card currentCard = getCurrentCard();
          if (currentCard != null && Card.Type.NEWS == currentCard.getCardType()) {
            NewsCard newsCard = (NewsCard) currentCard;
            showNewsOverlay(
                newsCard.isPollCard(),
                newsCard.isLiveScoreCard(),
                newsCard.isDeckCard(),
                newsCard.isStocksButtonView(),
                newsCard.isStocksView());
            showMessage(Utilities.getTenantString(this, tenant, R.string.L3));
          } else {
            UIUtils.showToast(this, Utilities.getTenantString(this, tenant, R.string.L3));
          }

          // Dismiss any onboarding login dialog
          Fragment loginDialog = fragmentManager.findFragmentByTag("OnboardingLoginDialogFragment");
          if (loginDialog instanceof DialogFragment) {
            ((DialogFragment) loginDialog).dismissAllowingStateLoss();
          }
          onboardingAfterLogin();
        }
      } else if (response == null) {
        viewModel.analyticsManager.sendLoginCancelled();
      } else if (response.getError().getErrorCode() == 1) {
        // 1: no network
        UIUtils.showToast(this, Utilities.getTenantString(this, tenant, R.string.K3));
      } else if (response.getError().getErrorCode() == 0) {
        // 0: unknown error
        viewModel.analyticsManager.sendLoginFailure();
        UIUtils.showToast(this, Utilities.getTenantString(this, tenant, R.string.J3));
      }
      return;
    }

    // Coming back with location settings turned on starts the location fetch in showAppRating.
    if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
      if (resultCode == RESULT_OK) {
        showAppRating();
      } else if (resultCode == RESULT_CANCELED) {
        showMessage("Location Permission is required for nearby news");
        viewModel.analyticsManager.sendLocationPermissionAsked("SKIPPED");
      }
    }

    if (requestCode == REQUEST_CODE_IMMEDIATE_UPDATE) {
      if (resultCode == RESULT_OK) {
        viewModel.analyticsManager.sendInAppUpdateImmediate();
      }

      if (resultCode != RESULT_OK) {
        viewModel.preferenceManager.setLastUpdateType(-1);
      }

      // user cancelled the immediate update; the app is closed
      if (resultCode == RESULT_CANCELED) {
        viewModel.analyticsManager.trackUpdateCancelled("immediate_update_cancel");
        appUpdateManager.unregisterListener(installStateListener);
        finish();
      }
    }
    if (requestCode == REQUEST_CODE_FLEXIBLE_UPDATE) {
      if (resultCode == RESULT_OK) {
        viewModel.analyticsManager.sendInAppUpdateFlexible();
      }

      if (resultCode != RESULT_OK) {
        viewModel.preferenceManager.setLastUpdateType(-1);
      }

      if (resultCode == RESULT_CANCELED) {
        viewModel.analyticsManager.trackUpdateCancelled("flexible_update_cancel");
      }
    }
    if (requestCode == OnboardingLanguageFeedback.REQUEST_CODE && resultCode == RESULT_OK) {
      showMessage("Thanks for your feedback!");
    }
    if (requestCode == REQUEST_WEB_VIEW && resultCode == RESULT_OK) {
      ContentFragment contentFragment = getContentFragment();
      if (contentFragment != null) {
        contentFragment.refreshCurrentCard();
      }
    }

    // The card is re-enabled whatever the result. A successful return from an explore card of type
    // EXPLORE_V2 or EXPLORE_V4 moves the feed one card forward.
    if (requestCode == REQUEST_MORNING_FLASH) {
      setCurrentCardEnabled(true);
      if (resultCode == RESULT_OK) {
        String exploreCardType = data.getStringExtra("explore_card_type");
        if ("EXPLORE_V2".equals(exploreCardType) || "EXPLORE_V4".equals(exploreCardType)) {
          setCardState(getPosition() + 1, true);
        }
      }
    } else if (requestCode == REQUEST_SELECT_CITY) {
      Tenant tenant = preferenceManager.getTenant();
      Region region = preferenceManager.getRegion();

      if (preferenceManager.getLastActiveTag(tenant, region) != NewsTag.TOPIC_FEED) {
        binding.toolbarBinding.feedToolbar.updateToolbarData(
            FeedToolbarData.feedToolbarFromCategory(
                Category.getCategoryForTag(preferenceManager.getLastActiveTag(tenant, region))),
            false);
      }
    }

    // Every result that did not return earlier, including those already handled above, is also
    // forwarded to the first visible fragment.
    Fragment visibleFragment = findVisibleFragment(fragmentManager);
    if (visibleFragment != null) {
      visibleFragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    // Step 1: Hide categories view if visible
    if (categoriesFragment != null && categoriesFragment.isCategoriesVisible()) {
      categoriesFragment.onBackPressed();
      return;
    }

    // A profile screen in its container is left to the back-press dispatcher.
    if (fragmentManager.findFragmentById(R.id.kf) instanceof ProfileHostFragment) {
      getOnBackPressedDispatcher().onBackPressed();
      return;
    }

    // Pop failures are logged, not thrown. Once the stack is empty, the bottom option is set to
    // match the current page and the streak flag is cleared.
    if (fragmentManager.getBackStackEntryCount() > 0) {
      try {
        fragmentManager.popBackStackImmediate();
      } catch (Exception e1) {
        LogUtils.logErrorWithThrowable(TAG, "Error while popping backstack", e1);
      }

      if (fragmentManager.getBackStackEntryCount() == 0) {
        if (isNavigationTabSelected()) {
          setCheckedBottomOption(AppBottomNavigationView.BottomNavOption.SEARCH);
        } else {
          setCheckedBottomOption(AppBottomNavigationView.BottomNavOption.HOME);
        }
        if (viewModel.isStreakPugmarkShowing()) {
          viewModel.setStreakPugmarkShowing(false);
        }
      }
      return;
    }

    // On a feed page that is not My Feed, back switches the toolbar to My Feed instead of leaving.
    if (getContentFragment() != null) {
      ContentFragment fragment = getContentFragment();
      if (fragment.getFeedToolbarData() != null) {
        Category category = fragment.getFeedToolbarData().getCategory();
        if (category != Category.MY_FEED) {
          openCategoryFeed(Category.MY_FEED, Boolean.FALSE);
          return;
        }
      }
    }

    // Step 2: If in navigation view, switch to content view first
    if (!goBackToHome()) {

      // go back to prev page of select city screen
      if (getCurrentCardView() instanceof OnboardingSelectDistrictCardView) {
        goToPreviousPage();
        return;
      }
      // On the location card, back at level 0 returns to the previous card, and a deeper level
      // drops just that level.
      if (getCurrentCardView() instanceof OnboardingLocationCardView) {
        OnboardingLocationCardView currentCardView =
            (OnboardingLocationCardView) getCurrentCardView();
        // At level 0 back leaves the location screen for the previous page. Deeper levels go back
        // one level.
        if (currentCardView.getCurrentLevel() == 0) {
          goToPreviousPage();
          return;
        }
        currentCardView.removeCurrentLevel();
        return;
      }

      // Step 3: not on first card, go back to top
      if (preferenceManager.isBackButtonMainFeedRefreshEnabled() && getPosition() != 0) {
        showProgress();
        new Handler().postDelayed(this::refreshCardAfterLogin, 200L);
        return;
      }

      if (preferenceManager.isBottomNavigationEnabled()) {
        viewModel.resetBottomNavSession();
      }
      // Step 4: Default back behavior
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    LicenseActivity.verifyIntegrity(this);
    FragmentActivity.ToastTextShow(this);
    // Captured first, so both deep-link paths measure readiness from the start of onCreate.
    long startTime = System.currentTimeMillis();
    // The theme is set before super.onCreate inflates the layout, so the views are built with it.
    setTheme(R.style.a);
    // Dependencies are injected before registerDeepLinkListener and initRenbetixSdk; the latter
    // reads preferenceManager right away.
    InShortsApp.getInstance().getAppComponent().inject(this);
    registerDeepLinkListener(startTime);
    initRenbetixSdk();
    // A failure inside super.onCreate is logged instead of thrown. If it left no binding, the rest
    // of the setup is skipped.
    try {
      super.onCreate(savedInstanceState);
    } catch (Throwable ex) {
      LogUtils.logErrorWithThrowable(TAG, "Crashing when creating homeact", ex);
    }
    if (this.binding == null) {
      LogUtils.logError(TAG, "HomeActivity binding is null even after initialization");
      return;
    }

    // After onboarding, the full toolbar list comes from the toolbar view model when one exists,
    // and the navigation and header show. During onboarding, a minimal list is used and both stay
    // hidden.
    if (preferenceManager.isOnboardingCompleted()) {
      FeedToolbarViewModel toolbarViewModel =
          binding.toolbarBinding.feedToolbar != null
              ? binding.toolbarBinding.feedToolbar.getViewModel()
              : null;
      if (toolbarViewModel != null) {
        feedToolbarList = toolbarViewModel.buildToolbarItems();
      }
      binding.bottomNavigation.setVisibility(View.VISIBLE);
      binding.toolbarBinding.headerContainer.setVisibility(View.VISIBLE);
    } else {
      feedToolbarList = binding.toolbarBinding.feedToolbar.getViewModel().buildMinimalToolbarItems();
      binding.bottomNavigation.setVisibility(View.GONE);
      binding.toolbarBinding.headerContainer.setVisibility(View.GONE);
    }

    // The adapter is created only now, because it asks getFeedTabCount for the size of
    // feedToolbarList.
    pagerAdapter = new HomeActivityPagerAdapter(this, getSupportFragmentManager());
    binding.pager.setAdapter(pagerAdapter);
    binding.pager.setOffscreenPageLimit(2);

    if (viewModel.topicsManager.hasDeepLinkTopic(getIntent())) {
      selectInitialFeedTab(feedToolbarList);
    } else {
      selectDefaultTab();
    }

    if (preferenceManager.isOnboardingCompleted()) {
      viewModel.initAdLoader();
    }

    initAppUpdate();
    updateVersionProperty();
    // Clears the static touch flag, which a pugmark in another instance may have left set.
    stopIgnoringTouches();
    // Must run before the first touch reaches dispatchTouchEvent and before any overlay
    // transaction uses fragmentManager.
    initGestureAndFragments();
    if (preferenceManager.isOnboardingCompleted()) {
      setToolbarTitle(null);
    }
    showCategories();
    viewModel.pendingCardAnimation = false;
    viewModel.pendingCardRefresh = false;
    viewModel.intentHandler.handleIntent(getIntent());
    registerAppLinkCallback();
    viewModel.syncDeepLinks();
    showRateUs();
    maybeRefreshFeed();
    emptyStep();
    measureLabelWidths();
    setFooterVisible(Boolean.FALSE);
    // When the preference asks for video news, the video topic search opens. Otherwise the flag is
    // cleared; onResume clears it as well.
    if (preferenceManager.shouldOpenVideoNews()) {
      SearchResultActivityStarter.startTopicSearch(
          getActivity(), null, "video_news", "My Feed", "VIDEO_NEWS_CATEGORY");
    } else {
      preferenceManager.setOpenVideoNews(false);
    }
    if (viewModel.preferenceManager.getTenant() == Tenant.HINDI) {
      viewModel.initHindiTenant();
    }

    MobileAdsInitializer.initialize(getApplicationContext());
    adManager.init(this);

    // A link stored before the listener was registered is handled here, then both keys are removed
    // so the listener does not handle it again.
    String pendingLink = deepLinkPrefs.getString("deeplink", null);
    if (pendingLink != null) {
      boolean handled = viewModel.handleReferrerUrl(pendingLink, "firebase_analytics");
      if (!preferenceManager.isOnboardingCompleted() && handled) {
        viewModel.onDeeplinkReady(startTime);
      }
      deepLinkPrefs.edit().remove("deeplink").remove("timestamp").apply();
    }
  }

  /**
   * Undoes onCreate's registrations: the deep-link listener, the location poll, the update
   * listener and location updates. With bottom navigation on, it also resets the session.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    deepLinkPrefs.unregisterOnSharedPreferenceChangeListener(deepLinkListener);
    if (locationPollRunnable != null) {
      mainHandler.removeCallbacks(locationPollRunnable);
    }
    appUpdateManager.unregisterListener(installStateListener);
    viewModel.locationHelper.stopLocationUpdates();
    if (preferenceManager.isBottomNavigationEnabled()) {
      viewModel.resetBottomNavSession();
    }
  }

  /**
   * This and the other GestureDetector callbacks return false, so the detector never claims an
   * event.
   */
  @Override
  public boolean onDown(MotionEvent event) {
    return false;
  }

  @Override
  public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
    return false;
  }

  @Override
  public void onLongPress(MotionEvent event) {}

  /**
   * handleIntent gets the new intent, but getIntent() still returns the launch intent because
   * setIntent is not called here.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    showRateUs();
    maybeRefreshFeed();
    viewModel.intentHandler.handleIntent(intent);
  }

  /**
   * Saves the close time and pauses the discover page's stocks layout.
   */
  @Override
  protected void onPause() {
    super.onPause();
    viewModel.preferenceManager.markLastAppCloseTime();
    if (categoriesFragment != null) {
      categoriesFragment.pauseStocksLayout();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_MEDIA_PERMISSIONS: {
        boolean audioDenied = false;
        boolean audioNeverAsk = false;
        boolean cameraDenied = false;
        boolean cameraNeverAsk = false;
        // The loop bounds come from grantResults. Camera and audio are classed separately, with
        // never-ask checked before plain denial.
        for (int i = 0; i < grantResults.length; i++) {
          String permission = permissions[i];
          if (permission.equals("android.permission.CAMERA")) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
              cameraNeverAsk = true;
            } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
              cameraDenied = true;
            }
          } else if (permission.equals("android.permission.RECORD_AUDIO")) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
              audioNeverAsk = true;
            } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
              audioDenied = true;
            }
          }
        }
        handleMediaPermissionResult(audioDenied, audioNeverAsk, cameraDenied, cameraNeverAsk);
        return;
      }
      case REQUEST_LOCATION_PERMISSION: {
        boolean denied = false;
        boolean neverAskAgain = false;
        // The flags combine over every permission in the request. A never-ask on one and a plain
        // denial on another set both, and setPermissionState then takes the DENIED path.
        for (int i = 0; i < grantResults.length; i++) {
          if (grantResults[i] == PackageManager.PERMISSION_DENIED
              && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
            neverAskAgain = true;
          } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
            denied = true;
          }
        }
        setPermissionState(denied, neverAskAgain);
        return;
      }
      case REQUEST_NOTIFICATION_PERMISSION: {
        boolean denied = false;
        boolean neverAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
          if (grantResults[i] == PackageManager.PERMISSION_DENIED
              && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
            neverAskAgain = true;
          } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
            denied = true;
          }
        }
        // A direct request does not open the settings dialog on refusal. It does mark the
        // permission flow as handled.
        reportNotificationPermission(denied, neverAskAgain, false);
        viewModel.permissionFlowHandled = true;
        return;
      }
      case REQUEST_COMBINED_PERMISSIONS:
        handleCombinedPermissionResult(permissions, grantResults);
        return;
      // The same classification as the direct notification request, but a refusal here opens the
      // notification settings dialog.
      case REQUEST_NOTIFICATION_PERMISSION_SETTINGS: {
        boolean denied = false;
        boolean neverAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
          if (grantResults[i] == PackageManager.PERMISSION_DENIED
              && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
            neverAskAgain = true;
          } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
            denied = true;
          }
        }
        reportNotificationPermission(denied, neverAskAgain, true);
        return;
      }
      // Request codes not known here go to the first visible fragment and then to the superclass.
      default: {
        Fragment fragment = findVisibleFragment(fragmentManager);
        if (fragment != null) {
          fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    checkUpdateOnResume();
    updateVersionProperty();
    stopIgnoringTouches();
    showCategories();
    // When a card animation is pending and the card view is not ready, one retry runs after 1000
    // ms.
    if (viewModel.pendingCardAnimation) {
      CardView cardView = getCurrentCardView();
      if (cardView != null) {
        triggerNewsCardAnimation(cardView);
      } else {
        new Handler().postDelayed(() -> {
          CardView retryCardView = getCurrentCardView();
          if (retryCardView != null) {
            triggerNewsCardAnimation(retryCardView);
          }
        }, 1000L);
      }
    }
    preferenceManager.setOpenVideoNews(false);
    // Once notifications are granted and the feed's notification card was actually removed, the
    // cards are refreshed.
    if (PermissionUtils.hasAllPermissions(Constants.notificationPermissions)
        && viewModel.cardDataManager.removeFeedNotificationCard()) {
      hideTabs();
    }
    // The discover layouts restart only when that page is showing. The feed's data is refreshed on
    // every resume.
    if (categoriesFragment != null && isNavigationTabSelected()) {
      categoriesFragment.startLayoutsRefresh();
    }
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.refreshFeedData();
    }
  }

  @Override
  public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
    return false;
  }

  @Override
  public void onShowPress(MotionEvent event) {}

  @Override
  public boolean onSingleTapUp(MotionEvent event) {
    return false;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // Pressing scales the view to 0.9, and releasing or cancelling scales it back to 1.0, each
    // over 200 ms. Each new animation first ends the previous one, so it starts from a settled
    // size. Returning false lets the button handle the tap as usual.
    int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN) {
      // shrink the pressed button
      if (pressAnimator != null) {
        pressAnimator.end();
      }
      ObjectAnimator scaleXAnimator =
          ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 0.9F).setDuration(200L);
      ObjectAnimator scaleYAnimator =
          ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 0.9F).setDuration(200L);
      pressAnimator = new AnimatorSet();
      pressAnimator.playTogether(scaleXAnimator, scaleYAnimator);
      pressAnimator.start();
    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      // restore the button size
      if (pressAnimator != null) {
        pressAnimator.end();
      }
      ObjectAnimator scaleXAnimator =
          ObjectAnimator.ofFloat(view, "scaleX", 0.9F, 1.0F).setDuration(200L);
      ObjectAnimator scaleYAnimator =
          ObjectAnimator.ofFloat(view, "scaleY", 0.9F, 1.0F).setDuration(200L);
      pressAnimator = new AnimatorSet();
      pressAnimator.playTogether(scaleXAnimator, scaleYAnimator);
      pressAnimator.start();
    }
    return false;
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
  }

  /**
   * A custom card is flagged to reload when the user comes back. Other card types are left alone.
   */
  @Override
  protected void onUserLeaveHint() {
    super.onUserLeaveHint();
    CardView cardView = getCurrentCardView();
    if (cardView instanceof CustomCardView) {
      ((CustomCardView) cardView).getViewModel().reloadOnResume = Boolean.TRUE;
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Each time the window gains focus, its background drawable is removed.
    if (hasFocus) {
      getWindow().setBackgroundDrawable(null);
    }
  }

  /**
   * Moves to the discover page only when the current page has an attached content fragment.
   */
  @Override
  public void showNavigationDrawer() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      binding.pager.setCurrentItem(HomeActivityPagerAdapter.PagerEnum.NAVIGATION.ordinal(), true);
    }
  }

  @Override
  public void selectBottomNavOption(AppBottomNavigationView.BottomNavOption option) {
    selectBottomOption(option, true);
  }

  /**
   * A null title is skipped while a topic is being opened, so the topic's own title is not
   * overwritten.
   */
  public void setToolbarTitle(String title) {
    if (title == null && viewModel.intentHandler.isTopicOpenInProgress()) {
      return;
    }

    binding.toolbarBinding.feedToolbar.setupFeed(this, title);
  }

  /**
   * The positive button opens this app's details screen in system settings. FLAG_ACTIVITY_NEW_TASK
   * lets it start from any context. The negative button just closes the dialog.
   */
  public void showPermissionSettingsDialog(Context context, int messageRes) {
    new AlertDialog.Builder(context)
        .setTitle(Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.x))
        .setMessage(Utilities.getTenantString(context, preferenceManager.getTenant(), messageRes))
        .setPositiveButton(
            Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.w),
            (dialog, which) -> {
              Intent intent =
                  new Intent(
                      "android.settings.APPLICATION_DETAILS_SETTINGS",
                      Uri.fromParts("package", context.getPackageName(), null));
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              context.startActivity(intent);
            })
        .setNegativeButton(
            Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.u),
            (dialog, which) -> {})
        .setCancelable(true)
        .create()
        .show();
  }

  @Override
  public void onPositionChanged(int newPosition) {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.getCardAdapter().onPageSelectedViews(newPosition);
    }
  }

  /**
   * Adds the fragment on top of whatever the overlay container holds, with enter and exit
   * animations and a back-stack entry. Commit allows state loss.
   */
  public void showFragment(Fragment fragment, String tag) {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.setCustomAnimations(
        R.anim.a,
        R.anim.b,
        R.anim.a,
        R.anim.b);
    transaction.add(R.id.k7, fragment, tag);
    transaction.addToBackStack(null);
    transaction.commitAllowingStateLoss();
  }

  /**
   * Null when no feed page is attached or its card pager is missing.
   */
  @Override
  public CardView getCurrentCardView() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null && contentFragment.getPager() != null) {
      return getCardViewAt(contentFragment.getPager().getCurrentItem());
    }
    return null;
  }

  @Override
  public void selectPage(int position) {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.scrollToPage(position, true);
    }
  }

  public void refreshContentFragment() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.refreshCurrentCard();
    }
  }

  /**
   * The pugmark replaces whatever the overlay container held. The back-stack entry is named
   * "PUGMARKS_FRAGMENT".
   */
  public void showPugmarkFragment(Fragment fragment, String tag) {
    // ignoreTouches() sets the static touchIgnored flag, so after a pugmark is shown all touches are
    // swallowed until stopIgnoringTouches() clears it in onCreate or onResume.
    ignoreTouches();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.k7, fragment, tag);
    transaction.addToBackStack("PUGMARKS_FRAGMENT");
    transaction.commitAllowingStateLoss();
  }

  /**
   * Shows the feed-progress pugmark only when the feed's progress bar is not GONE. "INITIAL"
   * records the time it was shown, and any other type records the second pugmark as shown. It
   * returns false when nothing is shown.
   */
  @Override
  public boolean hasTag(String showType) {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      if (contentFragment.getProgressBar().getVisibility() == View.GONE) {
        return false;
      }
      FeedProgressPugmarkFragment feedProgressPugmark =
          new FeedProgressPugmarkFragment.Builder().build(showType);
      String name = FeedProgressPugmarkFragment.class.getSimpleName();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(R.id.k7, feedProgressPugmark, name);
      transaction.addToBackStack(name);
      transaction.commitAllowingStateLoss();
      viewModel.analyticsManager.sendPugmarkDisplayed(Pugmark.FEED_PROGRESS_PUGMARK.name());
      if ("INITIAL".equals(showType)) {
        viewModel.preferenceManager.setFeedProgressPugmarkShown(System.currentTimeMillis());
      } else {
        viewModel.preferenceManager.setFeedProgressPugmark2Shown(true);
      }
      return true;
    }
    return false;
  }

  /**
   * True only when bottom navigation is on and the profile fragment is visible. Several navigation
   * paths use it to mean "the profile screen is open".
   */
  @Override
  public boolean isOnline() {
    if (preferenceManager.isBottomNavigationEnabled()) {
      if (profileFragment != null && profileFragment.isVisible()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Runs after each setToolbarData. The pager listener is installed before applyThemeColors, which
   * reads the pager's current item for the label colors.
   */
  public void setupUi() {
    setupViewPager();
    updateBottomTabVisibility();
    setupNewFeedButtonStub();
    refreshFeedTitleStateOnly();
    applyThemeColors();
    setupAccessibility();
  }

  @Override
  public void showSettingsMenu() {
    if (categoriesFragment == null) {
      return;
    }
    categoriesFragment.animateCategoriesIn();
  }

  @Override
  public CardView getCardViewAt(int pos) {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      return contentFragment.getCardAdapter().getViewAt(pos);
    }
    return null;
  }

  /**
   * Refreshes only the discover page's theme.
   */
  @Override
  public void showRateUs() {
    if (categoriesFragment != null) {
      categoriesFragment.refreshTheme();
    }
  }

  public void initGestureAndFragments() {
    gestureDetector = new GestureDetector(this, this);

    // Show the content frame only while the back stack has entries
    fragmentManager = getSupportFragmentManager();
    // The content frame is visible exactly while the back stack has at least one entry.
    fragmentManager.addOnBackStackChangedListener(
        () -> {
          int backStackCount = fragmentManager.getBackStackEntryCount();
          binding.contentFrame.setVisibility(backStackCount > 0 ? View.VISIBLE : View.GONE);
        });

    binding.bottomNavigation.setNavigationActionListener(this);
  }

  /**
   * cancel becomes the second text line, primary the cancel button and primaryAction the OK
   * button. The title is also the fragment tag.
   */
  public void showPermissionDialogFragment(
      String title,
      String message,
      String cancel,
      String primary,
      String primaryAction,
      PermissionDialogFragmentVM.ActionListener listener,
      PermissionDialogFragmentFragment.PostDismissCallback postDismissCallback) {
    showFragment(
        new PermissionDialogFragmentFragment.Builder()
            .setTitle(title)
            .setText(message)
            .setText2(cancel)
            .setCancelText(primary)
            .setOkText(primaryAction)
            .setPostDismissCallback(postDismissCallback)
            .build(listener),
        title);
  }

  @Override
  public void showSearchBar() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.getViewModel().reloadFeed(false);
    }
  }

  /**
   * When the loaded page count reaches the maximum, the load-more card is marked finished. The
   * adapter is redrawn only when the user is within the last two cards: with 10 cards, positions 8
   * and 9 redraw.
   */
  @Override
  public void showInstallPrompt() {
    if (viewModel.loadedPageCount >= viewModel.maxPageCount) {
      viewModel.setLoadMoreState(LoadMoreCard.State.STATE_FINISHED);
      ContentFragment contentFragment = getContentFragment();
      if (contentFragment != null
          && contentFragment.getPager().getCurrentItem()
              >= contentFragment.getCardAdapter().getCount() - 2) {
        contentFragment.getCardAdapter().notifyDataSetChanged();
      }
    }
  }

  public boolean isNavigationTabSelected() {
    return binding.pager.getCurrentItem() == HomeActivityPagerAdapter.PagerEnum.NAVIGATION.ordinal();
  }

  /**
   * The Hindi tenant leaves the search bar untouched. Otherwise the bar is shown and its alpha
   * follows the scroll offset over 0 to 700 pixels, so 350 gives 0.5.
   */
  public void updateSearchAlpha(int offset) {
    if (Tenant.HINDI == viewModel.preferenceManager.getTenant()) {
      return;
    }

    binding.toolbarBinding.searchBar.setVisibility(View.VISIBLE);

    // Map offset to alpha (0.0 to 1.0 range)
    float alpha = (float) UIUtils.mapRange(offset, 0.0, 700.0, 0.0, 1.0);

    binding.toolbarBinding.searchBar.setAlpha(alpha);
  }

  /**
   * True for any page after the discover page, including the full-story page.
   */
  @Override
  public boolean isAttached() {
    return binding.pager.getCurrentItem()
        > HomeActivityPagerAdapter.PagerEnum.NAVIGATION.ordinal();
  }

  @Override
  public void setFooterVisible(Boolean showBottomBar) {
    boolean canShowTabs = SupplierUtils.orElseGet(showBottomBar, () -> !isFullStoryVisible());
    bottomBarRunnable =
        () -> {
          if (canShowTabs) {
            showBottomBar(false);
          }
        };

    // Only the latest toggle survives: earlier pending toggles on this handler are dropped, and
    // the new one runs 10 ms later. The toggle can only show the bar, never hide it.
    toggleHandler.removeCallbacksAndMessages(null);
    toggleHandler.postDelayed(bottomBarRunnable, 10L);
  }

  public void onCardScrolled(CardView currentCardView) {
    // The full-story state is read before the footer toggle is queued. A feed interaction is
    // recorded only for a news card while the header was not fully shown.
    boolean wasFullStory = isFullStoryVisible();
    setFooterVisible(null);
    viewModel.onCardScrolled();
    if (!wasFullStory && currentCardView instanceof NewsCardView) {
      viewModel.onFeedInteraction();
    }
  }

  /**
   * Moves the current feed's card pager forward one card with animation. Nothing happens without
   * an attached feed page.
   */
  public void goToNextPage() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      int currentItem = contentFragment.getPager().getCurrentItem();
      contentFragment.getPager().setCurrentItem(currentItem + 1, true);
    }
  }

  @Override
  public void dismissCard() {
    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      contentFragment.getCardAdapter().dismissCard();
    }
  }

  /**
   * The discover page's overscroll is reset only when that fragment exists.
   */
  @Override
  public void openLocationSettings() {
    setFullStoryVisible(false);
    if (categoriesFragment == null) {
      return;
    }
    categoriesFragment.getViewModel().resetOverScroll();
  }

  public void setToolbarData(List<FeedToolbarData> toolbarData) {
    // The caller's list object itself becomes the toolbar list and is reordered in place. The
    // first READ_NEWS entry moves to the end, and the break stops the loop from revisiting it. For
    // example, [READ_NEWS, A, B] becomes [A, B, READ_NEWS].
    feedToolbarList = toolbarData;
    // move the read news entry to the end
    for (int i = 0; i < toolbarData.size(); i++) {
      FeedToolbarData toolbarEntry = toolbarData.get(i);
      if (toolbarEntry.getCategory() == Category.READ_NEWS) {
        toolbarData.remove(i);
        toolbarData.add(toolbarEntry);
        break;
      }
    }

    // The adapter is notified in finally, so the pages are rebuilt even if syncing the fragments
    // throws.
    try {
      syncContentFragments();
    } catch (Throwable ex) {
      LogUtils.logErrorWithThrowable(TAG, "syncContentFragmentsWithToolbarData failed", ex);
    } finally {
      if (pagerAdapter != null) {
        pagerAdapter.notifyDataSetChanged();
      }
    }
    setupUi();
    refreshContentFragment();
    refreshFeedTitle();
    checkAndShowTutorial();
    // A default topic is picked only when no topic open is in progress, topics exist, and the
    // launch intent carries no deep-link topic.
    if (!viewModel.intentHandler.isTopicOpenInProgress()
        && viewModel.topicsManager.hasTopics()
        && !viewModel.topicsManager.hasDeepLinkTopic(getIntent())) {
      viewModel.topicsManager.selectDefaultTopic();
    }
    viewModel.topicsManager.onToolbarDataSet();
    maybeRefreshFeed();
  }

  /**
   * Clears the toolbar, refreshes the header and theme, resets the bottom navigation and title,
   * opens the discover page, and marks the current tag for reload.
   */
  public void openSettingsWithRefresh() {
    resetFeedToolbar();
    refreshFeedTitleStateOnly();
    applyThemeColors();
    resetBottomNavState();
    refreshFeedTitle();
    showNavigationDrawer();
    viewModel.preferenceManager.setReloadRequired(
        true,
        viewModel.category.getTag(),
        viewModel.preferenceManager.getTenant(),
        viewModel.preferenceManager.getRegion());
    viewModel.refreshProfile();

    ContentFragment contentFragment = getContentFragment();
    if (contentFragment != null) {
      FeedToolbarData feedToolbarData = contentFragment.getFeedToolbarData();
      // A page that is not My Feed reloads its feed. Every page redraws its cards and jumps to the
      // first card without animation.
      if (feedToolbarData == null
          || feedToolbarData.getCategory() != Category.MY_FEED) {
        contentFragment.getViewModel().reloadFeed(false);
      }
      contentFragment.getCardAdapter().notifyDataSetChanged();
      contentFragment.scrollToPage(0, false);
    }

    // Clears all notifications and sends the widget provider a refresh broadcast.
    NotificationHelper.cancelAllNotifications(this);

    // ask the widget to refresh
    Intent intent = new Intent(InShortsApp.getInstance(), WidgetProvider.class);
    intent.setAction("com.lorvetro.app.widget.REFRESH_CLICKED");
    InShortsApp.getInstance().sendBroadcast(intent);

    viewModel.preferenceManager.setAutoRefreshEnabled(false);
    // The stored FCM token is blanked before registerToken runs, so registration starts from an
    // empty token.
    viewModel.preferenceManager.setFcmRegistrationToken("");
    fcmRegistration.registerToken();
    viewModel.resetProfileImage();
  }

  public void onToolbarReady() {}

  /**
   * Unlike setPendingTopicId, this only queues the topic switch and does not report the topic as
   * loaded.
   */
  public void updatePendingTopicId(String topicId) {
    if (topicId != null) {
      viewModel.intentHandler.setPendingTopicSwitch(topicId);
    }
  }

  /** After a language or region change: the feed starts over and every content page resets. */
  public void refreshAllState() {
    resetTenantSettings();
    refreshAllContentFragments();
  }

  /** After a theme change the discover page's layouts are built again. */
  public void onBottomNavHook() {
    startLayoutsRefresh();
  }
}
