/*
 * Holds the actions behind the options panel and the state they need: injected services, the host
 * activity and fragment written by OptionView, and one click-listener field per row type that
 * onAttached fills. Actions open links, app screens, sharing, rating and feedback through the
 * activity, or run account flows: logout goes through a confirmation sheet, a progress dialog and
 * Firebase sign-out, and profile deletion deletes on the server before reusing that same sign-out.
 * After sign-out, and whenever the bus delivers a reset event, it calls back through the navigator
 * so the view rebuilds the panel.
 */
package com.lorvetro.app.ui.customView.search;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthUI;
import com.solnotra.sdk.auth.AuthActivity;
import com.solnotra.sdk.auth.domain.AuthSDK;
import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.interfaces.BackPressCallback;
import com.lorvetro.app.ui.activities.FeedbackInfoActivity;
import com.lorvetro.app.ui.activities.NotificationPreferenceActivity;
import com.lorvetro.app.ui.activities.PersonalizeFeedActivity2;
import com.lorvetro.app.ui.activities.ProfileActivity;
import com.lorvetro.app.ui.activities.TopicSelectionActivity;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.app.ui.customView.OptionItemViewModel;
import com.lorvetro.app.ui.customView.settingsOption.SettingsItemViewModel;
import com.lorvetro.app.ui.fragments.BaseInterface;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragment;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragmentVM;
import com.lorvetro.app.ui.fragments.OptionViewFragment;
import com.lorvetro.app.ui.fragments.bottomsheet.UserProfileActionConfirmationBottomSheet;
import com.lorvetro.app.ui.fragments.bottomsheet.UserProfileActionConfirmationBottomSheetVM;
import com.lorvetro.app.utils.AuthHelper;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OptionViewModel extends BaseFrameLayoutVM<OptionViewNavigator> {

  /**
   * Injected in the constructor, so these are ready before onAttached or any click runs.
   */
  @Inject
  AnalyticsManager analyticsManager;
  @Inject
  PreferenceManager preferenceManager;
  @Inject
  UserDataRepository userRepository;
  @Inject
  VendorDataRepository vendorRepository;
  @Inject
  RxBus rxBus;
  /**
   * All null until onAttached assigns them; the view hands them to rows as it builds them.
   */
  OptionItemViewModel.ClickListener termsClickListener;
  OptionItemViewModel.ClickListener privacyClickListener;
  OptionItemViewModel.ClickListener logoutClickListener;
  OptionItemViewModel.ClickListener deleteProfileClickListener;
  OptionItemViewModel.ClickListener shareClickListener;
  OptionItemViewModel.ClickListener rateClickListener;
  OptionItemViewModel.ClickListener feedbackClickListener;
  SettingsItemViewModel.ClickListener settingsItemClickListener;
    OptionItemViewModel.ClickListener loginClickListener;

  /**
   * Written by OptionView.setNavigationCallbacks; null until then, so every action that uses the
   * activity depends on that call.
   */
  BackPressCallback backPressCallback;
  AppCompatActivity activity;
  CategoriesWithSearchFragment categoriesFragment;
  OptionViewFragment optionFragment;
  public OptionViewModel(OptionViewNavigator data, Context context) {
    super(data, context);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }


  /**
   * Reached only from the sign-out success path; a failure is logged and does not undo the
   * sign-out.
   */
  private void clearVendorPreferences() {
    // Fire-and-forget clear of the vendor preferences on the io scheduler. The disposable is
    // tracked so it is cleared with the view model.
    Disposable disposable = vendorRepository.clearVendorPreferences()
        .subscribeOn(Schedulers.io())
        .subscribe(() -> {}, throwable -> LogUtils.logErrorWithThrowable("OptionVM",
            "vendor sync failed", throwable));
    disposables.add(disposable);
  }


  /**
   * Entry used by the delete confirmation sheet's positive button.
   */
  static void runDeleteAccount(OptionViewModel vm) {
    vm.deleteProfile();
  }

  /**
   * The profile is deleted on the server first. Sign-out runs only after that completes, with the
   * delete flag set so the logout toast is replaced by the deletion toast. On error the user stays
   * signed in.
   */
  private void deleteProfile() {
    String userId = preferenceManager.getFirebaseUserId();
      // The tenant is captured once, so both outcome toasts use the tenant current when deletion
      // started.
      Tenant tenant = preferenceManager.getTenant();
    Disposable disposable = userRepository.deleteProfile(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(throwable -> UIUtils.showToast(getContext(), Utilities.getTenantString(getContext(), tenant, R.string.M1)))
        .doOnComplete(() -> {
          signOutFromFirebase(true);
          UIUtils.showToast(getContext(), Utilities.getTenantString(getContext(), tenant, R.string.O1));
        })
        .subscribe(() -> {}, throwable -> LogUtils.logErrorWithThrowable("OptionVM",
            "remove device failed", throwable));
    addDisposable(disposable);
  }

  /**
   * Sends analytics tagged with the settings source before the link opens in the activity.
   */
  private void openPrivacyPolicy() {
    analyticsManager.sendOpenPrivacy("settings");
    openUrl("http://newsapp.example/android/privacy");
  }

  private void openTermsAndConditions() {
    analyticsManager.sendOpenTnc("settings");
    openUrl("http://newsapp.example/android/tnc");
  }

  /**
   * Also the settings menu items' click listener, so each item's string ends up here.
   */
  private void openUrl(String url) {
    IntentHelper.openUrl(activity, url);
  }

  /**
   * Rebuilds the whole panel through the view, not just the adapter.
   */
  private void resetOptionAdapter() {
    data.reloadOptions();
  }

  /**
   * Only the positive button starts deletion; the negative button does nothing. getActivity must
   * be non-null here, because the sheet is built and shown with its fragment manager without a
   * check.
   */
  private void showDeleteProfileDialog() {
    Tenant currentTenant = preferenceManager.getTenant();

    String title = Utilities.getTenantString(getContext(), currentTenant, R.string.L1);
    String subTitle = Utilities.getTenantString(getContext(), currentTenant, R.string.K1);
    String description = Utilities.getTenantString(getContext(), currentTenant, R.string.N1);

    new UserProfileActionConfirmationBottomSheet.Builder()
        .setMessage(description)
        .setTitle(title)
        .setSubtitle(subTitle)
        .setClickListener(new UserProfileActionConfirmationBottomSheetVM.ClickListener() {
          @Override
          public void onPositiveButtonClick() {
              runDeleteAccount(OptionViewModel.this);
          }

          @Override
          public void onNegativeButtonClick() {
          }
        })
        .build(getActivity())
        .show(getActivity().getSupportFragmentManager(), UserProfileActionConfirmationBottomSheet.class.getSimpleName());
  }

    private void rateApp() {
        IntentHelper.openPlayStoreForRating(activity);
    }

  private void openFeedback() {
    analyticsManager.sendFeedbackClicked();
    boolean emailFeedbackEnabled = preferenceManager.isEmailFeedbackEnabled();
    // The stored email-feedback flag is passed to the feedback screen when it opens.
    activity.startActivity(FeedbackInfoActivity.createIntent(activity, emailFeedbackEnabled));
  }

  private void shareApp() {
    IntentHelper.shareApp(activity, preferenceManager, analyticsManager);
  }

  /**
   * Clears any stored email sign-in link first. The callback opens AuthActivity with request code
   * 123 only when the auth SDK reports it is built; otherwise it starts nothing.
   */
  public void startAuthFlow() {
    preferenceManager.setEmailSignInLink("");
    AuthHelper.startLogin(activity, AuthHelper.allOptions, "settings", () -> {
            if (AuthSDK.Companion.isBuilt()) {
                activity.startActivityForResult(new Intent(activity, AuthActivity.class), 123);
            }
    });
  }

  /**
   * The user-initiated logout, so analytics and toasts stay on.
   */
  void signOut() {
    signOutFromFirebase(false);
  }

  /**
   * On success, clears the stored identity, token and premium profile fields, rebuilds the panel,
   * posts a logged-out sync, clears vendor preferences and dismisses the progress dialog; the flag
   * suppresses the logout event and toast when called from deletion. On failure the preferences
   * are left as they were and only the dialog is dismissed.
   */
  void signOutFromFirebase(boolean isFromDeleteProfile) {
    AuthUI.getInstance().signOut(getContext())
        .addOnSuccessListener(aVoid -> {
          preferenceManager.setLoginStateSynced(false);
          preferenceManager.setFirebaseUserId(null);
          preferenceManager.setFirebaseUserToken(null);
          preferenceManager.setIsPremiumUser(false);
          preferenceManager.setPremiumUserName(null);
          preferenceManager.setPremiumUserImage(null);
          preferenceManager.setPremiumUserDescription(null);
          preferenceManager.setPremiumUserId(null);
          preferenceManager.setUserProfileImageUrl(null);

          // Runs after the preferences are cleared so the rebuilt panel reads the cleared values.
          data.refreshOptions();

          userRepository.postFirebaseLoginSync(false);

          clearVendorPreferences();

          // The activity may not be set, so the dialog is dismissed only when it exists.
          if (getActivity() != null) UIUtils.dismissProgressDialog(getActivity());
          if(!isFromDeleteProfile) {
              analyticsManager.sendLogoutClicked();
            Tenant mCurrentTenat = preferenceManager.getTenant();
            UIUtils.showToast(getContext(), Utilities.getTenantString(getContext(), mCurrentTenat, R.string.R3));
          }
        })
        .addOnFailureListener(e -> {
          if (getActivity() != null) UIUtils.dismissProgressDialog(getActivity());
          if(!isFromDeleteProfile) {
            Tenant mCurrentTenat = preferenceManager.getTenant();
            UIUtils.showToast(getContext(), Utilities.getTenantString(getContext(), mCurrentTenat, R.string.P3));
          }
        });
  }



  /**
   * The positive button shows a progress dialog before signing out; both sign-out listeners
   * dismiss it. Like the delete sheet, this needs a non-null activity to show.
   */
  void showLogoutDialog() {
    Tenant currentTenant = preferenceManager.getTenant();

    String title = Utilities.getTenantString(getContext(), currentTenant, R.string.O3);
    String subTitle = Utilities.getTenantString(getContext(), currentTenant, R.string.N3);
    String description = Utilities.getTenantString(getContext(), currentTenant, R.string.Q3);
    new UserProfileActionConfirmationBottomSheet.Builder()
        .setMessage(description)
        .setTitle(title)
        .setSubtitle(subTitle)
        .setClickListener(new UserProfileActionConfirmationBottomSheetVM.ClickListener() {
          @Override
          public void onPositiveButtonClick() {
              Tenant mCurrentTenat = preferenceManager.getTenant();
            String message = Utilities.getTenantString(getContext(), mCurrentTenat, R.string.G3);
            if (getActivity() != null) UIUtils.showProgressDialog(getActivity(), message);
            signOut();
          }

          @Override
          public void onNegativeButtonClick() {
          }
        })
        .build(getActivity())
        .show(getActivity().getSupportFragmentManager(), UserProfileActionConfirmationBottomSheet.class.getSimpleName());
  }

  /**
   * Region, language, HD image and night-mode changes are applied by the categories screen's view
   * model.
   */
  public CategoriesWithSearchFragmentVM getSettingsHandler() {
    return categoriesFragment.getViewModel();
  }

  public AppCompatActivity getActivity() {
    return activity;
  }

  /**
   * Prefers the option fragment when both are set.
   */
  public BaseInterface getFragment() {
    return optionFragment != null ? optionFragment : categoriesFragment;
  }

  public String getProfileImageUrl() {
    return preferenceManager.getUserProfileImageUrl();
  }

  /**
   * True only when the profile view is enabled and the always-enabled flag is off; Firebase state
   * is not consulted.
   */
  public boolean isUserLoggedIn() {
    return preferenceManager.isProfileViewEnabled() && !preferenceManager.isAlwaysEnabled();
  }

  public void openNotificationPreferences() {
    Intent intent = new Intent(getContext(), NotificationPreferenceActivity.class);
    getActivity().startActivity(intent);
  }

  /**
   * Requires the callback set through setNavigationCallbacks.
   */
  public void handleBackPress() {
    backPressCallback.onBackPressed();
  }

    public void doNothing() {

    }

  /**
   * Started from the view model's context, so it does not need the activity field.
   */
  void openProfile() {
    context.startActivity(ProfileActivity.createIntent(context));
  }

  public void openPersonalizeFeed() {
    analyticsManager.sendOpenPersonalizeFeed("settings");
    Intent intent = new Intent(getContext(), PersonalizeFeedActivity2.class);
    // Started for a result with request code 1002, so the activity receives the outcome.
    getActivity().startActivityForResult(intent, 1002);
  }

  public void openTopicSelection() {
    Intent intent = new Intent(getContext(), TopicSelectionActivity.class);
    getActivity().startActivity(intent);
  }

  /**
   * Assigns every row listener, then subscribes to the bus on the main thread, since a reset event
   * rebuilds views. Only ResetOptionAdapterEvent is acted on; other events are ignored. The
   * subscription is tracked as a disposable, and an error is logged and ends it.
   */
  @Override
  public void onAttached() {
    super.onAttached();
    // The share source is set before sharing so the share is attributed to settings.
    shareClickListener = () -> {
      analyticsManager.setShareSource("settings");
        shareApp();
    };

    rateClickListener = () -> {
        analyticsManager.sendRateApp("settings");
        rateApp();
    };

    feedbackClickListener = this::openFeedback;
    termsClickListener = this::openTermsAndConditions;
    privacyClickListener = this::openPrivacyPolicy;
    logoutClickListener = this::showLogoutDialog;
    deleteProfileClickListener = this::showDeleteProfileDialog;
    settingsItemClickListener = this::openUrl;
    loginClickListener = this::startAuthFlow;
    addDisposable(
        rxBus.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(event -> {
                if (event instanceof ConfigDataRepository.ResetOptionAdapterEvent) {
                    resetOptionAdapter();
                }
            }, throwable -> LogUtils.logErrorWithThrowable("OptionVM", "exception in onCreate",
                throwable))
    );
  }

}
