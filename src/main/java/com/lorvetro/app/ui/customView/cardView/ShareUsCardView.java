/*
 * Renders the card that asks the user to share the app. inflateInternal inflates the layout and
 * calls bindData, which sets only the background and text colors from night mode. onTenantChanged
 * fills the title, subtitle and share button with tenant-specific strings, and the click actions
 * live in ShareUsCardViewModel.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardShareUsBinding;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class ShareUsCardView
    extends CardView<CardShareUsBinding, ShareUsCardViewModel>
    implements ShareUsCardViewNavigator {

  public ShareUsCardView(CardActivity activity) {
    super(activity);
  }

  @Override
  public int getLayoutId() {
    return R.layout.w0;
  }

  @Override
  public void bindData() {
    boolean nightMode = viewModel.preferenceManager.isNightMode();
    // One color value serves both the title and the subtitle, so changing it affects both lines of
    // text.
    int dynamicTextColor = UIUtils
        .getColorOrZero(viewModel.activity, nightMode ? R.color.n4 : R.color.P0);
    binding.cardLayout.setBackgroundResource(nightMode ? R.color.D4 : R.color.x8);
    binding.titleText.setTextColor(dynamicTextColor);
    binding.subtitleText.setTextColor(dynamicTextColor);
  }

  @Override
  protected void onTenantChanged(Tenant tenant) {
    Utilities.setTenantText(viewModel.activity, tenant, binding.titleText, R.string.C8);
    Utilities.setTenantText(viewModel.activity, tenant, binding.subtitleText, R.string.z8);

    Utilities.setTenantText(viewModel.activity, tenant, binding.shareButton, R.string.z);
  }

  @Override
  protected ShareUsCardViewModel createViewModel(CardActivity activity) {
    return new ShareUsCardViewModel(this, activity);
  }

  @Override
  protected CardShareUsBinding inflateInternal(LayoutInflater inflater, ViewGroup group,
      boolean flag) {
    super.inflateInternal(inflater, group, flag);
    bindData();
    return binding;
  }
}
