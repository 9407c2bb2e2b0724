/*
 * The generic empty-state card, whose texts depend on the card type. bindData sets the theme
 * background and one shared text color. onTenantChanged picks tenant-localized message and title
 * strings for TOSS_EMPTY, LIKED_EMPTY and EMPTY.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardEmptyBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class EmptyGenericCardView extends EmptyBaseCardView<CardEmptyBinding> {
    public EmptyGenericCardView(Card card, CardActivity activity) {
        super(card, activity);
    }

    @Override
    public void bindData() {
        boolean isDarkTheme = viewModel.preferenceManager.isNightMode();
        binding.mRoot.setBackgroundResource(isDarkTheme ? R.color.D4 : R.color.x8);
        int colorRes = UIUtils.getColorOrZero(viewModel.activity, isDarkTheme ? R.color.n4 : R.color.P0);
        binding.mMessageText.setTextColor(colorRes);
        binding.mTitleText.setTextColor(colorRes);
    }

    @Override
    protected void onTenantChanged(Tenant tenant) {
        // Reads the card type on every tenant change, so it relies on the card the base
        // constructor stored.
        switch (viewModel.card.getCardType()) {

            case TOSS_EMPTY:
                Utilities.setTenantText(viewModel.activity, tenant, binding.mMessageText, R.string.g0);
                Utilities.setTenantText(viewModel.activity, tenant, binding.mTitleText, R.string.f0);
                break;
            case LIKED_EMPTY:
                Utilities.setTenantText(viewModel.activity, tenant, binding.mMessageText, R.string.P);
                Utilities.setTenantText(viewModel.activity, tenant, binding.mTitleText, R.string.O);
                break;
            case EMPTY:
                Utilities.setTenantText(viewModel.activity, tenant, binding.mMessageText, R.string.K);
                Utilities.setTenantText(viewModel.activity, tenant, binding.mTitleText, R.string.J);
                break;
            // Any other type leaves both texts as the layout defines them.
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.d0;
    }
}
