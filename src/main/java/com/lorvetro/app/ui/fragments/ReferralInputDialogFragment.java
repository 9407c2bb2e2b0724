/*
 * Shows a dialog that takes a referral code, sends it to the server, and switches its own views
 * between input, loading, error and success states. Callers use showDialog or newInstance, which
 * attach an OnServerResponseListener; it gets onSuccess when a code is accepted and onFailure
 * whenever an error state is shown. Submitting hides the input, shows the progress layout, sets
 * isVerifying and turns off outside-touch cancelling, so neither the back key nor a tap outside
 * closes the dialog while verifying. If no device id is stored, the device is registered first and
 * the code is sent only when that succeeds. Every method and callback first asks
 * HanselCrashReporter for a patch, and when one exists it runs that patch instead of its own body.
 */
package com.lorvetro.app.ui.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.interfaces.OnServerResponseListener;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.network.models.refferral.ApplyReferralResponse;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.utils.KeyboardUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lifecycle fixes the order of use: onCreate injects the managers and reads the tenant, and
 * onCreateView binds the views and calls setupViews. So the bound views and injected fields are
 * only usable from onCreateView onward.
 */
@HanselInclude
public class ReferralInputDialogFragment extends DialogFragment {

    @BindView
    TextInputLayout textInputReferralCode;
    @BindView
    EditText edtReferralCode;
    @BindView
    TextView txtTitle;
    @BindView
    TextView txtBody;
    @BindView
    TextView txtPositiveButton;
    @BindView
    TextView txtNegativeButton;
    /**
     * This is the only view left visible while a code is being verified; submitReferralCode shows
     * it and each result state hides it again.
     */
    @BindView
    View layoutLoadingProgress;
    /**
     * This container holds both text buttons. Hiding it during verification takes away the cancel
     * and submit actions until a result arrives.
     */
    @BindView
    View btnContainer;
    /**
     * Its text is set from tenant strings in every state, but no method here changes its
     * visibility.
     */
    @BindView
    TextView txtVerificationOngoing;

    @Inject
    DataManager dataManager;

    @Inject
    PreferenceManager preferenceManager;

    @Inject
    AnalyticsManager analyticsManager;

    /**
     * This is set by casting getActivity() in onCreateView, so hosting this fragment in any
     * activity other than HomeActivity throws ClassCastException there.
     */
    private HomeActivity homeActivity;

    private Unbinder unbinder;
    private View rootView;

    /**
     * It is read once in onCreate and passed to every Utilities.getTenantString call, so all
     * dialog text follows the tenant stored in preferences at creation time.
     */
    private Tenant tenant;

    /**
     * It is true from a non-empty submit until onResponse or onFailure of the referral call. The
     * back-key listener reads it to decide whether to dismiss.
     */
    private boolean isVerifying;

    /**
     * It is held only in this field, not in the fragment's arguments, and each use is guarded by a
     * null check.
     */
    private OnServerResponseListener serverResponseListener;

    /**
     * It logs the cancel event and then goes through the dismiss override, which also hides the
     * keyboard.
     */
    @OnClick
    public void cancelClicked(View view) {
        // When getPatch returns a patch for this method, patch.apply runs with this fragment as
        // target and the view as argument, and the normal body is skipped. The same check heads
        // each method below, keyed by a name string plus the parameter types.
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "cancelClicked", View.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                    .toPatchJoinPoint());
        } else {
            analyticsManager.logReferralCancelClicked();
            dismiss();
        }
    }

    /**
     * This static entry point builds the fragment through newInstance and shows it on the given
     * FragmentManager.
     */
    public static void showDialog(FragmentManager fragmentManager, OnServerResponseListener
            serverResponseListener) {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "a", FragmentManager.class,
                OnServerResponseListener.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ReferralInputDialogFragment.class)
                    .setArguments(new Object[]{fragmentManager, serverResponseListener}).toPatchJoinPoint());
        } else {
            // The class's simple name is used as the fragment tag, so a caller can find the shown
            // instance by that tag.
            newInstance(serverResponseListener).show(fragmentManager, ReferralInputDialogFragment
                    .class.getSimpleName());
        }
    }

    /**
     * It creates the fragment and attaches the listener through the setter, not through a Bundle.
     */
    public static ReferralInputDialogFragment newInstance(OnServerResponseListener
            serverResponseListener) {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "a",
                OnServerResponseListener.class);
        ReferralInputDialogFragment fragment;
        if (patch != null) {
            // Whatever the patch returns is cast to this class, so a patch that returns another
            // type throws ClassCastException here.
            fragment = (ReferralInputDialogFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ReferralInputDialogFragment.class).setArguments(new Object[]{serverResponseListener})
                    .toPatchJoinPoint());
        } else {
            fragment = new ReferralInputDialogFragment();
            fragment.setServerResponseListener(serverResponseListener);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "onCreate", Bundle.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                    .toPatchJoinPoint());
        } else {
            // super.onCreate runs first. Then injection must come before the analytics call and
            // the tenant read, because analyticsManager and preferenceManager are null until
            // inject fills them.
            super.onCreate(savedInstanceState);
            InShortsApp.getInstance().getApplicationComponent().inject(this);
            analyticsManager.logReferralDialogShown();
            // The tenant is read here so that setupViews, called later from onCreateView, has it
            // ready for every string lookup.
            tenant = preferenceManager.getTenant();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "onCreateDialog", Bundle.class);
        Dialog dialog;
        if (patch != null) {
            dialog = (Dialog) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
        } else {
            // requestFeature is only accepted before content is added to the window, which is why
            // the title bar is removed right after the dialog is built and before the fragment's
            // view is attached.
            dialog = super.onCreateDialog(savedInstanceState);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "onStart", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onStart();
            Dialog dialog = getDialog();

            // getDialog() can return null when the fragment is not shown as a dialog, and then the
            // window sizing is skipped.
            if (dialog != null) {
                // The margin is 32 density-independent pixels turned into real pixels. For
                // example, at density 2.0 and a 1080-pixel screen, the margin is 64.0 and the
                // width is 1016, so the dialog leaves 32 pixels on each side.
                float margin = 32.0F * InShortsApp.getDensity();
                int width = (int) (InShortsApp.getScreenWidth() - margin);

                // The width is fixed from the screen while the height wraps the content, so the
                // dialog grows or shrinks as states show or hide views.
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(UIUtils.getDrawable(getActivity(), R.drawable
                        .rounded_corner_card));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "onCreateView",
                LayoutInflater.class, ViewGroup.class, Bundle.class);
        View view;
        if (patch != null) {
            view = (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        } else {
            // attachToRoot is false because DialogFragment places the returned view into the
            // dialog itself.
            rootView = inflater.inflate(R.layout.referral_input_dialog_fragment, container, false);
            homeActivity = (HomeActivity) getActivity();

            // Binding has to happen before setupViews, which touches every bound view. The
            // returned Unbinder is kept so onDestroyView can release the bindings.
            unbinder = ButterKnife.bind(this, rootView);

            setupViews();
            view = rootView;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "onDestroyView", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onDestroyView();
            // After unbind, the bound view fields are no longer valid, so nothing may touch them
            // once the view is destroyed.
            unbinder.unbind();
        }
    }

    private void setupViews() {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "c", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // This makes the root view able to hold focus even in touch mode, so the key listener set
        // next can receive key events.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // getClass() here is the anonymous listener's class, not the fragment's, so
                // patches for this callback are looked up under that inner class. The same holds
                // for each anonymous callback below.
                Patch patch = HanselCrashReporter.getPatch(getClass(), "onKey", View.class,
                        int.class, KeyEvent.class);
                if (patch != null) {
                    return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{v, keyCode, event})
                            .toPatchJoinPoint()));
                }
                // Back is consumed; the dialog only closes when no verification is running
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() ==
                        KeyEvent.ACTION_UP) {
                    if (!isVerifying) {
                        dismiss();
                    }
                    // Returning true consumes the back release even when the dialog stays open, so
                    // the default back handling does not close it during verification.
                    return true;
                }
                // Every other key, and the back key's down event, is left to the default handling.
                return false;
            }
        });

        // Each visible string comes from Utilities.getTenantString, with the stored tenant and a
        // resource id, instead of a direct resource lookup.
        txtTitle.setText(Utilities.getTenantString(getActivity(), tenant, R.string.enter_referral_code_title));
        txtBody.setText(Utilities.getTenantString(getActivity(), tenant, R.string.enter_referral_code_body));
        txtPositiveButton.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .enter_referral_code_positive_btn));

        txtNegativeButton.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .enter_referral_code_negative_btn));

        textInputReferralCode.setHint(Utilities.getTenantString(getActivity(), tenant, R.string
                .edt_referral_code_input_hint));

        txtVerificationOngoing.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .referral_verification_ongoing));

        // The input gets focus and the keyboard opens so the user can type at once.
        textInputReferralCode.requestFocus();
        KeyboardUtils.showKeyboard(getActivity(), edtReferralCode);

        // The positive button starts out bound to submitReferralCode. showSuccessState later
        // replaces this listener, while the error states keep it so the user can retry.
        txtPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Patch patch = HanselCrashReporter.getPatch(getClass(), "onClick",
                        View.class);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                } else {
                    submitReferralCode();
                }
            }
        });
    }

    /**
     * TextUtils.isEmpty is true only for null or zero-length text, so a code made only of spaces
     * still counts as non-empty and is sent. Empty input takes the else branch and shows an inline
     * error without contacting the server.
     */
    private void submitReferralCode() {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "d", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else if (!TextUtils.isEmpty(edtReferralCode.getText())) {
            // This is the non-empty path: it logs the submit, closes the keyboard, and switches
            // the dialog to its loading layout.
            analyticsManager.logReferralSubmitted();
            KeyboardUtils.hideKeyboard(getActivity(), edtReferralCode);
            // Every input, title and button view is hidden so only the progress layout shows. Any
            // earlier inline error is cleared so it does not come back with the next state.
            txtTitle.setVisibility(View.GONE);
            txtBody.setVisibility(View.GONE);
            edtReferralCode.setVisibility(View.GONE);
            btnContainer.setVisibility(View.GONE);
            textInputReferralCode.setVisibility(View.GONE);
            textInputReferralCode.setError(null);
            layoutLoadingProgress.setVisibility(View.VISIBLE);
            // These two settings together block closing the dialog during the request: isVerifying
            // stops the back key, and setCanceledOnTouchOutside(false) stops taps outside.
            isVerifying = true;
            getDialog().setCanceledOnTouchOutside(false);

            // Without a device id the device is registered before the code is sent
            if (!TextUtils.isEmpty(preferenceManager.getDeviceId())) {
                // A device id is already stored, so the code can be sent straight away.
                sendReferralToServer();
            } else {
                // With no stored device id, the device is registered first, and the code is sent
                // only from that registration's success callback.
                registerDeviceAndVerify();
            }
        } else {
            // For empty input, the error text appears on the TextInputLayout, and outside-touch
            // cancelling and the back key are enabled again.
            textInputReferralCode.setError(Utilities.getTenantString(getActivity(), tenant, R.string
                    .edt_referral_code_input_error));
            getDialog().setCanceledOnTouchOutside(true);
            isVerifying = false;
        }
    }

    private void sendReferralToServer() {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "e", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The code is read from the EditText when the request is made. The field is hidden by then
        // but still holds the typed text. The call is enqueued, so this method returns before any
        // result.
        dataManager.applyReferralCode(edtReferralCode.getText().toString()).enqueue(new Callback<ApplyReferralResponse>() {
            @Override
            public void onResponse(Call<ApplyReferralResponse> call, Response<ApplyReferralResponse> response) {
                Patch patch = HanselCrashReporter.getPatch(getClass(), "a", Call.class,
                        Response.class);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
                    return;
                }
                // Dismissal is re-enabled before any branching, so after any reply the dialog can
                // again be closed by the back key or a tap outside.
                getDialog().setCanceledOnTouchOutside(true);
                isVerifying = false;
                // Outcomes run as follows. A null response, or false from b(), shows the error
                // state. A null body from c() also shows the error state. A success flag stores
                // the referral as applied and shows success. The failure codes INVALID,
                // SERVER_ERROR and ALREADY_APPLIED each show the error state.
                if (response != null && response.b()) {
                    ApplyReferralResponse applyReferralResponse = response.c();
                    if (applyReferralResponse != null) {
                        if (applyReferralResponse.isSuccess()) {
                            // The applied flag is saved before the success view is shown and
                            // before the listener hears onSuccess.
                            preferenceManager.setReferralApplied(true);
                            showSuccessState();
                        } else if ("INVALID".equals(applyReferralResponse.getFailureCode())) {
                            showErrorState();
                        } else if ("SERVER_ERROR".equals(applyReferralResponse.getFailureCode())) {
                            showErrorState();
                        } else if ("ALREADY_APPLIED".equals(applyReferralResponse.getFailureCode())) {
                            showErrorState();
                        }
                    } else {
                        showErrorState();
                    }
                } else {
                    showErrorState();
                }
            }

            @Override
            public void onFailure(Call<ApplyReferralResponse> call, Throwable t) {
                Patch patch = HanselCrashReporter.getPatch(getClass(), "a", Call.class,
                        Throwable.class);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
                    return;
                }
                // A transport failure also re-enables dismissal, but it shows the server-error
                // texts instead of the invalid-code texts.
                getDialog().setCanceledOnTouchOutside(true);
                isVerifying = false;
                showServerErrorState();
            }
        });
    }

    private void registerDeviceAndVerify() {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "f", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Registration runs through DataManager with its own listener, separate from the caller's
        // serverResponseListener field.
        dataManager.registerDevice(new com.lorvetro.app.interfaces.OnServerResponseListener() {
            @Override
            public void onSuccess() {
                Patch patch = HanselCrashReporter.getPatch(getClass(), "a", null);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                } else {
                    // Registration succeeded, so the code typed before submitting is now sent.
                    sendReferralToServer();
                }
            }

            @Override
            public void onFailure() {
                Patch patch = HanselCrashReporter.getPatch(getClass(), "b", null);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                } else {
                    // A failed registration shows the server-error state without ever sending the
                    // code.
                    showServerErrorState();
                }
            }
        });
    }

    /**
     * It puts the dialog back into input mode with the error title and body, so the user can
     * correct the code and submit again with the same button.
     */
    void showErrorState() {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Both error states log the same failure event, so analytics does not tell an invalid code
        // apart from a server failure.
        analyticsManager.logReferralFailed();

        // These visibility changes undo the ones made in submitReferralCode, and they also hide
        // the progress layout.
        txtTitle.setVisibility(View.VISIBLE);
        txtBody.setVisibility(View.VISIBLE);
        edtReferralCode.setVisibility(View.VISIBLE);
        btnContainer.setVisibility(View.VISIBLE);
        textInputReferralCode.setVisibility(View.VISIBLE);
        textInputReferralCode.setError(null);
        layoutLoadingProgress.setVisibility(View.GONE);

        // Only the title and body differ from setupViews. The button labels, hint and verification
        // text are set again to the same values.
        txtTitle.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .enter_referral_code_error_title));
        txtBody.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .enter_referral_code_error_body));
        txtPositiveButton.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .enter_referral_code_positive_btn));

        txtNegativeButton.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .enter_referral_code_negative_btn));

        textInputReferralCode.setHint(Utilities.getTenantString(getActivity(), tenant, R.string
                .edt_referral_code_input_hint));

        txtVerificationOngoing.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .referral_verification_ongoing));

        // Focus and the keyboard come back so a retry needs no extra tap. The positive button
        // still runs submitReferralCode from setupViews.
        textInputReferralCode.requestFocus();
        KeyboardUtils.showKeyboard(getActivity(), edtReferralCode);

        // The listener hears onFailure each time this state is shown, so one dialog session can
        // report several failures when the user retries.
        if (serverResponseListener != null) {
            serverResponseListener.onFailure();
        }
    }

    /**
     * It matches showErrorState apart from the title and body strings. It is reached from a failed
     * referral request and from a failed device registration.
     */
    void showServerErrorState() {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "b", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        analyticsManager.logReferralFailed();

        txtTitle.setVisibility(View.VISIBLE);
        txtBody.setVisibility(View.VISIBLE);
        edtReferralCode.setVisibility(View.VISIBLE);
        btnContainer.setVisibility(View.VISIBLE);
        textInputReferralCode.setVisibility(View.VISIBLE);
        textInputReferralCode.setError(null);
        layoutLoadingProgress.setVisibility(View.GONE);

        txtTitle.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .enter_referral_code_server_error_title));
        txtBody.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .enter_referral_code_server_error_body));
        txtPositiveButton.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .enter_referral_code_positive_btn));

        txtNegativeButton.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .enter_referral_code_negative_btn));

        textInputReferralCode.setHint(Utilities.getTenantString(getActivity(), tenant, R.string
                .edt_referral_code_input_hint));

        txtVerificationOngoing.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .referral_verification_ongoing));

        textInputReferralCode.requestFocus();
        KeyboardUtils.showKeyboard(getActivity(), edtReferralCode);

        if (serverResponseListener != null) {
            serverResponseListener.onFailure();
        }
    }


    /**
     * It ends the flow: the input is hidden, only the positive button remains as an OK action, and
     * the caller is notified of success.
     */
    private void showSuccessState() {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "g", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        txtTitle.setVisibility(View.VISIBLE);
        txtBody.setVisibility(View.VISIBLE);
        // The negative button is hidden while btnContainer stays visible, so the container shows
        // just the positive button, relabelled with the ok string.
        edtReferralCode.setVisibility(View.GONE);
        txtNegativeButton.setVisibility(View.GONE);
        textInputReferralCode.setVisibility(View.GONE);
        btnContainer.setVisibility(View.VISIBLE);
        textInputReferralCode.setVisibility(View.GONE);
        textInputReferralCode.setError(null);
        layoutLoadingProgress.setVisibility(View.GONE);

        txtTitle.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .enter_referral_code_success_title));
        txtBody.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .enter_referral_code_success_body));
        txtPositiveButton.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .ok));

        txtNegativeButton.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .enter_referral_code_negative_btn));

        textInputReferralCode.setHint(Utilities.getTenantString(getActivity(), tenant, R.string
                .edt_referral_code_input_hint));

        txtVerificationOngoing.setText(Utilities.getTenantString(getActivity(), tenant, R.string
                .referral_verification_ongoing));

        // The listener is told about success before the positive button is rebound, while the
        // dialog is still showing.
        if (serverResponseListener != null) {
            serverResponseListener.onSuccess();
        }

        // This replaces the submit listener set in setupViews, so from now on the positive button
        // logs the OK click and closes the dialog instead of sending the code again.
        txtPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Patch patch = HanselCrashReporter.getPatch(getClass(), "onClick",
                        View.class);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                } else {
                    analyticsManager.logReferralSuccessOkClicked();
                    dismiss();
                }
            }
        });
    }

    /**
     * The keyboard is hidden on every path that calls this method: the cancel button, the back key
     * when not verifying, and the success OK button.
     */
    @Override
    public void dismiss() {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "dismiss", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            KeyboardUtils.hideKeyboard(getActivity(), edtReferralCode);
            super.dismiss();
        }
    }

    /**
     * It only stores the reference; the success and error states read it later and skip the call
     * when it is null.
     */
    public void setServerResponseListener(OnServerResponseListener serverResponseListener) {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment.class, "b",
                OnServerResponseListener.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{serverResponseListener})
                    .toPatchJoinPoint());
        } else {
            this.serverResponseListener = serverResponseListener;
        }
    }
}
