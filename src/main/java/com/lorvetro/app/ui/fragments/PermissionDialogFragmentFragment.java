/*
 * Dialog that shows a title, two texts and OK/cancel labels taken from its arguments, and has OK,
 * extra and cancel actions. Builder packs the strings into a Bundle, creates the fragment, and
 * attaches the post-dismiss callback and an ActionListener to its view model. With no listener,
 * each action just dismisses the dialog. With a listener, the listener receives the fragment and
 * decides what happens. A dismissal made through dismiss() then runs the optional callback.
 */
package com.lorvetro.app.ui.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.PermissionDialogFragmentBinding;
import com.lorvetro.app.ui.base.BaseDialogFragment;

public class PermissionDialogFragmentFragment
        extends
        BaseDialogFragment<PermissionDialogFragmentBinding, PermissionDialogFragmentVM>
        implements PermissionDialogFragmentNavigator {

    /**
     * May be null; when set, it runs after each call to dismiss().
     */
    private PostDismissCallback postDismissCallback;

    @Override
    public void onExtraClick() {
        // With no listener, the press closes the dialog. With a listener, the dialog stays open
        // unless the listener dismisses it, so an ActionListenerAdapter subclass that does not
        // override onExtraClick leaves the dialog showing.
        if (viewModel.actionListener == null) {
            dismiss();
            return;
        }
        viewModel.actionListener.onExtraClick(this);
    }

    @Override
    public void dismiss() {
        // The callback runs only when dismissal goes through this method, and only after the base
        // dismissal.
        super.dismiss();
        if (postDismissCallback != null) {
            postDismissCallback.call();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.I4;
    }

    @Override
    public void onCancelClick() {
        if (viewModel.actionListener == null) {
            dismiss();
            return;
        }
        viewModel.actionListener.onCancelClick(this);
    }

    @Override
    public PermissionDialogFragmentVM createViewModel() {
        return new PermissionDialogFragmentVM(getArguments(), this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Arguments are required. Builder.build always sets them.
        if (getArguments() == null) {
            throw new RuntimeException("No arguments passed");
        }
        // secondaryRow takes focus so that it receives key events. Its listener returns true for
        // the BACK key-up, which consumes it, and lets the BACK key-down and all other keys
        // through.
        binding.secondaryRow.setFocusableInTouchMode(true);
        binding.secondaryRow.requestFocus();
        binding.secondaryRow.setOnKeyListener((view, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP);
        return v;
    }

    public void setPostDismissCallback(PostDismissCallback callback) {
        postDismissCallback = callback;
    }

    @Override
    public void onOkClick() {
        if (viewModel.actionListener == null) {
            dismiss();
            return;
        }
        viewModel.actionListener.onOkClick(this);
    }

    public interface PostDismissCallback {
        void call();
    }

    public static class Builder {
        private String title, text, ok, cancel;
        public PostDismissCallback postDismissCallback;

        private CharSequence text2;

        /**
         * Each key written here must match the one the view model's constructor reads. Fields that
         * were never set are stored as null.
         */
        public PermissionDialogFragmentFragment build(PermissionDialogFragmentVM.ActionListener listener) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("text", text);
            bundle.putCharSequence("text2", text2);
            bundle.putString("ok", ok);
            bundle.putString("cancel", cancel);
            PermissionDialogFragmentFragment fragment = new PermissionDialogFragmentFragment();
            fragment.setArguments(bundle);
            fragment.setPostDismissCallback(postDismissCallback);
            // The view model is created here, before the fragment is shown, so the listener can be
            // attached to it.
            if (fragment.viewModel == null) {
                fragment.viewModel = fragment.createViewModel();
            }
            fragment.viewModel.actionListener = listener;
            return fragment;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setOkText(String ok) {
            this.ok = ok;
            return this;
        }

        public Builder setPostDismissCallback(PostDismissCallback callback) {
            this.postDismissCallback = callback;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setText2(CharSequence text2) {
            this.text2 = text2;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
