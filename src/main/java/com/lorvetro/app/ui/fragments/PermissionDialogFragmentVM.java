/*
 * Holds the dialog's texts as observable fields, each paired with a flag that is true only for a
 * non-empty value. Both are set once, from the argument Bundle, in the constructor. Button presses
 * go to the navigator, which is the fragment. ActionListener is the outside hook the fragment
 * consults, and ActionListenerAdapter gives it empty defaults.
 */
package com.lorvetro.app.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.base.BaseDialogFragmentVM;

public class PermissionDialogFragmentVM extends
        BaseDialogFragmentVM<PermissionDialogFragmentNavigator> {

    /**
     * Set by the fragment's builder after construction. While it is null, each button simply
     * dismisses the dialog.
     */
    ActionListener actionListener;
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableBoolean hasTitle = new ObservableBoolean();
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableBoolean hasText = new ObservableBoolean();
    public final ObservableField<CharSequence> text2 = new ObservableField<>();
    public final ObservableBoolean hasText2 = new ObservableBoolean();
    public final ObservableField<String> okText = new ObservableField<>();
    public final ObservableBoolean hasOkText = new ObservableBoolean();
    public final ObservableField<String> cancelText = new ObservableField<>();
    public final ObservableBoolean hasCancelText = new ObservableBoolean();

    public PermissionDialogFragmentVM(Bundle data, PermissionDialogFragmentNavigator navigator,
            Context context) {
        super(navigator, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
        // TextUtils.isEmpty is true for both null and "", so an omitted cancel label and an empty
        // one both give hasCancelText false. data itself must not be null.
        title.set(data.getString("title"));
        hasTitle.set(!TextUtils.isEmpty(data.getString("title")));
        text.set(data.getString("text"));
        hasText.set(!TextUtils.isEmpty(data.getString("text")));
        // text2 is read back as a CharSequence under the key it was put with, so the builder's
        // CharSequence is not turned into a String.
        text2.set(data.getCharSequence("text2"));
        hasText2.set(!TextUtils.isEmpty(data.getCharSequence("text2")));
        okText.set(data.getString("ok"));
        hasOkText.set(!TextUtils.isEmpty(data.getString("ok")));
        cancelText.set(data.getString("cancel"));
        hasCancelText.set(!TextUtils.isEmpty(data.getString("cancel")));
    }

    /**
     * Forwards the press to the fragment, which then either calls its listener or dismisses the
     * dialog.
     */
    public void onOkClick() {
        data.onOkClick();
    }

    public void onExtraClick() {
        data.onExtraClick();
    }

    public void onCancelClick() {
        data.onCancelClick();
    }

    public interface ActionListener {
        void onOkClick(PermissionDialogFragmentFragment dialogFragment);

        void onExtraClick(PermissionDialogFragmentFragment dialogFragment);

        void onCancelClick(PermissionDialogFragmentFragment dialogFragment);
    }

    /**
     * Each method is empty, so a subclass overrides only the presses it cares about. A press it
     * does not override does nothing, and the dialog stays open.
     */
    public static class ActionListenerAdapter implements ActionListener {

        @Override
        public void onOkClick(PermissionDialogFragmentFragment dialogFragment) {

        }

        @Override
        public void onExtraClick(PermissionDialogFragmentFragment dialogFragment) {

        }

        @Override
        public void onCancelClick(PermissionDialogFragmentFragment dialogFragment) {

        }
    }
}
