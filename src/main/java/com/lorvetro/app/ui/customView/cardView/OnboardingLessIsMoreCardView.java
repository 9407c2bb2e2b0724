/*
 * Onboarding card that offers login: onTenantChanged fills the caption, description, action
 * button, title and clickable text with the new tenant's strings and wires the button to
 * viewModel.loginWithProvider. bindData does nothing, so those texts appear only after a tenant
 * change is delivered.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.OnboardingLessIsMoreBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class OnboardingLessIsMoreCardView extends OnboardingBaseCardView<OnboardingLessIsMoreBinding> {

    public OnboardingLessIsMoreCardView(Card customCard, CardActivity activity) {
        super(customCard, activity);

    }

    @Override
    public void bindData() {
    }

    @Override
    public void onTenantChanged(Tenant newTenant) {
        Utilities.setTenantText(viewModel.activity, newTenant,
                getBinding().captionText, R.string.H4);
        Utilities.setTenantText(viewModel.activity, newTenant,
                getBinding().descriptionText, R.string.G4);
        Utilities.setTenantText(viewModel.activity, newTenant,
                getBinding().actionButton, R.string.a7);
        Utilities.setTenantText(viewModel.activity, newTenant,
                getBinding().titleText, R.string.E4);
        Utilities.setTenantText(viewModel.activity, newTenant,
                getBinding().clickableText, R.string.F4);
        // The string passed identifies this card as the login source.
        getBinding().actionButton.setOnClickListener(v -> viewModel.loginWithProvider("Less is More Card"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.B4;
    }

    /**
     * Ending the loading state advances the HomeActivity to its next page instead of hiding an
     * indicator.
     */
    @Override
    public void hideLoading() {
        ((HomeActivity) viewModel.activity).goToNextPage();
    }

}
