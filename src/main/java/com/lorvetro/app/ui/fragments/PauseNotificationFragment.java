/*
 * Lets the user pick a daily window and sends it to the view model for saving. The window is a
 * start time and an end time, each built from an hour, a minute and an AM/PM picker. initViews
 * themes the screen from the night-mode preference, sets the labels, configures the pickers and
 * wires their listeners, then loads any stored window into the pickers. Any picker change reveals
 * durationLabel, and clicking it reads all six pickers and calls savePauseDuration. The view model
 * then calls onSuccess, which toasts and pops this screen off the back stack, or onError, which
 * only toasts.
 */
package com.lorvetro.app.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorvetro.app.R;
import com.lorvetro.app.application.Constants;
import com.lorvetro.app.databinding.FragmentPauseNotificationBinding;
import com.lorvetro.app.ui.base.BaseFragment;
import com.lorvetro.app.ui.customView.numberPicker.NumberPicker;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PauseNotificationFragment extends
        BaseFragment<FragmentPauseNotificationBinding, PauseNotificationFragmentVM> implements
        PauseNotificationFragmentNavigator, NumberPicker.OnValueChangeListener {

    /**
     * Read from preferences only in initViews, and applyTheme is called only from there, so a
     * theme change made while the screen is open does not show here until initViews runs again.
     */
    private boolean isNightMode;


    private void bindLabels() {

        binding.endLabel.setText(Utilities.getTenantString(getContext(),
                viewModel.getTenant(), R.string.O4));
        binding.startLabel.setText(Utilities.getTenantString(getContext(),
                viewModel.getTenant(), R.string.e3));
        binding.confirmLabel.setText(Utilities.getTenantString(getContext(),
                viewModel.getTenant(), R.string.D8));
    }

    /**
     * Both branches set the same views: root background, icon, three labels, the highlight strip
     * and all six pickers. A view added to one branch must also be added to the other, or in the
     * other theme it keeps its layout default.
     */
    private void applyTheme() {

        Context context = getContext();

        if (isNightMode) {

            UIUtils.setBackgroundAlternate(context, binding.rootLayout);
            binding.iconView.setImageResource(R.drawable.Q0);
            UIUtils.setTextColorRes(context, binding.endLabel, R.color.H4);
            UIUtils.setBackgroundColorRes(context, binding.highlightDurationView,
                    R.color.F4);
            UIUtils.setTextColorRes(context, binding.startLabel, R.color.J4);
            UIUtils.setTextColorRes(context, binding.confirmLabel, R.color.J4);
            binding.endHourPicker.setTextColorResource(R.color.L4);
            binding.endSecondPicker.setTextColorResource(R.color.L4);
            binding.endMinutePicker.setTextColorResource(R.color.L4);
            binding.durationHourPicker.setTextColorResource(R.color.L4);
            binding.durationSecondPicker.setTextColorResource(R.color.L4);
            binding.durationMinutePicker.setTextColorResource(R.color
                    .L4);

        } else {

            UIUtils.setBackgroundDefault(context, binding.rootLayout);
            binding.iconView.setImageResource(R.drawable.P0);
            UIUtils.setTextColorRes(context, binding.endLabel, R.color.G4);
            UIUtils.setBackgroundColorRes(context, binding.highlightDurationView,
                    R.color.E4);
            UIUtils.setTextColorRes(context, binding.startLabel, R.color.I4);
            UIUtils.setTextColorRes(context, binding.confirmLabel, R.color.I4);
            binding.endHourPicker.setTextColorResource(R.color.K4);
            binding.endSecondPicker.setTextColorResource(R.color.K4);
            binding.endMinutePicker.setTextColorResource(R.color.K4);
            binding.durationHourPicker.setTextColorResource(R.color.K4);
            binding.durationSecondPicker.setTextColorResource(R.color.K4);
            binding.durationMinutePicker.setTextColorResource(R.color
                    .K4);
        }
    }

    /**
     * endHourPicker, endSecondPicker and endMinutePicker hold the start hour, minute and AM/PM.
     * durationHourPicker, durationSecondPicker and durationMinutePicker hold the end hour, minute
     * and AM/PM. If either stored time is missing, every picker keeps its current value.
     */
    private void restorePickerValues() {

        Date startTime = viewModel.preferenceManager.getNotificationPauseStartTime();
        Date endTime = viewModel.preferenceManager.getNotificationPauseEndTime();

        // Both stored times must exist; if only one end of the window is saved, nothing is
        // restored.
        if (startTime == null || endTime == null) {
            return;
        }

        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        // Calendar.HOUR runs from 0 to 11. So 21:30 restores as hour 9, minute 30 and marker 2,
        // while 12:05 gives hour 0 with marker 2 and 00:05 gives hour 0 with marker 1.
        startCalendar.setTime(startTime);
        endCalendar.setTime(endTime);

        // AM/PM pickers are 1-based: 1 = AM, 2 = PM
        binding.endHourPicker.setValue(startCalendar.get(Calendar.HOUR));
        binding.endSecondPicker.setValue(startCalendar.get(Calendar.MINUTE));
        binding.endMinutePicker.setValue(startCalendar.get(Calendar.HOUR_OF_DAY) >= 12 ? 2 : 1);

        binding.durationHourPicker.setValue(endCalendar.get(Calendar.HOUR));
        binding.durationSecondPicker.setValue(endCalendar.get(Calendar.MINUTE));
        binding.durationMinutePicker.setValue(endCalendar.get(Calendar.HOUR_OF_DAY) >= 12 ? 2 : 1);
    }

    private void initViews() {

        isNightMode = viewModel.preferenceManager
                .isNightMode();

        applyTheme();
        bindLabels();

        // The top AM/PM value equals the marker count, so a picker value v maps to amPmMarkers[v -
        // 1]. The save handler below and restorePickerValues both depend on this mapping.
        binding.endMinutePicker.setMaxValue(Constants.amPmMarkers.length);
        binding.durationMinutePicker.setMaxValue(Constants.amPmMarkers.length);

        binding.endMinutePicker.setDisplayedValues(Constants.amPmMarkers);
        binding.durationMinutePicker.setDisplayedValues(Constants.amPmMarkers);

        // Only the display is padded, so 5 shows as "05" but getValue still returns 5, and the
        // save path builds its string from the unpadded number.
        binding.endSecondPicker.setFormatter(value -> String.format(Locale.US, "%02d", value));
        binding.durationSecondPicker.setFormatter(value -> String.format(Locale.US, "%02d", value));

        // All six pickers share onValueChange, which does not check which picker moved.
        binding.durationMinutePicker.setOnValueChangedListener(this);
        binding.endMinutePicker.setOnValueChangedListener(this);
        binding.endHourPicker.setOnValueChangedListener(this);
        binding.durationHourPicker.setOnValueChangedListener(this);
        binding.endSecondPicker.setOnValueChangedListener(this);
        binding.durationSecondPicker.setOnValueChangedListener(this);

        // The arguments follow savePauseDuration's order: start marker, hour and minute, then end
        // minute, end hour and end marker. The end minute comes from durationSecondPicker and the
        // end hour from durationHourPicker.
        binding.durationLabel.setOnClickListener(view -> {

            viewModel.savePauseDuration(
                    Constants.amPmMarkers[binding.endMinutePicker.getValue() - 1],
                    binding.endHourPicker.getValue(),
                    binding.endSecondPicker.getValue(),
                    binding.durationSecondPicker.getValue(),
                    binding.durationHourPicker.getValue(),
                    Constants.amPmMarkers[binding.durationMinutePicker.getValue() - 1]);
        });

        // Restoring runs after the AM/PM range and displayed values are set, so the stored marker
        // values go into pickers that are already configured.
        restorePickerValues();
    }

    @Override
    public int getLayoutId() {

        return R.layout.t2;
    }

    @Override
    public PauseNotificationFragmentVM createViewModel() {

        return new PauseNotificationFragmentVM(this, getContext(), getHostActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // initViews reads binding and viewModel, so it is called only after the base onCreateView.
        initViews();

        return binding.getRoot();
    }

    /**
     * Shows durationLabel with its tenant text and does nothing else, so no choice is saved until
     * that label is clicked.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

        binding.durationLabel.setVisibility(View.VISIBLE);
        binding.durationLabel.setText(Utilities.getTenantString(getContext(),
                viewModel.getTenant(), R.string.z6));
    }

    /**
     * The view model observes on the main thread, so the toast and popBackStack run there, and
     * popBackStack closes this screen.
     */
    @Override
    public void onSuccess() {

        UIUtils.showTenantToastWithDuration(getContext(), R.string.u4,
                viewModel.getTenant(), Toast.LENGTH_SHORT);

        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * The message is not shown. The same tenant string appears when the server answers false
     * (message null) and when the request throws.
     */
    @Override
    public void onError(String message) {

        UIUtils.showTenantToastWithDuration(getContext(), R.string.J3,
                viewModel.getTenant(), Toast.LENGTH_SHORT);
    }
}
