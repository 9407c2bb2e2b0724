/*
 * Builds the options panel: an expandable list whose header holds a login row and a
 * device-specific auto-start or battery row, and whose footer holds fixed app actions, account
 * actions when signed in, and menu items parsed from stored preferences. The host first calls
 * setNavigationCallbacks so the view model knows its activity and fragment. refreshOptions, also
 * reached through reloadOptions, reset and the view model's sign-out and reset-event paths, then
 * discards the old header and footer, rebuilds them, sets a new adapter and themes the account
 * header. Click handling lives in the view model; each row only receives one of its listener
 * fields.
 */
package com.lorvetro.app.ui.customView.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.target.Target;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.GlideOptions;
import com.lorvetro.app.databinding.ViewCategoryWithSearchOptionsBinding;
import com.lorvetro.app.interfaces.BackPressCallback;
import com.lorvetro.app.models.options.AppOptions;
import com.lorvetro.app.models.options.SecondaryAppOption;
import com.lorvetro.app.network.models.config.SettingsMenuItem;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.customView.OptionItemLoginView;
import com.lorvetro.app.ui.customView.OptionItemView;
import com.lorvetro.app.ui.customView.search.adapter.OptionAdapter;
import com.lorvetro.app.ui.customView.settingsOption.SettingsItemView;
import com.lorvetro.app.ui.fragments.BaseInterface;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragment;
import com.lorvetro.app.ui.fragments.OptionViewFragment;
import com.lorvetro.app.utils.AccessibilityUtils;
import com.lorvetro.app.utils.FirebaseUserUtils;
import com.lorvetro.app.utils.MIUIUtils;
import com.lorvetro.app.utils.OnePlusUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.List;

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.AbsListViewOverScrollDecorAdapter;

/**
 * Implements the navigator so its own view model can ask it to rebuild; every refresh reads
 * preferences and login state afresh rather than keeping them between refreshes.
 */
public class OptionView extends BaseFrameLayout<ViewCategoryWithSearchOptionsBinding, OptionViewModel> implements OptionViewNavigator {

    /**
     * Cached from preferences at the start of refreshOptions; separator colors, the profile
     * placeholder and applyTheme all read this copy, so it must be set before they run.
     */
    private boolean nightMode;
    /**
     * Kept so the next refresh can detach them from the list; without the reference each refresh
     * would stack another header and footer.
     */
    private LinearLayout headerView;
    private LinearLayout footerView;
  /**
   * Replaced by a new instance on every refresh.
   */
  private OptionAdapter adapter;

  public OptionView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Returning false leaves the group click unconsumed, so the list keeps its default expand and
    // collapse behavior.
    binding.optionsList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return false;
            }

        });
        // Constructing the decorator is what attaches the over-scroll bounce to the list.
        VerticalOverScrollBounceEffectDecorator decor = new VerticalOverScrollBounceEffectDecorator(new AbsListViewOverScrollDecorAdapter(binding.optionsList), 3, 1, -5);
  }

  /**
   * Must run before any action that needs the activity, such as opening a link or showing a sheet,
   * since those read the fields set here; the callback is what the view model's handleBackPress
   * invokes.
   */
  public void setNavigationCallbacks(BackPressCallback callback, BaseInterface fragment) {
    viewModel.backPressCallback = callback;
    setActivityContext(fragment);
  }

  /**
   * Header row action, wired in setupHeaderView only when the device reports auto-start support.
   */
  private void openAutoStartSettings() {
    viewModel.analyticsManager.sendAutoStartClicked();
    MIUIUtils.openAutoStartSettings(viewModel.getActivity());
  }

  /**
   * Header row action, wired only when auto-start is unsupported and battery optimization is
   * supported.
   */
  private void openBatterySettings() {
    viewModel.analyticsManager.sendAutoStartClicked();
    OnePlusUtils.openBatterySettings(viewModel.getActivity());
  }

  /**
   * Bound to the account toggle, which is shown only for a Firebase-signed-in user; the branch
   * itself uses the view model's preference-based check.
   */
  private void onAccountClick(View view) {
    if(viewModel.isUserLoggedIn())
      viewModel.openProfile();
    else
      viewModel.showLogoutDialog();
  }

  /**
   * Fills the footer in a fixed order: five rows always, logout and delete rows only when Firebase
   * reports a signed-in user, then one row per stored menu item. For example, a signed-out user
   * with two stored items gets 5 + 2 = 7 rows and a signed-in one 9. The listeners are view model
   * fields assigned in onAttached, so this must run after attachment.
   */
  private void addOptionItems() {
    OptionItemView shareOption = new OptionItemView(getContext(), AppOptions.SHARE_APP);
    shareOption.getViewModel().setClickListener(viewModel.shareClickListener);
    footerView.addView(shareOption);

    OptionItemView rateApp = new OptionItemView(getContext(), AppOptions.RATE_APP);
    rateApp.getViewModel().setClickListener(viewModel.rateClickListener);
    footerView.addView(rateApp);

    OptionItemView feedback = new OptionItemView(getContext(), AppOptions.FEEDBACK);
    feedback.getViewModel().setClickListener(viewModel.feedbackClickListener);
    footerView.addView(feedback);

    OptionItemView terms = new OptionItemView(getContext(), AppOptions.T_AND_C);
    terms.getViewModel().setClickListener(viewModel.termsClickListener);
    footerView.addView(terms);

    OptionItemView privacy = new OptionItemView(getContext(), AppOptions.PRIVACY_POLICY);
    privacy.getViewModel().setClickListener(viewModel.privacyClickListener);
    footerView.addView(privacy);

    if (FirebaseUserUtils.isLoggedIn()) {
      OptionItemView logout = new OptionItemView(getContext(), AppOptions.LOGOUT);
      logout.getViewModel().setClickListener(viewModel.logoutClickListener);
      footerView.addView(logout);

      OptionItemView deleteProfile = new OptionItemView(getContext(), AppOptions.DELETE_PROFILE);
      deleteProfile.getViewModel().setClickListener(viewModel.deleteProfileClickListener);
      footerView.addView(deleteProfile);
    }

      // Stored menu items arrive as a JSON string; when the parsed list is empty no further rows
      // are added.
      List<SettingsMenuItem> items = SettingsMenuItem.fromJson(viewModel.preferenceManager.getMenuItems());
      if(!Utilities.isCollectionEmpty(items)) {
          for (SettingsMenuItem item : items) {
              SettingsItemView settingsItemView = new SettingsItemView(getContext(), item);
              settingsItemView.getViewModel().setClickListener(viewModel.settingsItemClickListener);
              footerView.addView(settingsItemView);
          }
      }
  }

  /**
   * Touches only the panel background and the account header; separators take their color in
   * addSeparator instead.
   */
  private void applyTheme() {
    Context context = getContext();

    if (nightMode) {
      binding.optionsLayout.setBackgroundResource(SecondaryAppOption.BACKGROUND_COLOR_NIGHT_MODE);
      UIUtils.setBackgroundAlternate(context, binding.accountHeader.detailRow);

      UIUtils.tintImageRes(context, binding.accountHeader.iconPrimary, R.color.Z4);
      UIUtils.setTextColorRes(context, binding.accountHeader.actionRow, R.color.k5);
      UIUtils.setBackgroundColorRes(context, binding.accountHeader.separatorBinding.separatorView, R.color.e0);

    } else {
      binding.optionsLayout.setBackgroundResource(SecondaryAppOption.BACKGROUND_COLOR_DAY_MODE);
      UIUtils.setBackgroundDefault(context, binding.accountHeader.detailRow);

      UIUtils.tintImageRes(context, binding.accountHeader.iconPrimary, R.color.Y4);
      UIUtils.setTextColorRes(context, binding.accountHeader.actionRow, R.color.j5);
      UIUtils.setBackgroundColorRes(context, binding.accountHeader.separatorBinding.separatorView, R.color.d0);
    }
  }

  /**
   * Any fragment that is not an OptionViewFragment is cast to CategoriesWithSearchFragment, so
   * another BaseInterface type would throw ClassCastException here. Only the matching fragment
   * field is written, and the activity comes from that fragment.
   */
  private void setActivityContext(BaseInterface fragment) {
    if (fragment instanceof OptionViewFragment) {
      viewModel.optionFragment = (OptionViewFragment) fragment;
      viewModel.activity = (AppCompatActivity) viewModel.optionFragment.getActivity();
    } else {
      viewModel.categoriesFragment = (CategoriesWithSearchFragment) fragment;
      viewModel.activity = (AppCompatActivity) viewModel.categoriesFragment.getActivity();
    }
  }

  /**
   * The login row appears only when signed out. At most one device row follows, each with its own
   * separator; the auto-start check comes first, so the battery row shows only when auto-start is
   * unsupported. The view model's activity must already be set for the auto-start check.
   */
  private void setupHeaderView(boolean isLoggedIn) {

    if(!isLoggedIn) {
      OptionItemLoginView optionItemLoginView = new OptionItemLoginView(getContext());
      optionItemLoginView.getViewModel().setClickListener(viewModel.loginClickListener);
      headerView.addView(optionItemLoginView);
    }

    if (MIUIUtils.isAutoStartSupported(viewModel.getActivity())) {
      OptionItemView auto = new OptionItemView(getContext(), AppOptions.AUTO_START);
      auto.hideIcon();
      auto.hideArrow();
      headerView.addView(auto);
      auto.getViewModel().setClickListener(this::openAutoStartSettings);
      addSeparator();
    } else if (OnePlusUtils.isBatteryOptimizationSupported()) {
      OptionItemView bat = new OptionItemView(getContext(), AppOptions.BATTERY_OPTIMIZATION);
      bat.hideIcon();
      bat.hideArrow();
      headerView.addView(bat);
      bat.getViewModel().setClickListener(this::openBatterySettings);
      addSeparator();
    }
  }

  /**
   * Called only for a signed-in user. The placeholder depends on nightMode and is shown directly
   * when no profile URL is stored. The provider badge is hidden first and shown again only when
   * both a Firebase user and social user info exist; the provider id is matched by prefix, and an
   * unmatched id falls back to a default badge.
   */
  private void loadProfileImage() {
    int glideRes;
    if (nightMode) {
      glideRes = R.drawable.K2;
    } else {
      glideRes = R.drawable.J2;
    }
    FirebaseAuth auth = FirebaseAuth.getInstance();
    // A null auth instance is logged and then treated as no user, which keeps the badge hidden.
    if (auth == null) LogUtils.logErrorWithThrowable("OptionView",
        "FirebaseAuth instance null", new NullPointerException("FirebaseAuth instance " +
        "null"));
    FirebaseUser user = auth == null ? null : auth.getCurrentUser();

    String imageUrl = viewModel.getProfileImageUrl();
    if (!TextUtils.isEmpty(imageUrl)) {
      // SIZE_ORIGINAL loads the image at its source size; the placeholder shows until the load
      // finishes.
      GlideApp.with(getContext()).load(imageUrl).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
          .apply(GlideOptions.getDefaultOptions()).placeholder(glideRes).into(binding.accountHeader.switchRow);
    } else {
      binding.accountHeader.switchRow.setImageResource(glideRes);
    }

    binding.accountHeader.primaryRow.setVisibility(View.GONE);
    if (user != null) {
      UserInfo userInfo = FirebaseUserUtils.getSocialUserInfo();
      if (userInfo != null) {
        int providerIconRes;
        if (userInfo.getProviderId().startsWith("facebook")) {
          providerIconRes = R.drawable.g3;
        } else if (userInfo.getProviderId().startsWith("google")) {
          providerIconRes = R.drawable.h3;
        } else if (userInfo.getProviderId().startsWith("twitter")) {
          providerIconRes = R.drawable.j3;
        } else if (userInfo.getProviderId().startsWith("password")) {
          providerIconRes = R.drawable.f3;
        } else {
          providerIconRes = R.drawable.i3;
        }
        binding.accountHeader.primaryRow.setVisibility(View.VISIBLE);
        GlideApp.with(getContext()).load(providerIconRes).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .apply(GlideOptions.getDefaultOptions()).into(binding.accountHeader.primaryRow);
      }
    }
  }


  /**
   * Inflated without a parent and colored by nightMode, so it must run after nightMode is read for
   * this refresh; if the inner view is missing the separator keeps its layout color.
   */
  private void addSeparator() {
      View separator = UIUtils.inflateLayout(getContext(), R.layout.a4, null);
      View separatorView = separator.findViewById(R.id.vr);
      if (separatorView != null) {
          UIUtils.setBackgroundColorRes(getContext(), separatorView, nightMode ? R.color.e0 : R.color.d0);
      }
    headerView.addView(separator);
  }

  /**
   * Shows the view, then rebuilds everything from current preferences and login state. nightMode
   * is read first because header rows and separators are colored while being built.
   */
  @Override
  public void refreshOptions() {
    setVisibility(View.VISIBLE);
    viewModel.preferenceManager.isAlwaysEnabled();
    nightMode = viewModel.preferenceManager.isNightMode();
    Utilities.setTenantText(getContext(), viewModel.preferenceManager.getTenant(), binding.accountHeader.actionRow, R.string.Q6);
    boolean isLoggedIn = FirebaseUserUtils.isLoggedIn();
    // The old header is emptied and removed from the list before a new one replaces the reference.
    if (headerView != null) {
      headerView.removeAllViews();
      binding.optionsList.removeHeaderView(headerView);
    }
    headerView = new LinearLayout(getContext());
    headerView.setOrientation(LinearLayout.VERTICAL);
    /* Add header items to list view */
    setupHeaderView(isLoggedIn);
    // Header and footer are attached before the new adapter is set further down.
    binding.optionsList.addHeaderView(headerView);

    if (footerView != null) {
      footerView.removeAllViews();
      binding.optionsList.removeFooterView(footerView);
    }
    footerView = new LinearLayout(getContext());
    footerView.setOrientation(LinearLayout.VERTICAL);

    addOptionItems();
    binding.optionsList.addFooterView(footerView);
    // The account toggle and its click handler exist only for a signed-in user; the handler is set
    // again on each refresh.
    if (isLoggedIn) {
      binding.accountHeader.toggleSwitch.setVisibility(View.VISIBLE);
      loadProfileImage();
      binding.accountHeader.toggleSwitch.setOnClickListener(v -> this.onAccountClick(v));
    } else {
      binding.accountHeader.toggleSwitch.setVisibility(View.GONE);
    }

      adapter = new OptionAdapter(this);
      binding.optionsList.setAdapter(adapter);

    AccessibilityUtils.markAsButton(binding.accountHeader.iconPrimary, null);
    AccessibilityUtils.markAsButton(binding.accountHeader.toggleSwitch, null);

    applyTheme();
    // Toolbar accessibility is switched off only when this view's context is a HomeActivity; other
    // hosts are left untouched.
    if (getContext() instanceof HomeActivity) {
      ((HomeActivity) getContext()).setToolbarAccessibility(false);
    }
  }

  @Override
    public int getLayoutId() {
        return R.layout.N5;
    }

  /**
   * Reached from the view model when the bus delivers a reset event; performs the same full
   * rebuild.
   */
  @Override
  public void reloadOptions() {
    refreshOptions();
  }

  /** Rebuilds the panel in its initial state, as it opens or after its data changed. */
  public void reset() {
    refreshOptions();
  }


  /**
   * Passes this view as the navigator, which is how the view model calls refreshOptions and
   * reloadOptions.
   */
  @Override
  public OptionViewModel createViewModel() {
    return new OptionViewModel(this, getContext());
  }
}
