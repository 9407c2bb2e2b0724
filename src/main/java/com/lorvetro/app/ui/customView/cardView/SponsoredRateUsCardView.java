/*
 * Renders the card that asks the user to rate the app. inflateInternal inflates the layout and
 * then calls bindData, which picks the background and one shared text color from night mode.
 * onTenantChanged sets the subtitle, footer, rate button and title strings for the given tenant.
 * The click handling sits in SponsoredRateUsCardViewModel.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardSponsoredRateUsBinding;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class SponsoredRateUsCardView
    extends CardView<CardSponsoredRateUsBinding, SponsoredRateUsCardViewModel>
    implements SponsoredRateUsCardViewNavigator {

  public SponsoredRateUsCardView(CardActivity activity) {
    super(activity);
  }

  @Override
  public int getLayoutId() {
    return R.layout.x0;
  }

  @Override
  public void bindData() {
    boolean nightMode = viewModel.preferenceManager.isNightMode();
    // The subtitle, footer and title all use this single color, so they always switch between
    // night and day colors together.
    int dynamicTextColor = UIUtils
        .getColorOrZero(viewModel.activity, nightMode ? R.color.n4 : R.color.P0);
    binding.cardLayout.setBackgroundResource(nightMode ? R.color.D4 : R.color.x8);
    binding.subtitleText.setTextColor(dynamicTextColor);
    binding.footerText.setTextColor(dynamicTextColor);
    binding.titleText.setTextColor(dynamicTextColor);
  }

  @Override
  public void onTenantChanged(Tenant tenant) {
    Utilities.setTenantText(viewModel.activity, tenant, binding.subtitleText, R.string.d0);
    Utilities.setTenantText(viewModel.activity, tenant, binding.footerText, R.string.c0);
    Utilities.setTenantText(viewModel.activity, tenant, binding.rateButton, R.string.b0);
    Utilities.setTenantText(viewModel.activity, tenant, binding.titleText, R.string.e0);
  }

  @Override
  protected SponsoredRateUsCardViewModel createViewModel(CardActivity activity) {
    return new SponsoredRateUsCardViewModel(this, activity);
  }

  @Override
  protected CardSponsoredRateUsBinding inflateInternal(LayoutInflater inflater, ViewGroup group,
      boolean flag) {
    super.inflateInternal(inflater, group, flag);
    bindData();
    return binding;
  }
}
