/*
 * Base class for onboarding card views with any binding type, all sharing an
 * OnboardingCardViewModel. It casts the card to OnboardingCard at construction and gives the
 * navigator callbacks empty bodies so that subclasses override only the ones they use. The
 * notification prompt check runs when the card becomes selected and when its view is destroyed
 * while it is still the activity's current card view.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.OnboardingCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.List;

public abstract class OnboardingBaseCardView<B extends ViewDataBinding> extends CardView<B, OnboardingCardViewModel> implements
        OnboardingCardViewNavigator {

    protected OnboardingCard onboardingCard;

    public OnboardingBaseCardView (Card card, CardActivity activity) {
        super(activity);
        // Throws ClassCastException if the card is not an OnboardingCard.
        onboardingCard = (OnboardingCard) card;
    }

    @Override
    protected OnboardingCardViewModel createViewModel (CardActivity activity) {
        return new OnboardingCardViewModel(this, activity);
    }

    @Override
    protected ViewDataBinding inflateInternal(LayoutInflater inflater, ViewGroup container, boolean shouldAttach) {
        super.inflateInternal(inflater, container, shouldAttach);
        return getBinding();
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Skips the prompt once another card view has become current.
        if(isCurrentNavigator())
            viewModel.maybeShowNotificationPrompt(onboardingCard);
    }

    private boolean isCurrentNavigator() {
        // A null view model counts as not current, so onDestroyView never dereferences it.
        if(viewModel == null)
            return false;
        return viewModel.activity.getCurrentCardView() == this;
    }

    /**
     * The navigator callbacks with empty bodies in this class are left for subclasses to override.
     */
    @Override
    public void showError (String message) {
        // no Impl
    }

    @Override
    public void onSaveSuccess () {
        // no Impl
    }

    @Override
    public void selectRegion (Region region) {
        // no Impl
    }

    @Override
    public void showLocationCards (List locationCards) {
        // no Impl
    }

    @Override
    public void showDistricts (List locationCards) {
        // no Impl
    }

    @Override
    public void showCards (List newsTempList) {
        // no Impl
    }

    @Override
    public void showPageAt (int pageNum) {
        // no Impl
    }

    @Override
    public void showTopicsSaved () {
        // no Impl
    }

    @Override
    public void showTagUpdateError () {
        // no Impl
    }

    @Override
    public void onTimeSpendSelected (int position) {
        // no Impl
    }

    @Override
    public void hideLoading () {
        // no Impl
    }

    @Override
    public void onSelectedChanged(boolean selected) {
        // Deselection does nothing; only becoming selected triggers the prompt check.
        if(viewModel != null && selected)
            viewModel.maybeShowNotificationPrompt(onboardingCard);
    }

    @Override
    public void navigateHome () {
        // no Impl
    }


    @Override
    public void onRetry () {
        // no Impl
    }

    @Override
    public void onTenantChanged (Tenant tenant) {
        // Only delegates; this base adds no tenant-specific text.
        super.onTenantChanged(tenant);
    }
}
