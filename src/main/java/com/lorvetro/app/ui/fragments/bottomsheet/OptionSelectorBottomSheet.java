/*
 * Shows a bottom sheet with a vertical list of option values. Builder creates the sheet with its
 * OptionSelectorBottomSheetVM and hands it the anchor view, the value change listener and the
 * options. onCreateView gets an adapter from the view model, gives it those options and attaches
 * it to the list.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.DialogOptionSelectorBinding;
import com.lorvetro.app.ui.adapters.OptionItemValueRecyclerAdapter;
import com.lorvetro.app.ui.base.BaseBottomSheetDialogFragment;
import com.lorvetro.app.ui.customView.OptionItemViewModel;

import java.util.List;

/**
 * Sheet listing an option's values (the list that OptionSelectorBottomSheet_ViewBinding bound as
 * recyclerViewOptionItem); picking one reports it and closes the sheet.
 */
public class OptionSelectorBottomSheet extends BaseBottomSheetDialogFragment<DialogOptionSelectorBinding, OptionSelectorBottomSheetVM> implements OptionSelectorBottomSheetNavigator {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_option_selector;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // A fresh adapter is made on every view creation and fed the options stored by build.
        OptionItemValueRecyclerAdapter adapter = viewModel.createAdapter();
        adapter.setOptions(viewModel.options);
        // Items stack top to bottom, laid out in the sheet's context.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    /**
     * Holds the values until build; each setter returns the same Builder for chaining.
     */
    public static class Builder {
        private TextView anchorView;
        private OptionItemViewModel.ValueChangeListener valueChangeListener;
        private List options;

        public OptionSelectorBottomSheet build(Activity context) {
            OptionSelectorBottomSheet sheet = new OptionSelectorBottomSheet();
            sheet.viewModel = new OptionSelectorBottomSheetVM(sheet, context);
            // Unset Builder fields reach the view model as null, including the options later
            // handed to the adapter.
            sheet.viewModel.valueView = anchorView;
            sheet.viewModel.valueChangeListener = valueChangeListener;
            sheet.viewModel.options = options;
            return sheet;
        }

        /**
         * The view showing the current value; the list starts with that value selected.
         */
        public Builder setAnchorView(TextView anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder setValueChangeListener(OptionItemViewModel.ValueChangeListener valueChangeListener) {
            this.valueChangeListener = valueChangeListener;
            return this;
        }

        public Builder setOptions(List options) {
            this.options = options;
            return this;
        }
    }
}
