/*
 * Configurable settings row that offers either a list-value chooser or a toggle switch for one
 * AppOption. setOption stores the option and activity, picks the visible input from the option's
 * input type and subclass, and then applies labels and day or night colours. setValueOptions or
 * setSwitch afterwards wires the chosen input through the shared OptionItemViewModel, which calls
 * back through OptionItemViewNavigator: updateSwitch recolours the toggle and showSelector opens a
 * bottom sheet of options. updateLabels, applyTheme, setValueOptions and updateSwitch all read
 * appOption, so setOption has to run before any of them.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.OptionItemViewBinding;
import com.lorvetro.app.models.options.AppOption;
import com.lorvetro.app.models.options.PrimaryAppOption;
import com.lorvetro.app.models.options.SecondaryAppOption;
import com.lorvetro.app.models.options.TertiaryAppOption;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.fragments.bottomsheet.OptionSelectorBottomSheet;
import com.lorvetro.app.utils.AccessibilityUtils;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import java.util.List;

public class OptionItemView extends BaseFrameLayout<OptionItemViewBinding, OptionItemViewModel> implements OptionItemViewNavigator {

    /**
     * Set by setOption; every method that formats labels, colours or content descriptions
     * dereferences it.
     */
    protected AppOption appOption;
    /**
     * Kept so that updateLabels can reapply a caller's subtitle after it has reset subtitleText
     * from the option name.
     */
    protected String subOptionText;
    private View inputView;
    /**
     * Thumb drawable ids stored by setSwitch and read by updateSwitch; both are 0 until setSwitch
     * runs.
     */
    protected int uncheckedThumbRes;
    protected int checkedThumbRes;

    public OptionItemView(Context context) {
        super(context);
    }

    public OptionItemView(Context context, AppOption appOption) {
        super(context);
        setOption(viewModel.activity, appOption);
    }

    /**
     * subtitleText gets the option name and valueText gets the sub-option name. valueText is shown
     * only when the sub-option string resolves to non-empty text. A subtitle set through
     * setSubOptionText then replaces the option name, so it survives later relabelling, such as
     * the relabel in setValueOptions.
     */
    private void updateLabels() {
        Utilities.setTenantText(getContext(), viewModel.preferenceManager.getTenant(), binding.subtitleText, appOption.getOptionName());
        Utilities.setTenantText(getContext(), viewModel.preferenceManager.getTenant(), binding.valueText, appOption.getSubOptionName());
        if (!TextUtils.isEmpty(StringUtils.getString(getContext(), appOption.getSubOptionName()))) {
            binding.valueText.setVisibility(VISIBLE);
        } else {
            binding.valueText.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(subOptionText)) {
            setSubOptionText(subOptionText);
        }
    }

    /**
     * The row background is chosen by AppOption subclass, then separator, subtitle, title and
     * secondary icon colours are chosen by mode. An option text colour of 0 means none was given,
     * so the default k5 is used at night and j5 by day. An option that is none of the three
     * subclasses keeps the background that setOption put on the row.
     */
    private void applyTheme() {
        if (viewModel.preferenceManager.isNightMode()) {
            if (appOption instanceof PrimaryAppOption) {
                binding.switchRow.setBackgroundResource(PrimaryAppOption.BACKGROUND_COLOR_NIGHT_MODE);
                binding.iconPrimary.setColorFilter(UIUtils.getColorOrZero(getContext(), R.color.x8), PorterDuff.Mode.SRC_ATOP);
            } else if (appOption instanceof SecondaryAppOption) {
                binding.switchRow.setBackgroundResource(SecondaryAppOption.BACKGROUND_COLOR_NIGHT_MODE);
            } else if (appOption instanceof TertiaryAppOption) {
                binding.switchRow.setBackgroundResource(TertiaryAppOption.BACKGROUND_COLOR_NIGHT_MODE);
            }

            UIUtils.setBackgroundColorRes(getContext(), binding.separatorBinding.separator, R.color.e0);
            if (appOption.getTextColorDark() == 0) {
                binding.subtitleText.setTextColor(UIUtils.getColorOrZero(getContext(), R.color.k5));
            } else {
                binding.subtitleText.setTextColor(UIUtils.getColorOrZero(getContext(), appOption.getTextColorDark()));
            }
            binding.titleText.setTextColor(UIUtils.getColorOrZero(getContext(), R.color.x8));
            binding.iconSecondary.setImageResource(appOption.getOptionIconDark());

        } else {
            if (appOption instanceof PrimaryAppOption) {
                binding.switchRow.setBackgroundResource(PrimaryAppOption.BACKGROUND_COLOR_DAY_MODE);
                binding.iconPrimary.setColorFilter(UIUtils.getColorOrZero(getContext(), R.color.N0), PorterDuff.Mode.SRC_ATOP);
            } else if (appOption instanceof SecondaryAppOption) {
                binding.switchRow.setBackgroundResource(SecondaryAppOption.BACKGROUND_COLOR_DAY_MODE);
            } else if (appOption instanceof TertiaryAppOption) {
                binding.switchRow.setBackgroundResource(TertiaryAppOption.BACKGROUND_COLOR_DAY_MODE);
            }

            UIUtils.setBackgroundColorRes(getContext(), binding.separatorBinding.separator, R.color.d0);
            if (appOption.getTextColor() == 0) {
                binding.subtitleText.setTextColor(UIUtils.getColorOrZero(getContext(), R.color.j5));
            } else {
                binding.subtitleText.setTextColor(UIUtils.getColorOrZero(getContext(), appOption.getTextColor()));
            }
            binding.titleText.setTextColor(UIUtils.getColorOrZero(getContext(), R.color.N0));
            binding.iconSecondary.setImageResource(appOption.getOptionIcon());
        }

        // valueText takes c5 in both modes, so this runs outside the mode branch.
        binding.valueText.setTextColor(UIUtils.getColorOrZero(getContext(), R.color.c5));
    }

    /**
     * Without animation, setCheckedImmediately jumps the switch to its state with no sliding
     * thumb.
     */
    public void setCheckedState(boolean state, boolean animationEnabled) {
        if (animationEnabled) {
            binding.toggleSwitch.setChecked(state);
        } else {
            binding.toggleSwitch.setCheckedImmediately(state);
        }
    }

    public void setSubOptionText(String text) {
        subOptionText = text;
        binding.subtitleText.setText(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.H4;
    }

    /**
     * Does nothing until an activity is stored, because the sheet is shown on that activity's
     * fragment manager. The sheet anchors on the value text and reports picks to the listener
     * given to setValueOptions.
     */
    @Override
    public void showSelector() {
        if (viewModel.activity != null) {
            new OptionSelectorBottomSheet.Builder()
                    .setAnchorView(binding.titleText)
                    .setValueChangeListener(viewModel.valueChangeListener)
                    .setOptions(viewModel.options)
                    .build((viewModel.activity))
                    .show(viewModel.activity.getSupportFragmentManager(), OptionSelectorBottomSheet.class.getSimpleName());
        }
    }

    @Override
    protected void onInitialized() {
        // A ratio of 1.65 sets how far the thumb travels relative to its own size.
        binding.toggleSwitch.setThumbRangeRatio(1.65f);
        AccessibilityUtils.markAsButton(binding.switchRow, null);
    }


    /**
     * Order matters: the fields are stored first because updateLabels and applyTheme read them,
     * and applyTheme runs last so its background, colours and icon override the ones set above.
     * Example: a TertiaryAppOption hides the separator and the secondary icon, while a
     * PrimaryAppOption whose down-arrow flag is set shows iconPrimary, which is otherwise hidden.
     */
    public void setOption(AppCompatActivity activity, AppOption aOption) {
        viewModel.activity = activity;
        appOption = aOption;
        // This background remains only for options outside the three subclasses, because
        // applyTheme replaces it for the others.
        binding.switchRow.setBackgroundResource(aOption.getOptionIconDark());
        binding.switchRow.setContentDescription(getContext().getString(aOption.getOptionName()));
        updateLabels();
        // applyTheme sets iconSecondary again afterwards, to the dark icon in night mode.
        binding.iconSecondary.setImageResource(aOption.getOptionIcon());
        // LIST shows the value text and SWITCH shows the toggle; any other input type shows
        // neither.
        binding.titleText.setVisibility(aOption.getAppOptionInputType() == AppOption.AppOptionInputType.LIST ? VISIBLE : GONE);
        binding.toggleSwitch.setVisibility(aOption.getAppOptionInputType() == AppOption.AppOptionInputType.SWITCH ? VISIBLE : GONE);
        binding.iconPrimary.setVisibility(GONE);

        if (aOption instanceof PrimaryAppOption) {
            if (((PrimaryAppOption) aOption).isShowDownArrow()) {
                binding.iconPrimary.setVisibility(VISIBLE);
            }
        } else if (aOption instanceof SecondaryAppOption) {

        } else if (aOption instanceof TertiaryAppOption) {
            hideArrow();
            hideIcon();
        }
        applyTheme();
    }

    @Override
    public OptionItemViewModel createViewModel() {
        return new OptionItemViewModel(this, getContext());
    }

    public void hideIcon() {
        // INVISIBLE keeps the icon's layout space, so the row's text does not shift.
        binding.iconSecondary.setVisibility(INVISIBLE);
    }

    public void hideArrow() {
        // INVISIBLE keeps the separator's layout space.
        binding.separatorBinding.separator.setVisibility(INVISIBLE);
    }

    /**
     * Wires the list input: it stores the options and the listener in the view model for
     * onValueClicked and showSelector, shows value as the title text, and builds the row's spoken
     * description from k7 with the option name and the value. It ends by enabling the view model
     * so that value clicks are handled. A null options list makes a click report an empty value
     * instead of opening the selector.
     */
    public void setValueOptions(String value, List options, OptionItemViewModel.ValueChangeListener valueChangeListener) {
        inputView = binding.titleText;
        viewModel.options = options;
        viewModel.valueChangeListener = valueChangeListener;
        updateLabels();
        binding.titleText.setVisibility(VISIBLE);
        binding.titleText.setText(value);
        binding.titleText.setContentDescription(value);
        binding.switchRow.setContentDescription(getContext().getString(R.string.k7, getContext().getString(appOption.getOptionName()), value));
        viewModel.enabled.set(true);
    }

    @Override
    public void updateSwitch(final boolean state, boolean animation) {
        // Example: a user slide arrives with animation true, so the new track colour lands 100 ms
        // later; the initial state from setSwitch uses 10 ms.
        int delay = animation ? 100 : 10;
        boolean isNightModeOn = viewModel.preferenceManager.isNightMode();
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread. The track is i5 or h5 when on and f5 or e5 when off,
        // at night or by day respectively.
        new Handler().postDelayed(() -> binding.toggleSwitch.setBackColor(state ? (isNightModeOn ? UIUtils.getColorStateListSafe(getContext(), R.color.i5) : UIUtils.getColorStateListSafe(getContext(), R.color.h5)) : (isNightModeOn ? UIUtils.getColorStateListSafe(getContext(), R.color.f5) : UIUtils.getColorStateListSafe(getContext(), R.color.e5))), delay);
        binding.toggleSwitch.setFadeBack(true);
        // The thumb and the fade flag change at once; only the track colour waits for the delay.
        binding.toggleSwitch.setThumbDrawableRes(state ? checkedThumbRes : uncheckedThumbRes);
        binding.toggleSwitch.setContentDescription("Toggle " + getContext().getString(appOption.getOptionName()));
    }

    /**
     * The thumb resources are stored before updateSwitch reads them. The starting state is applied
     * without animation so it shows at once, while toggles are ignored: no listener, the previous
     * one of a reused row included, hears it.
     */
    public void setSwitch(boolean state, int uncheckedThumb, int checkedThumb, OptionItemViewModel.SwitchSlideListener switchSlideListener) {
        viewModel.enabled.set(false);
        inputView = binding.toggleSwitch;
        uncheckedThumbRes = uncheckedThumb;
        checkedThumbRes = checkedThumb;
        setCheckedState(state, false);
        updateSwitch(state, false);
        viewModel.switchSlideListener = switchSlideListener;
        // Re-enabled only after the listener is in place, so the next real toggle reaches it.
        viewModel.enabled.set(true);
    }
}
