/*
 * Shows a bottom sheet that asks the user to confirm. Builder creates the sheet together with its
 * ConfirmationBottomSheetVM and copies its texts and click listener into that view model.
 * onCreateView then reads them to set cancelability, the message and the button labels.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.DialogConfirmationBinding;
import com.lorvetro.app.ui.base.BaseBottomSheetDialogFragment;

/**
 * Confirmation sheet with a message and a confirm and a decline button (the views that
 * ConfirmationBottomSheet_ViewBinding bound as txtUserMessage, btnPositive and btnNegative). The
 * title leads the message; all texts come from the view model that Builder fills.
 */
public class ConfirmationBottomSheet extends BaseBottomSheetDialogFragment<DialogConfirmationBinding, ConfirmationBottomSheetVM> implements ConfirmationBottomSheetNavigator {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirmation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Back presses and outside taps dismiss the sheet only when the view model's isDismissible
        // is true.
        setCancelable(viewModel.isDismissible);

        // Example: title "Delete?" and message "This cannot be undone" give the two joined by a
        // blank line. With an empty title only the message shows, and with an empty message the
        // title shows alone, possibly null.
        String message = viewModel.titleText;
        if (!TextUtils.isEmpty(viewModel.messageText)) {
            message = TextUtils.isEmpty(message) ? viewModel.messageText : message + "\n\n" + viewModel.messageText;
        }
        binding.messageText.setText(message);
        // A null label keeps the text the layout gives the button.
        if (viewModel.actionText != null) {
            binding.confirmButton.setText(viewModel.actionText);
        }
        if (viewModel.negativeText != null) {
            binding.declineButton.setText(viewModel.negativeText);
        }
        return binding.getRoot();
    }

    /**
     * Collects the texts and the listener through chained setters; every setter returns the same
     * Builder.
     */
    public static class Builder {
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private ConfirmationBottomSheetVM.ClickListener clickListener;

        /**
         * Any text not set on the Builder reaches the view model as null.
         */
        public ConfirmationBottomSheet build(Activity context) {
            ConfirmationBottomSheet sheet = new ConfirmationBottomSheet();
            // The view model is built with the sheet and the activity, then filled field by field
            // from the Builder.
            sheet.viewModel = new ConfirmationBottomSheetVM(sheet, context);
            sheet.viewModel.titleText = title;
            sheet.viewModel.messageText = message;
            sheet.viewModel.actionText = positiveText;
            sheet.viewModel.negativeText = negativeText;
            sheet.viewModel.clickListener = clickListener;
            return sheet;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setClickListener(ConfirmationBottomSheetVM.ClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }
    }
}
