/*
 * Shows a placeholder card while a news item, custom card or other card is loading, and a failure
 * message if the load failed. On inflation the binding is created first, then the failure title
 * colour is set and the shimmer animation started, and then the card's failed flag is copied into
 * the view model's observable failed flag. A tenant change rewrites the failure title and subtitle
 * texts.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardNewsLoadBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomCardLoadCard;
import com.lorvetro.app.models.cards.NewsLoadCard;
import com.lorvetro.app.models.cards.OtherCardLoadCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class NewsLoadCardView extends CardView<CardNewsLoadBinding, NewsLoadCardViewModel> implements NewsLoadCardViewNavigator {

    /**
     * Uses viewModel straight after super(activity), so it relies on the view model already
     * existing once the superclass constructor returns.
     */
    public NewsLoadCardView (Card card, CardActivity activity) {
        super(activity);
        viewModel.card = card;
    }

    @Override
    protected CardNewsLoadBinding inflateInternal(LayoutInflater inflater, ViewGroup container,
            boolean shouldAttach) {
        // The superclass call must come first because bindData and updateFailedState both read
        // binding.
        super.inflateInternal(inflater, container, shouldAttach);
        bindData();
        updateFailedState();
        return binding;
    }

    /**
     * Sets a linear mask at angle zero that restarts with no delay and repeats indefinitely, each
     * pass lasting 1000, then starts it.
     */
    private void startShimmer () {
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.setAngle(ShimmerFrameLayout.MaskAngle.CW_0);
        binding.shimmerLayout.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);
        binding.shimmerLayout.setRepeatCount(ValueAnimator.INFINITE);
        binding.shimmerLayout.setRepeatDelay(0);
        binding.shimmerLayout.setDuration(1000);
        binding.shimmerLayout.setRepeatMode(ValueAnimator.RESTART);
        binding.shimmerLayout.startShimmerAnimation();
    }

    @Override
    public void bindData () {
        binding.failureBinding.title.setTextColor(
                UIUtils.getColorOrZero(viewModel.activity, R.color.load_failed_title));
        startShimmer();
    }

    /**
     * Only the three load-card types carry a failed flag; any other card, or a null card, leaves
     * failed at false. For example, an OtherCardLoadCard with isFailed() true sets
     * viewModel.failed to true.
     */
    public void updateFailedState () {
        boolean failed=false;
        if(viewModel.card instanceof NewsLoadCard){
            failed = ((NewsLoadCard) viewModel.card).isFailed();
        }else if(viewModel.card instanceof CustomCardLoadCard){
            failed = ((CustomCardLoadCard) viewModel.card).isFailed();
        }else if(viewModel.card instanceof OtherCardLoadCard){
            failed = ((OtherCardLoadCard) viewModel.card).isFailed();

        }
        viewModel.failed.set(failed);
    }

    @Override
    public NewsLoadCardViewModel createViewModel (CardActivity activity) {
        return new NewsLoadCardViewModel(this, activity);
    }

    @Override
    public int getLayoutId () {
        return R.layout.card_news_load;
    }

    @Override
    protected void onTenantChanged (Tenant tenant) {
        // Only a NewsLoadCard gets the news-specific failure title; CustomCardLoadCard and
        // OtherCardLoadCard both get the generic card failure title.
        Utilities.setTenantText(viewModel.activity, tenant, binding.failureBinding.title,
                viewModel.card instanceof NewsLoadCard? R.string.news_load_failed : R.string.card_load_failed);
        Utilities.setTenantText(viewModel.activity, tenant, binding.failureBinding.subtitle,
                R.string.load_failed_subtitle);
    }
}
