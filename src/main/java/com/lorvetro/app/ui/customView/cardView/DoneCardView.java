/*
 * Shows a done card whose texts depend on the card's type. The constructor stores the card in the
 * view model, and inflation runs bindData to set the night or day background and text colors.
 * onTenantChanged fills the action and title texts with tenant-localized strings for four done
 * types and leaves them untouched for any other type. Colors and texts are set in separate steps,
 * so a tenant change rewrites the texts without touching the colors.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardDoneBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class DoneCardView extends CardView<CardDoneBinding, DoneCardViewModel> implements DoneCardViewNavigator {

    public DoneCardView(Card card, CardActivity activity) {
        super(activity);
        viewModel.card = card;
    }

    @Override
    public void bindData() {
        boolean isDarkTheme = viewModel.preferenceManager.isNightMode();
        binding.mRoot.setBackgroundResource(isDarkTheme ? R.color.D4 : R.color.x8);
        // Resolved once and shared by both texts, so the action and title always have the same
        // color.
        int colorRes = UIUtils.getColorOrZero(viewModel.activity, isDarkTheme ? R.color.n4 : R.color.O0);
        binding.mActionText.setTextColor(colorRes);
        binding.mTitleText.setTextColor(colorRes);
    }

    @Override
    protected void onTenantChanged(Tenant tenant) {
        switch (viewModel.card.getCardType()) {

            case DONE_UNREAD:
                Utilities.setTenantText(viewModel.activity, tenant, binding.mActionText, R.string.G);
                Utilities.setTenantText(viewModel.activity, tenant, binding.mTitleText, R.string.F);
                break;
            case DONE_BOOKMARK:
                Utilities.setTenantText(viewModel.activity, tenant, binding.mActionText, R.string.C);
                Utilities.setTenantText(viewModel.activity, tenant, binding.mTitleText, R.string.B);
                break;
            // MY_FEED_DONE and DONE_TRENDING use the same action string and differ only in the
            // title.
            case MY_FEED_DONE:
                Utilities.setTenantText(viewModel.activity, tenant, binding.mActionText, R.string.E);
                Utilities.setTenantText(viewModel.activity, tenant, binding.mTitleText, R.string.a0);
                break;
            case DONE_TRENDING:
                Utilities.setTenantText(viewModel.activity, tenant, binding.mActionText, R.string.E);
                Utilities.setTenantText(viewModel.activity, tenant, binding.mTitleText, R.string.D);
                break;
            // Any other card type keeps the text the layout already shows.
            default:
                break;
        }
    }

    @Override
    protected DoneCardViewModel createViewModel(CardActivity activity) {
        return new DoneCardViewModel(this, activity);
    }

    @Override
    protected CardDoneBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The superclass has to set binding before bindData reads it.
        super.inflateInternal(inflater, parent, attachToRoot);
        bindData();
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.c0;
    }
}
