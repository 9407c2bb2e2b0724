/*
 * Shows the onboarding language picker: a wrapping flexbox list of every Tenant value, a continue
 * button, a collapsing header and an optional login footer, with colours and logo chosen by night
 * mode. The constructor injects dependencies and, if no language has been chosen yet, calls
 * viewModel.findSelectedLanguage; bindData, run from inflateInternal, later applies
 * viewModel.selectedLanguage through applyTenantSelection when it names a Tenant. Adapter taps go
 * through onLanguageSelected to selectLanguage, which reports analytics, stores the tenant in the
 * view model and preferences, refreshes the list and opens settings on the HomeActivity the
 * activity is cast to. Each selection change of the card runs navigateNext, which decides whether
 * paging past this card is allowed.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.databinding.OnboardingLanguageBinding;
import com.lorvetro.app.models.ButtonAnalyticsData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingCardData;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.OnboardingLanguageFeedback;
import com.lorvetro.app.ui.adapters.OnboardingLanguageAdapter;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import javax.inject.Inject;

public class OnboardingLanguageCardView extends OnboardingBaseCardView<OnboardingLanguageBinding>
        implements OnboardingLanguageAdapter.LanguageSelectListener {

    /**
     * Holds every Tenant value in declaration order; bindData creates it only on the first bind
     * and reuses it afterwards.
     */
    public OnboardingLanguageAdapter languageAdapter;
    /**
     * Filled by the inject call in the constructor; bindData reads night mode from this field,
     * while the other methods go through viewModel.preferenceManager.
     */
    @Inject
    PreferenceManager preferenceManager;

    public OnboardingLanguageCardView(Card customCard, CardActivity activity) {
        super(customCard, activity);
        // Must run before bindData, which dereferences the injected preferenceManager.
        InShortsApp.getInstance().getAppComponent().inject(this);
        // The lookup runs only while no onboarding language is stored; bindData later applies
        // viewModel.selectedLanguage if it is set.
        if (!viewModel.preferenceManager.isOnboardingLanguageSelected()) {
            viewModel.findSelectedLanguage();
        }
    }

    /**
     * The login footer shows only when a LANGUAGE card config exists and has login enabled, and
     * only then is the continue event tracked; a missing config hides the footer.
     */
    private void updateLoginVisibility() {
        OnboardingCardData onboardingCard = viewModel.getOnboardingCardData("LANGUAGE");
        if (onboardingCard == null) {
            binding.footerText.setVisibility(View.GONE);
        } else {
            if (onboardingCard.getLoginEnabled()) {
                binding.footerText.setVisibility(View.VISIBLE);
                viewModel.trackContinue();
            } else {
                binding.footerText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies a language the view model found rather than one the user tapped: analytics get false
     * where selectLanguage passes true, and there is no early return for an already chosen tenant.
     */
    private void applyTenantSelection(Tenant tenant) {
        viewModel.analyticsManager.sendOnboardingLanguageSelected(tenant, false, "card");
        viewModel.preferenceManager.setOnboardingLanguageSelected(true);
        viewModel.setTenant(tenant);
        languageAdapter.notifyDataSetChanged();
        viewModel.preferenceManager.setTenant(tenant);
        ((HomeActivity) viewModel.activity).openSettings();
        // The button text is read back from preferences, so this has to follow
        // preferenceManager.setTenant.
        setContinueButtonText();
        viewModel.trackLanguageCard();
    }

    private void setContinueButtonText() {
        Utilities.setTenantText(binding.getRoot().getContext(), viewModel.preferenceManager.getTenant(),
                binding.continueButton, R.string.D4);
    }

    @Override
    public void onSelectedChanged(boolean selected) {
        super.onSelectedChanged(selected);
        navigateNext();
    }

    @Override
    public void bindData() {
        // Building the adapter once keeps rebinding from replacing the adapter the list already
        // holds.
        if (languageAdapter == null) {
            languageAdapter = new OnboardingLanguageAdapter(Tenant.values(), this);
        }

        OnboardingLanguageCardView cardView = this;
        // Night mode selects the background colour, title colour and logo drawable in the three
        // lines here.
        binding.rootContainer.setBackgroundColor(binding.getRoot().getContext().getColor(preferenceManager.isNightMode() ? R.color.w : R.color.x8));
        UIUtils.setTextColorResFromView(binding.titleText, preferenceManager.isNightMode() ? R.color.O4 : R.color.P4);
        binding.logoImage.setImageResource(preferenceManager.isNightMode() ? R.drawable.a3 : R.drawable.b3);
        binding.languageList.setHasFixedSize(true);
        FlexboxLayoutManager manager =
                new FlexboxLayoutManager(viewModel.getContext(),
                        FlexDirection.ROW, FlexWrap.WRAP);
        manager.setJustifyContent(2);
        binding.languageList.setLayoutManager(manager);
        binding.languageList.setAdapter(languageAdapter);
        // Scroll so that the currently selected language is visible
        binding.languageList.post(() -> {
            // English needs no scroll. The child at the tenant's ordinal is used because the
            // adapter was built from Tenant.values(), so positions follow enum order; the checks
            // cover a binding gone before the post runs and a child not yet laid out. The target
            // is the list's top plus the child's top.
            if (cardView.viewModel.preferenceManager.getTenant() != Tenant.ENGLISH) {
                if (cardView.binding != null && cardView.binding.languageList != null && cardView.binding.languageList.getChildAt(cardView.viewModel.preferenceManager.getTenant().ordinal()) != null) {
                    float y = cardView.binding.languageList.getY() + cardView.binding.languageList.getChildAt(cardView.viewModel.preferenceManager.getTenant().ordinal()).getY();
                    cardView.binding.scrollView.smoothScrollTo(0, (int) y);
                }
            }
        });
        setContinueButtonText();
        // Logs a "continue" button click sourced to this card, then moves the activity to the next
        // card.
        binding.continueButton.setOnClickListener(view -> {
            ButtonAnalyticsData data = new ButtonAnalyticsData();
            data.setButtonType("CONTINUE".toLowerCase());
            data.setSource("Onboarding Language Card");
            cardView.viewModel.analyticsManager.sendButtonClickedFromData(data);
            cardView.viewModel.activity.moveToNextCard();
        });

        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Past 210dp of collapse, e.g. an offset of -250dp, the subtitle shows and the toolbar
            // gets 4dp elevation; otherwise the subtitle hides and the toolbar goes transparent
            // and flat.
            if ((-verticalOffset) > Utilities.dpIntToPx(210)) {
                cardView.binding.subtitleText.setVisibility(View.VISIBLE);
                cardView.binding.toolbar.setElevation(Utilities.dpToPx(4.0f));
            } else {
                cardView.binding.subtitleText.setVisibility(View.GONE);
                cardView.binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
                cardView.binding.toolbar.setElevation(0f);
            }
        });

        binding.languageList.setOnTouchListener((v, event) -> {
            // Stops parents from intercepting this gesture so the list scrolls instead of the
            // surrounding container; returning false still lets the list handle the event.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        // The feedback button row disappears once feedback has been given.
        if (viewModel.preferenceManager.isOnboardingLanguageFeedbackGiven()) {
            binding.buttonRow.setVisibility(View.GONE);
        } else {
            binding.buttonRow.setVisibility(View.VISIBLE);
        }

        if (viewModel.selectedLanguage != null) {
            // fromEnumName can yield null for an unknown name, and only a matched tenant is
            // applied.
            Tenant tenant = Tenant.fromEnumName(viewModel.selectedLanguage);
            if (tenant != null) {
                applyTenantSelection(tenant);
            }
        }
    }

    @Override
    public void onTenantChanged(Tenant newTenant) {
        // Ignored until an onboarding language is stored; the footer click handler is set only for
        // English, and other tenants leave the footer untouched.
        if (viewModel.preferenceManager.isOnboardingLanguageSelected()) {
            viewModel.setTenant(newTenant);
            if (newTenant == Tenant.ENGLISH) {
                updateLoginVisibility();

                OnboardingLanguageCardView cardView = this;
                binding.footerText.setOnClickListener(v -> {
                    ButtonAnalyticsData data = new ButtonAnalyticsData();
                    data.setButtonType("Login");
                    data.setSource("Onboarding Language Card");
                    cardView.viewModel.analyticsManager.sendButtonClickedFromData(data);
                    cardView.openLogin();
                });
            }
        }
    }

    @Override
    public void onLanguageSelected(Tenant tenant) {
        selectLanguage(tenant);
    }

    @Override
    protected OnboardingLanguageBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The base inflation has to come first so that binding is set before bindData uses it.
        super.inflateInternal(inflater, parent, attachToParent);
        bindData();
        return binding;
    }

    public void selectLanguage(Tenant tenant) {
        Tenant oldTenant = viewModel.preferenceManager.getTenant();
        // Reselecting the already chosen tenant returns early, so analytics, the settings call and
        // tracking are not repeated.
        if (viewModel.tenantChosen && oldTenant == tenant) {
            return;
        }

        viewModel.analyticsManager.sendOnboardingLanguageSelected(tenant, true, "card");

        languageAdapter.notifyDataSetChanged();
        viewModel.setTenant(tenant);
        viewModel.preferenceManager.setTenant(tenant);
        viewModel.preferenceManager.setOnboardingLanguageSelected(true);
        ((HomeActivity) viewModel.activity).openSettings();
        setContinueButtonText();
        viewModel.trackLanguageCard();
    }

    public void openLogin() {
        viewModel.onLanguageLogin();
    }

    public void navigateNext() {
        // Only the card currently on screen controls paging; the local declared next shadows the
        // onboardingCard field this check compares.
        if (viewModel.activity.getCurrentCard() != onboardingCard) {
            return;
        }
        OnboardingCardData onboardingCard = viewModel.getOnboardingCardData("LANGUAGE");
        // && binds tighter than ||, so paging is enabled either when a LANGUAGE config allows
        // skipping or whenever a tenant has been chosen, even with no config.
        if (onboardingCard != null && onboardingCard.getSkipEnabled() || getViewModel().tenantChosen) {
            ((HomeActivity) viewModel.activity).enablePaging();
        } else {
            ((HomeActivity) viewModel.activity).disablePaging();
        }
    }

    @Override
    public void setContinueVisibility(int visibility) {
        // The continue button and header share one visibility, and the call is a no-op before
        // inflation.
        if (binding != null) {
            binding.continueButton.setVisibility(visibility);
            binding.headerLayout.setVisibility(visibility);
        }
    }

    @Override
    public void onRetry() {
        viewModel.analyticsManager.sendOnboardingLanguageFeedbackClicked();
        Intent intent = new Intent(viewModel.activity, OnboardingLanguageFeedback.class);
        // Opens the feedback screen for a result under that screen's own request code.
        viewModel.activity.startActivityForResult(intent, OnboardingLanguageFeedback.REQUEST_CODE);
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return R.layout.A4;
    }
}
