/*
 * Shows the rate-us card, coloured by whether the user has already rated and labelled with
 * tenant-specific strings. Inflation applies the colours immediately, while onTenantChanged sets
 * the title, description and button text. The view model made by createViewModel supplies the
 * activity and preference manager that these steps read.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardRateUsBinding;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class RateUsCardView extends CardView<CardRateUsBinding, RateUsCardViewModel>
    implements RateUsCardViewNavigator {
  public RateUsCardView(CardActivity activity) {
    super(activity);
  }

  @Override
  public void bindData() {
    // Each state picks its own text colour and background: rated uses n4 and D4, unrated uses P0
    // and x8.
    boolean isRated = viewModel.preferenceManager.isRated();
    @ColorRes int textColorId = isRated ? R.color.n4 : R.color.P0;
    // The colour resource is resolved against the activity, and the same value is applied to both
    // the title and the description.
    @ColorInt int textColor = UIUtils.getColorOrZero(viewModel.activity, textColorId);

    @DrawableRes int backgroundDrawableId = isRated ? R.color.D4 : R.color.x8;
    binding.cardLayout.setBackgroundResource(backgroundDrawableId);
    binding.titleText.setTextColor(textColor);
    binding.descriptionText.setTextColor(textColor);
  }

  @Override
  public void onTenantChanged(@NonNull Tenant tenant) {
    // Each view gets its string resolved for the given tenant: d0 for the title, c0 for the
    // description and b0 for the action button.
    Utilities.setTenantText(viewModel.activity,
        tenant,
        binding.titleText,
        R.string.d0);

    Utilities.setTenantText(viewModel.activity,
        tenant,
        binding.descriptionText,
        R.string.c0);

    Utilities.setTenantText(viewModel.activity,
        tenant,
        binding.actionButton,
        R.string.b0);
  }

  @Override
  protected RateUsCardViewModel createViewModel(CardActivity activity) {
    return new RateUsCardViewModel(this, activity);
  }

  @Override
  protected CardRateUsBinding inflateInternal(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    super.inflateInternal(inflater, parent, attachToParent);
    // bindData needs the views that the base call inflates.
    bindData();
    return binding;
  }

  @Override
  public int getLayoutId() {
    return R.layout.t0;
  }
}
