/*
 * Builds the notification preference screen. It reads night mode, reset flags, pause times and the
 * master switch state from preferences, then fills a list adapter with sub-notification states.
 * Switch clicks go to the view model, and a click on the pause row opens
 * PauseNotificationFragment. The view model reports back through the navigator callbacks. A
 * pending request swaps the switch for a progress bar, and completion or error restores the switch
 * from the stored preference and refreshes the adapter rows.
 */
package com.lorvetro.app.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.FragmentNotificationPreferenceBinding;
import com.lorvetro.app.models.notifications.SubNotificationState;
import com.lorvetro.app.ui.adapters.notifications.SubNotificationsListAdapter;
import com.lorvetro.app.ui.base.BaseFragment;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.app.utils.ui.ColorScheme;
import com.lorvetro.app.utils.ui.CornerRadius;
import com.lorvetro.core.Tenant;

import java.util.Date;

import kotlin.Unit;

public class NotificationPrefFragment extends BaseFragment<FragmentNotificationPreferenceBinding, NotificationPrefFragmentVM>
        implements NotificationPrefFragmentNavigator {

    /**
     * Read once in bindViews and not refreshed afterwards.
     */
    private boolean darkMode;
    private SubNotificationsListAdapter subNotificationsAdapter;

    private void bindViews() {
        // Must be read first, because the theme, adapter, icon tints and card styles all depend on
        // it.
        darkMode = viewModel.preferenceManager.isNightMode();
        updateVisibilities();
        applyTheme();
        setTexts();
        updateScheduleText();
        // The initial state is applied without animation.
        if (viewModel.preferenceManager.isNotificationPreferenceEnabled()) {
            setSwitchChecked(true, false);
            animateSwitchBack(true, false);
        } else {
            setSwitchChecked(false, false);
            animateSwitchBack(false, false);
        }
        initAdapter();
        // The click only asks the view model to toggle. The switch is then set from the stored
        // preference in onPauseStateChanged or onError.
        binding.switchView.setOnClickListener(view -> {
            viewModel.toggleNotifications();
        });

        binding.rootLayout.setOnClickListener(view -> {
            openPauseNotifications();
        });

        binding.iconView.setImageTintList(ContextCompat.getColorStateList(viewModel.getContext(), darkMode ? R.color.B3 : R.color.K));
        binding.arrowView.setImageTintList(ContextCompat.getColorStateList(viewModel.getContext(), darkMode ? R.color.B3 : R.color.K));
        applyCardStyles();
    }

    /**
     * Returns Unit because the adapter's callback is a Kotlin function type.
     */
    private Unit onSubNotificationSelected(SubNotificationState state) {
        viewModel.updateSubNotification(state);
        return Unit.INSTANCE;
    }

    private void openPauseNotifications() {
        // Added to the back stack, so back returns to this screen. The tag is the fragment's
        // simple class name.
        requireActivity().getSupportFragmentManager().beginTransaction().
                addToBackStack(null)
                .replace(R.id.jd, new PauseNotificationFragment(), PauseNotificationFragment.class.getSimpleName())
                .commit();
    }

    private void updateVisibilities() {
        // When either reset flag is set, the matching card is hidden.
        if (viewModel.preferenceManager.isResetNotificationSwitch()) {
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
        if (viewModel.preferenceManager.getResetPauseNotification()) {
            binding.rootLayout.setVisibility(View.GONE);
        } else {
            binding.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setTexts() {
        binding.titleView.setText(Utilities.getTenantString(getContext(), viewModel.getTenant(), R.string.h7));
        binding.subtitleView.setText(Utilities.getTenantString(getContext(), viewModel.getTenant(), R.string.v4));
        binding.actionTextView.setText(Utilities.getTenantString(getContext(), viewModel.getTenant(), R.string.O4));
    }


    private void applyTheme() {
        Context context = getContext();
        if (darkMode) {
            UIUtils.setBackgroundAlternate(context, binding.headerLayout);
            binding.iconView.setImageResource(R.drawable.Q0);
            UIUtils.setTextColorRes(context, binding.titleView, R.color.H4);
            UIUtils.setTextColorRes(context, binding.subtitleView, R.color.J4);
            UIUtils.setTextColorRes(context, binding.actionTextView, R.color.J4);

        } else {
            UIUtils.setBackgroundDefault(context, binding.headerLayout);
            binding.iconView.setImageResource(R.drawable.P0);
            UIUtils.setTextColorRes(context, binding.titleView, R.color.G4);
            UIUtils.setTextColorRes(context, binding.subtitleView, R.color.I4);
            UIUtils.setTextColorRes(context, binding.actionTextView, R.color.I4);
        }
    }

    private void updateScheduleText() {
        Date startTime = viewModel.preferenceManager.getNotificationPauseStartTime();
        Date endTime = viewModel.preferenceManager.getNotificationPauseEndTime();
        StringBuilder scheduleText = new StringBuilder();
        // The schedule is built only when both times are stored.
        if (startTime != null && endTime != null) {
            // English order is prefix, start, connector, end, for example "<f3> 09:30 PM <E8>
            // 07:00 AM". Other tenants use start, connector, end, suffix.
            if (viewModel.getTenant().equals(Tenant.ENGLISH)) {
                scheduleText.append(getString(R.string.f3));
                scheduleText.append(" ");
                scheduleText.append(Utilities.formatDate(startTime, "hh:mm a"));
                scheduleText.append(" ");
                scheduleText.append(getString(R.string.E8));
                scheduleText.append(" ");
                scheduleText.append(Utilities.formatDate(endTime, "hh:mm a"));
            } else {
                scheduleText.append(Utilities.formatDate(startTime, "hh:mm a"));
                scheduleText.append(" ");
                scheduleText.append(getString(R.string.g3));
                scheduleText.append(" ");
                scheduleText.append(Utilities.formatDate(endTime, "hh:mm a"));
                scheduleText.append(" ");
                scheduleText.append(getString(R.string.F8));
            }

            binding.footerTextView.setVisibility(View.VISIBLE);
        }
        // If either time is missing, the text becomes empty and the footer's visibility is left
        // unchanged.
        binding.footerTextView.setText(scheduleText);
    }

    private void bindSwitchListener() {
        // Gives the adapter the current states and the master switch's checked state, and routes
        // each row selection to onSubNotificationSelected.
        subNotificationsAdapter.setItems(viewModel.subNotificationStates, binding.switchView.isChecked(),
                subNotificationState ->
                        onSubNotificationSelected(subNotificationState));
    }

    private void applyCardStyles() {
        // All three cards share one colour scheme with 12-unit corners; the darkMode flag is
        // passed along.
        ColorScheme colorScheme = new ColorScheme(R.color.v7,
                R.color.w7,
                R.color.v7,
                R.color.w7);

        Utils.applySolidBackground(binding.contentLayout, new CornerRadius(12), colorScheme, 0, darkMode);
        Utils.applySolidBackground(binding.rootLayout, new CornerRadius(12), colorScheme, 0, darkMode);
        Utils.applySolidBackground(binding.optionsLayout, new CornerRadius(12), colorScheme, 0, darkMode);
    }

    private void initAdapter() {
        // Must run before bindSwitchListener, which reads viewModel.subNotificationStates.
        viewModel.loadSubNotificationStates();
        subNotificationsAdapter = new SubNotificationsListAdapter(viewModel.getContext(), binding.optionsLayout, darkMode);
        bindSwitchListener();
    }

    @Override
    public void onSubNotificationToggled(SubNotificationState subNotificationState) {
        UIUtils.showTenantToastWithDuration(getContext(), R.string.J3, viewModel.getTenant(), Toast.LENGTH_SHORT);
        subNotificationsAdapter.updateState(subNotificationState, binding.switchView.isChecked());
    }

    @Override
    public void onPauseStateChanged(boolean isPaused, boolean isSubNotificationUpdate) {
        // While a sub-notification request is pending, a progress bar replaces the switch.
        if (isSubNotificationUpdate) {
            binding.switchView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.switchView.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            // Re-reads the stored value so the switch matches what was saved, then re-binds the
            // adapter to the new checked state.
            boolean isEnabled = viewModel.preferenceManager.isNotificationPreferenceEnabled();
            setSwitchChecked(isEnabled, true);
            animateSwitchBack(isEnabled, true);
            bindSwitchListener();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.n2;
    }

    @Override
    public void onSubNotificationUpdated(SubNotificationState subNotificationState) {
        subNotificationsAdapter.updateState(subNotificationState, binding.switchView.isChecked());
    }

    @Override
    public NotificationPrefFragmentVM createViewModel() {
        return new NotificationPrefFragmentVM(this, getContext(), getHostActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        bindViews();
        return binding.getRoot();
    }

    @Override
    public void onError(String message) {
        binding.switchView.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        setSwitchChecked(viewModel.preferenceManager.isNotificationPreferenceEnabled(), false);
        animateSwitchBack(viewModel.preferenceManager.isNotificationPreferenceEnabled(), false);
        UIUtils.showTenantToastWithDuration(getContext(), R.string.J3, viewModel.getTenant(), Toast.LENGTH_SHORT);
    }

    public void setSwitchChecked(boolean isChecked, boolean animate) {
        // setChecked animates the thumb; setCheckedImmediately jumps to the new state.
        if (animate) {
            binding.switchView.setChecked(isChecked);
        } else {
            binding.switchView.setCheckedImmediately(isChecked);
        }
    }

    public void animateSwitchBack(boolean animateToColorOne, boolean animateSwitch) {
        // The colour change waits 100 ms when the switch animates, otherwise 10 ms.
        int delay = animateSwitch ? 100:10;
        // new Handler() binds to the calling thread's looper, so this method must be called on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(() ->
                binding.switchView.setBackColorRes(animateToColorOne
                        ? R.color.g5
                        : R.color.d5), delay);
        // Set at once, before the posted colour change runs.
        binding.switchView.setFadeBack(true);
    }

}
