/*
 * Carries out the onboarding login dialog's actions. It maps the card name to analytics labels,
 * logs clicks and dismissals, and starts login through AuthHelper unless a user is already signed
 * in. When the auth SDK is built, the login callback launches AuthActivity from the host
 * HomeActivity. The activity is captured only when the context is a HomeActivity. Skipping passes
 * the card type to HomeActivity.handleLoginAction.
 */
package com.lorvetro.app.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.solnotra.sdk.auth.AuthActivity;
import com.solnotra.sdk.auth.domain.AuthSDK;
import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.base.BaseDialogFragmentVM;
import com.lorvetro.app.utils.AuthHelper;
import com.lorvetro.app.utils.FirebaseUserUtils;
import com.lorvetro.app.utils.UIUtils;

import java.util.List;

public class OnboardingLoginDialogFragmentVM extends BaseDialogFragmentVM<OnboardingLoginDialogFragmentNavigator> {
    RxBus rxBus;
    AnalyticsManager analyticsManager;

    /**
     * Null unless the dialog's context is a HomeActivity. In that case skipLogin does nothing.
     */
    HomeActivity homeActivity = null;
    /**
     * Set by setCardNames and placed before provider names in click events, e.g.
     * usp_login_dialog_google.
     */
    public String cardPrefix;
    public String cardName;

    public OnboardingLoginDialogFragmentVM(OnboardingLoginDialogFragmentNavigator navigator, Context context) {
        super(navigator, context);
        if(context instanceof HomeActivity) this.homeActivity = (HomeActivity) context;
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * The login-screen view is logged before the signed-in check, so it is sent even when only the
     * already-logged-in toast appears.
     */
    private void startLogin(List providers, String screenName) {
        analyticsManager.sendLoginScreenView(providers, screenName);

        if (FirebaseUserUtils.isLoggedIn()) {
            UIUtils.showTenantToast(context, R.string.already_logged_in, Toast.LENGTH_SHORT);
        } else {
            AuthHelper.startLoginWithConfig(context, providers, null, null, null, screenName,
                () -> {
                    // AuthActivity is launched with request code 123 only when the SDK allows it,
                    // so its result arrives in HomeActivity's onActivityResult.
                    if(AuthSDK.Companion.isBuilt()){
                        Intent intent = new Intent(homeActivity, AuthActivity.class);
                        homeActivity.startActivityForResult(intent, 123);
                    }
                }, true
            );
        }
    }

    public void trackLogin(String eventNamePrefix) {
        analyticsManager.sendButtonClickedSimple(eventNamePrefix);
    }

    public void trackDismiss() {
        analyticsManager.sendUspLoginDialogClosed();
    }

    /**
     * Example: TIME_SPEND gives prefix time_spend_dialog_ and card name Time Spend Card. Any other
     * input changes neither field.
     */
    public void setCardNames(String cardNamePrefix) {
        switch (cardNamePrefix){
            case "LOGIN":
                cardPrefix ="usp_login_dialog_";
                cardName ="USP Login Card";
                break;
            case "TIME_SPEND":
                cardPrefix = "time_spend_dialog_";
                cardName ="Time Spend Card";
                break;
        }
    }

    public void loginWithProviders(List providers, String screenName) {
        this.startLogin(providers, screenName);
    }

    /**
     * When no HomeActivity was captured, both the analytics event and the handleLoginAction call
     * are skipped.
     */
    public void skipLogin(String cardType) {
        if (homeActivity != null) {
            analyticsManager.sendLoginSkipped(cardType);
            homeActivity.handleLoginAction(cardType);
        }
    }
}
