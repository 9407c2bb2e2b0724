/*
 * View model for a sheet that lists options and reports the one picked. createAdapter builds a
 * list adapter whose selection callback passes the chosen key and position to valueChangeListener
 * and then dismisses the sheet.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import android.app.Activity;
import android.widget.TextView;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.adapters.OptionItemValueRecyclerAdapter;
import com.lorvetro.app.ui.base.BaseBottomSheetDialogFragmentVM;
import com.lorvetro.app.ui.customView.OptionItemViewModel;

import java.util.List;

public class OptionSelectorBottomSheetVM extends BaseBottomSheetDialogFragmentVM<OptionSelectorBottomSheetNavigator> {
    List options;
    OptionItemViewModel.ValueChangeListener valueChangeListener;
    TextView valueView;

    public OptionSelectorBottomSheetVM(OptionSelectorBottomSheetNavigator navigator, Activity context) {
        super(navigator, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    OptionItemValueRecyclerAdapter createAdapter() {
        // The adapter is seeded with valueView's current text, so valueView and the navigator's
        // context must be available before this is called, and valueChangeListener must be set
        // before a selection arrives.
        OptionItemValueRecyclerAdapter adapter = new OptionItemValueRecyclerAdapter(navigator.getContext(), valueView.getText().toString()) {
            @Override
            public void onValueSelected(String valueKey, int position) {
                valueChangeListener.onValueChanged(valueKey, position);
                navigator.dismiss();
            }
        };
        return adapter;
    }
}
