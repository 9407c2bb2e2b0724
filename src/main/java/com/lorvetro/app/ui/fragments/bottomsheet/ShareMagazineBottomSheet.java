/*
 * Bottom sheet that shows a title and subtitle in the facebookText and twitterText views and
 * forwards its two button actions through ShareMagazineBottomSheetVM. Builder creates the sheet
 * and attaches a view model that uses the sheet as its navigator. It then copies in the text and
 * click listener before the view is created.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.DialogShareMagazineBinding;
import com.lorvetro.app.ui.base.BaseBottomSheetDialogFragment;

public class ShareMagazineBottomSheet extends BaseBottomSheetDialogFragment<DialogShareMagazineBinding, ShareMagazineBottomSheetVM> implements ShareMagazineBottomSheetNavigator {

    /**
     * build always calls setContent, so these empty defaults are replaced by the builder's values,
     * which are null when setContent was not called on the builder.
     */
    private String title = "", subtitle = "";

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_magazine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding.facebookText.setText(title);
        binding.twitterText.setText(subtitle);

        // A sheet created without the Builder has no view model and closes itself right away.
        if (viewModel == null) {
            dismiss();
        }

        return binding.getRoot();
    }

    public void setContent(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public static class Builder {
        private String title;
        private String subtitle;
        private ShareMagazineBottomSheetVM.ClickListener clickListener;

        /**
         * The view model is set before returning, so onCreateView sees it.
         */
        public ShareMagazineBottomSheet build(Activity context) {
            ShareMagazineBottomSheet sheet = new ShareMagazineBottomSheet();
            sheet.viewModel = new ShareMagazineBottomSheetVM(sheet, context);
            sheet.setContent(title, subtitle);
            sheet.viewModel.clickListener = clickListener;
            return sheet;
        }

        public Builder setClickListener(ShareMagazineBottomSheetVM.ClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setContent(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
            return this;
        }
    }
}
