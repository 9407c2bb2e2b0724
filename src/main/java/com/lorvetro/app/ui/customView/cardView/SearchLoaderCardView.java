/*
 * Shows a search-progress card whose look depends on the search type of its SearchLoadingCard. The
 * constructor hands the card to the view model, and inflateInternal inflates the layout and then
 * calls bindData. bindData reads night mode from the view model's preference manager to pick
 * colors, then makes exactly one of the content, error and footer layouts visible. isDismissible
 * also reads the card, so the first card of a search cannot be dismissed.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardSearchLoadingBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.SearchLoadingCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class SearchLoaderCardView
    extends CardView<CardSearchLoadingBinding, SearchLoaderCardViewModel>
    implements SearchLoaderCardViewNavigator {

  public SearchLoaderCardView(Card cardData, CardActivity activity) {
    super(activity);
    // Both bindData and isDismissible read this card, so it has to be assigned before either runs.
    // The cast throws ClassCastException if given any other Card subtype.
    viewModel.card = (SearchLoadingCard) cardData;
  }

  @Override
  public int getLayoutId() {
    return R.layout.v0;
  }

  @Override
  public void bindData() {
    boolean nightMode = viewModel.preferenceManager.isNightMode();
    switch (viewModel.card.getSearchType()) {
      case LOADING:
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.errorView.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.GONE);
        Tenant tenant = viewModel.preferenceManager.getTenant();
        // The first card of a search gets the H6 text and later cards get G6, each resolved for
        // the current tenant.
        int stringId = viewModel.card.isFirst() ? R.string.H6 : R.string.G6;
        binding.titleText.setText(Utilities.getTenantString(viewModel.activity, tenant, stringId));
        binding.titleText
            .setTextColor(UIUtils.getColorOrZero(viewModel.activity, nightMode ? R.color.n4 : R.color.P0));
        binding.titleText
            .setTextColor(UIUtils.getColorOrZero(viewModel.activity, nightMode ? R.color.x8 : R.color.q7));
        binding.contentLayout.setBackgroundResource(nightMode ? R.color.D4 : R.color.x8);
        break;
      // This branch matches every search type other than LOADING and DONE. Its position before
      // DONE does not change which case runs.
      default:
        binding.errorView.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.GONE);
        binding.errorView.showError(R.drawable.x1, R.string.V3, R.string.I6, R.string.M6);
        binding.errorView.updateBackground();
        // Retry is forwarded to the activity's retrySearch, so this card does not restart the
        // search itself.
        binding.errorView.getViewModel().setRetryListener(() -> viewModel.activity.retrySearch());
        break;
      case DONE:
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.footerLayout.setBackgroundResource(nightMode ? R.color.D4 : R.color.x8);
        binding.iconImage.setImageResource(R.drawable.w1);
        binding.captionText
            .setTextColor(UIUtils.getColorOrZero(viewModel.activity, nightMode ? R.color.m2 : R.color.l2));
        binding.subtitleText
            .setTextColor(UIUtils.getColorOrZero(viewModel.activity, nightMode ? R.color.o2 : R.color.n2));
        break;
    }
  }

  @Override
  public boolean isDismissible() {
    return !viewModel.card.isFirst();
  }

  @Override
  protected SearchLoaderCardViewModel createViewModel(CardActivity activity) {
    return new SearchLoaderCardViewModel(this, activity);
  }

  @Override
  protected CardSearchLoadingBinding inflateInternal(LayoutInflater inflater, ViewGroup group,
      boolean flag) {
    super.inflateInternal(inflater, group, flag);
    bindData();
    return binding;
  }
}
