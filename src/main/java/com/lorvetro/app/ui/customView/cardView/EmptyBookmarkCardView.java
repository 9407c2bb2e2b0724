/*
 * The empty-state card for bookmarks. bindData sets the night or day background and one shared
 * color for the message and title texts. onTenantChanged fills both texts with tenant-localized
 * strings, whatever the card type.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardEmptyBookmarksBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class EmptyBookmarkCardView extends EmptyBaseCardView<CardEmptyBookmarksBinding> {
    public EmptyBookmarkCardView(Card card, CardActivity activity) {
        super(card, activity);
    }

    @Override
    public void bindData() {
        boolean isDarkTheme = viewModel.preferenceManager.isNightMode();
        binding.mRoot.setBackgroundResource(isDarkTheme ? R.color.D4 : R.color.x8);
        // Uses the same color pair as the generic empty card, so the two empty states look alike
        // in both themes.
        int colorRes = UIUtils.getColorOrZero(viewModel.activity, isDarkTheme ? R.color.n4 : R.color.P0);
        binding.mMessageText.setTextColor(colorRes);
        binding.mTitleText.setTextColor(colorRes);
    }

    @Override
    protected void onTenantChanged(Tenant tenant) {
        Utilities.setTenantText(viewModel.activity, tenant, binding.mMessageText, R.string.I);
        Utilities.setTenantText(viewModel.activity, tenant, binding.mTitleText, R.string.H);
    }

    @Override
    public int getLayoutId() {
        return R.layout.e0;
    }
}
