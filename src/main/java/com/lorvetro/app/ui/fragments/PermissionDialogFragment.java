/*
 * Shows a full-screen permission prompt as a Fragment with a title, a body, optional link text and
 * up to two buttons. newInstance puts the four strings into the arguments Bundle and keeps the
 * SpannableString and ActionListener in fields. onCreateView inflates and binds the layout, reads
 * the Bundle back and calls bindContent, which fills each view or hides it. Button taps go to the
 * ActionListener, which decides what happens next. dismiss and navigateBack act through the
 * HomeActivity captured in onCreateView, so they work only after it has run. Each method runs an
 * available patch instead of its own body.
 */
package com.lorvetro.app.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.activities.HomeActivity;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class PermissionDialogFragment extends Fragment {
    /**
     * These view fields are assigned by view binding in onCreateView and nulled by unbind in
     * onDestroyView; outside that window they are null.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.cancel)
    TextView cancel;

    /**
     * The four strings are filled from the arguments Bundle in onCreateView, not set directly by
     * newInstance.
     */
    private String titleText;
    private String bodyText;
    /**
     * linkText and actionListener live only in fields, not in the Bundle. If the fragment is ever
     * built through the no-argument constructor rather than newInstance, both stay null: text2 is
     * hidden and both button handlers do nothing.
     */
    private SpannableString linkText;
    private String okText;
    private String cancelText;
    private ActionListener actionListener;
    /**
     * Both callbacks receive the fragment and the tapped view. Nothing in this class closes the
     * prompt on a tap, so the listener has to call dismiss if it should close.
     */
    public interface ActionListener {
        void onPositiveClick(PermissionDialogFragment fragment, View view);
        void onNegativeClick(PermissionDialogFragment fragment, View view);
    }

    /**
     * rootView is kept for bindContent, which gives it focus and the key listener.
     */
    View rootView;
    /**
     * Set by casting getActivity(), so hosting this fragment in any other activity throws
     * ClassCastException in onCreateView.
     */
    private HomeActivity activity;
    private Unbinder unbinder;
    /**
     * Defaults to false, so taps on the black layer do nothing unless other code sets it.
     */
    boolean dismissOnTouchOutside = false;

    /**
     * Any string may be null or empty; bindContent then hides the matching view. For example,
     * okText "Allow" with a null cancelText shows only the ok button.
     */
    public static PermissionDialogFragment newInstance(String title,
                                                       String content,
                                                       SpannableString content2,
                                                       String okText,
                                                       String cancelText,
                                                       ActionListener actionListener) {
        Patch patch = HanselCrashReporter.getPatch(PermissionDialogFragment.class, "a", new Class[]{String.class, String.class, SpannableString.class, String.class, String.class, ActionListener.class});
        PermissionDialogFragment instance;
        if (patch != null) {
            instance = (PermissionDialogFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(PermissionDialogFragment.class).setArguments(new Object[]{
                    title, content, content2, okText, cancelText, actionListener
            }).toPatchJoinPoint());
        } else {
            instance = new PermissionDialogFragment();
            instance.actionListener = actionListener;
            instance.linkText = content2;
            // Kept across configuration changes so the listener and link text survive rotation.
            instance.setRetainInstance(true);
            // These four keys must match the ones onCreateView reads. A mismatch yields null, and
            // the view is silently hidden.
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("text", content);
            args.putString("ok", okText);
            args.putString("cancel", cancelText);
            instance.setArguments(args);
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = HanselCrashReporter.getPatch(PermissionDialogFragment.class, "onCreateView", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        View view;
        if (patch != null) {
            view = (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{
                    inflater, container, savedInstanceState
            }).toPatchJoinPoint());
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            rootView = inflater.inflate(R.layout.permission_dialog_fragment, container, false);
            activity = (HomeActivity) getActivity();
            // Binding must come before bindContent, which dereferences the bound TextViews.
            unbinder = ButterKnife.a(this, rootView);
            // Missing arguments are detected only after inflating and binding. The
            // RuntimeException then escapes onCreateView.
            if (getArguments() == null) {
                throw new RuntimeException("No arguments passed");
            }
            titleText = getArguments().getString("title");
            bodyText = getArguments().getString("text");
            okText = getArguments().getString("ok");
            cancelText = getArguments().getString("cancel");
            bindContent();
            view = rootView;
        }
        return view;
    }

    /**
     * Each of the five views gets its text, or is set to GONE when the text is null or empty.
     * Visibility is never set back to VISIBLE, so this relies on a freshly inflated layout each
     * time.
     */
    private void bindContent() {
        Patch patch = HanselCrashReporter.getPatch(PermissionDialogFragment.class, "b", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            if (!TextUtils.isEmpty(titleText)) {
                title.setText(titleText);
            } else {
                title.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bodyText)) {
                text.setText(bodyText);
            } else {
                text.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty takes a CharSequence, so the SpannableString is checked without
            // converting it to a String.
            if (!TextUtils.isEmpty(linkText)) {
                text2.setText(linkText);
                // LinkMovementMethod lets ClickableSpans inside the link text respond to taps;
                // without it they render but do nothing.
                text2.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                text2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(okText)) {
                ok.setText(okText);
            } else {
                ok.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cancelText)) {
                cancel.setText(cancelText);
            } else {
                cancel.setVisibility(View.GONE);
            }

            // The root must be focusable and focused so that key events reach the OnKeyListener
            // set below.
            rootView.setFocusableInTouchMode(true);
            rootView.requestFocus();
            // consumes the back key release so the dialog can't be left with it
            rootView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean ret = false;
                    // This lookup passes the parameter types as varargs and is keyed on the
                    // anonymous listener class, not on PermissionDialogFragment.
                    Patch onKevPatch = HanselCrashReporter.getPatch(getClass(), "onKey", View.class, int.class, KeyEvent.class);
                    if (onKevPatch != null) {
                        ret = Conversions.booleanValue(onKevPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(onKevPatch.getClassForPatch()).setMethod(onKevPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{
                                v, new Integer(keyCode), event
                        }).toPatchJoinPoint()));
                    } else if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                        ret = false;
                    } else {
                        ret = true;
                    }
                    return ret;
                }
            });
        }
    }

    /**
     * Pops the most recent entry of the host's support back stack, whatever it is, so this
     * fragment is removed only if that entry added it. activity is null before onCreateView, so an
     * earlier call throws NullPointerException.
     */
    public void dismiss() {
        Patch patch = HanselCrashReporter.getPatch(PermissionDialogFragment.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Delegates to the activity's own back handling, and does so only when canGoBack() is true;
     * otherwise nothing happens.
     */
    private void navigateBack() {
        Patch patch = HanselCrashReporter.getPatch(PermissionDialogFragment.class, "c", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else if (activity.canGoBack()) {
            activity.onBackPressed();
        }
    }

    /**
     * The annotation names no id; the generated binding attaches this handler to the black_layer
     * view.
     */
    @OnClick
    public void blackLayerClicked(View view) {
        Patch patch = HanselCrashReporter.getPatch(PermissionDialogFragment.class, "blackLayerClicked", new Class[]{View.class});
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
        } else if (dismissOnTouchOutside) {
            navigateBack();
        }
    }

    /**
     * A null listener makes the tap a no-op, so the prompt stays on screen.
     */
    @OnClick
    public void okClicked(View view) {
        Patch patch = HanselCrashReporter.getPatch(PermissionDialogFragment.class, "okClicked", new Class[]{View.class});
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
        } else if (actionListener != null) {
            actionListener.onPositiveClick(this, view);
        }
    }

    @OnClick
    public void cancelClicked(View view) {
        Patch patch = HanselCrashReporter.getPatch(PermissionDialogFragment.class, "cancelClicked", new Class[]{View.class});
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
        } else if (actionListener != null) {
            actionListener.onNegativeClick(this, view);
        }
    }

    /**
     * super.onDestroyView runs first, then unbind clears the view fields. Because the instance is
     * retained, leaving them set would keep the old view tree alive across recreation.
     */
    @Override
    public void onDestroyView() {
        Patch patch = HanselCrashReporter.getPatch(PermissionDialogFragment.class, "onDestroyView", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            super.onDestroyView();
            unbinder.unbind();
        }
    }
}
