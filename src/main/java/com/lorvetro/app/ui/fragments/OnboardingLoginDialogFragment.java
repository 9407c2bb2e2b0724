/*
 * Shows a full-screen login prompt during onboarding. newInstance stores a parent card name.
 * onViewCreated gives that name to the view model to pick analytics labels, and the skip button
 * later passes it on. Taps on the background or the close button cancel the dialog, which reaches
 * onCancel and logs a dismiss. Taps inside the content are absorbed. The Google and Facebook
 * buttons each start a one-provider login with screen name Onboarding and log a click named from
 * the card prefix.
 */
package com.lorvetro.app.ui.fragments;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.FragmentOnboardingLoginDialogBinding;
import com.lorvetro.app.ui.base.BaseDialogFragment;
import com.lorvetro.app.utils.AuthHelper;

import java.util.Collections;

public class OnboardingLoginDialogFragment extends BaseDialogFragment<FragmentOnboardingLoginDialogBinding, OnboardingLoginDialogFragmentVM>
                                        implements OnboardingLoginDialogFragmentNavigator {

    /**
     * setCardNames maps only LOGIN and TIME_SPEND to labels.
     */
    public static OnboardingLoginDialogFragment newInstance(String parentCardName) {
        OnboardingLoginDialogFragment dialog = new OnboardingLoginDialogFragment();
        Bundle args = new Bundle();
        args.putString("LOGIN_DIALOG_PARENT_CARD_NAME", parentCardName);
        dialog.setArguments(args);
        return dialog;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_onboarding_login_dialog;
    }

    @Override
    public OnboardingLoginDialogFragmentVM createViewModel() {
        return new OnboardingLoginDialogFragmentVM(this, getContext());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs for cancel() but not for dismiss(), so the skip path sends no dismiss event.
        viewModel.trackDismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size and background are set in onStart, once the dialog window exists, so the root
        // view fills the screen and receives the outside taps that cancel the dialog.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // With no dialog, no listeners are attached, because the cancel handlers reach it through
        // getDialog().
        if (getDialog() == null) return;

        OnboardingLoginDialogFragment fragment = this;

        // cancel() is used rather than dismiss() so that onCancel runs and logs the dismissal.
        binding.getRoot().setOnClickListener(clickedView -> {
            fragment.getDialog().cancel();
        });
        binding.closeButton.setOnClickListener(clickedView -> {
            fragment.getDialog().cancel();
        });
        // An empty listener consumes taps on the content, so they never reach the root view's
        // cancel handler.
        binding.contentContainer.setOnClickListener(clickedView -> {
            //Do nothing on click of content
        });
       // Must run before a login button is tapped, because the click events read cardPrefix.
       fragment.viewModel.setCardNames(fragment.requireArguments().getString("LOGIN_DIALOG_PARENT_CARD_NAME",""));

        binding.googleLoginButton.setOnClickListener(clickedView -> {
            fragment.viewModel.loginWithProviders(
               Collections.singletonList(AuthHelper.googleOption),
               "Onboarding");
            fragment.viewModel.trackLogin(fragment.viewModel.cardPrefix + "google");
         });

         binding.facebookLoginButton.setOnClickListener(clickedView -> {
            fragment.viewModel.loginWithProviders(Collections.singletonList(AuthHelper.facebookOption),
               "Onboarding");
            fragment.viewModel.trackLogin(fragment.viewModel.cardPrefix+ "facebook");
         });

         // The skip button dismisses first, then passes the raw argument, not the mapped card
         // name, to analytics and HomeActivity.
         binding.skipButton.setOnClickListener(clickedView -> {
           fragment.dismiss();
           fragment.viewModel.skipLogin(fragment.requireArguments().getString("LOGIN_DIALOG_PARENT_CARD_NAME",""));
         });
    }
}
