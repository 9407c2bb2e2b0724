/*
 * Confirmation bottom sheet that shows an HTML message, the user's profile image and two buttons
 * labelled from the view model's title and subtitle. Builder creates the sheet and its view model
 * and copies the message, labels and click listener into that view model. onCreateView reads the
 * view model without a null check, so the sheet has to be built through Builder.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.GlideOptions;
import com.lorvetro.app.databinding.DialogUserProfileActionConfirmationBinding;
import com.lorvetro.app.ui.base.BaseBottomSheetDialogFragment;

public class UserProfileActionConfirmationBottomSheet extends BaseBottomSheetDialogFragment<DialogUserProfileActionConfirmationBinding, UserProfileActionConfirmationBottomSheetVM> implements UserProfileActionConfirmationBottomSheetNavigator {


    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_profile_action_confirmation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The message is parsed as HTML; title labels the cancel button and subtitle labels the
        // confirm button.
        binding.messageText.setText(Html.fromHtml(viewModel.message));
        binding.cancelButton.setText(viewModel.title);
        binding.confirmButton.setText(viewModel.subtitle);

        loadImage();

        return binding.getRoot();
    }

    /**
     * Loads the stored profile image URL into the icon, showing the profile placeholder while the
     * image loads.
     */
    private void loadImage() {
        String avatarUrl = viewModel.getAvatarUrl();
        int placeHolder = R.drawable.profile_placeholder;

        // In Glide, Integer.MIN_VALUE is the original-size marker, so the image is decoded at its
        // own size rather than the view's.
        GlideApp.with(binding.icon)
                .load(avatarUrl)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .apply(GlideOptions.getDefaultOptions())
                .placeholder(placeHolder)
                .into(binding.icon);
    }

    public static class Builder {
        private String title;
        private String subtitle;
        private String message;
        private UserProfileActionConfirmationBottomSheetVM.ClickListener clickListener;

        /**
         * Fields not set on the builder reach the view model as null.
         */
        public UserProfileActionConfirmationBottomSheet build(Activity context) {
            UserProfileActionConfirmationBottomSheet sheet = new UserProfileActionConfirmationBottomSheet();
            sheet.viewModel = new UserProfileActionConfirmationBottomSheetVM(sheet, context);
            sheet.viewModel.message = message;
            sheet.viewModel.title = title;
            sheet.viewModel.subtitle = subtitle;
            sheet.viewModel.clickListener = clickListener;
            return sheet;
        }

        public Builder setClickListener(UserProfileActionConfirmationBottomSheetVM.ClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
