/*
 * A settings row that shows an option's icon, localized name, optional sub-name and an input that
 * is either a tappable value opening a bottom-sheet picker or a switch. The row is inflated and
 * injected on construction, bound to an AppOption, and then given its input through
 * setValueSelector or setSwitchOption. Day or night styling comes from the preference manager.
 * Those setters record the active input in inputView, which the loading methods and listener
 * attach and detach code all act on. Switch and value changes go to the caller's listeners.
 */
package com.lorvetro.app.ui.customviews.option;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.interfaces.OptionItemSwitchSlideListener;
import com.lorvetro.app.interfaces.OptionItemValueChangeListener;
import com.lorvetro.app.models.options.AppOption;
import com.lorvetro.app.models.options.PrimaryAppOption;
import com.lorvetro.app.models.options.SecondaryAppOption;
import com.lorvetro.app.models.options.TertiaryAppOption;
import com.lorvetro.app.ui.animation.interfaces.OnAnimationCompleteInterface;
import com.lorvetro.app.ui.fragments.bottomsheet.OptionSelectorBottomSheet;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import java.util.List;

import javax.inject.Inject;

@HanselInclude
public class OptionItemView extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Thumb drawables chosen by updateSwitchColors according to the checked state; set only by
     * setSwitchOption, so they stay 0 before that call.
     */
    protected
    @DrawableRes
    int offThumbRes, onThumbRes;
    protected AppOption appOption;
    protected List<String> optionValues;
    protected OptionItemValueChangeListener valueChangeListener;
    protected OptionItemSwitchSlideListener switchSlideListener;
    protected AppCompatActivity activity;
    /**
     * Cached by applyTheme and read later by the delayed track-colour runnable, so bindOption must
     * run before any switch colour update.
     */
    protected boolean nightMode;
    /**
     * Caller-supplied name that overrides the localized option name; updateTexts reapplies it so a
     * later text refresh does not lose it.
     */
    protected String optionName;
    @BindView(R.id.option_root_view)
    View optionRootView;
    @BindView(R.id.img_option_icon)
    ImageView imgOptionIcon;
    @BindView(R.id.arrow_down)
    ImageView arrowDown;
    @BindView(R.id.txt_option_name)
    TextView txtOptionName;
    @BindView(R.id.txt_sub_option_name)
    TextView txtSubOptionName;
    @BindView(R.id.txt_current_option_value)
    TextView txtCurrentOptionValue;
    @BindView(R.id.option_switch_button)
    SwitchButton optionSwitchButton;
    @BindView(R.id.view_separator)
    View viewSeparator;
    @BindView(R.id.layout_option_status)
    View layoutOptionStatus;
    @BindView(R.id.progress_loading_view)
    View progressLoadingIndicator;
    @Inject
    PreferenceManager preferenceManager;
    /**
     * The active input, either the value text or the switch; stays null until setValueSelector or
     * setSwitchOption, and while null the loading and listener methods do nothing.
     */
    private View inputView;

    public OptionItemView(Context context) {
        super(context);
        initViews();
    }

    /**
     * When the context is not an AppCompatActivity the activity is bound as null, which later
     * makes tapping a list value a no-op because showOptionSelector needs an activity.
     */
    public OptionItemView(Context context, AppOption appOption) {
        super(context);
        initViews();
        bindOption(context instanceof AppCompatActivity ? (AppCompatActivity) context : null, appOption);
    }

    protected void initViews() {
        // Inflation must come before ButterKnife.bind so the bound ids exist, and injection must
        // precede bindOption because updateTexts and applyTheme read preferenceManager.
        LayoutInflater.from(getContext()).inflate(R.layout.option_item_view, this, true);
        InShortsApp.getInstance().getAppComponent().inject(this);
        ButterKnife.bind(OptionItemView.this);
        optionSwitchButton.setBackMeasureRatio(1.65f);
    }

    public void bindOption(AppCompatActivity activity, AppOption appOption) {
        this.activity = activity;
        this.appOption = appOption;
        // Provisional background; applyTheme replaces it for primary, secondary and tertiary
        // options, and only other option types keep it.
        optionRootView.setBackgroundResource(appOption.getOptionIconDark());
        updateTexts();
        imgOptionIcon.setImageResource(appOption.getOptionIcon());
        // The value text is shown only for LIST inputs and the switch only for SWITCH inputs, so
        // an option of another input type shows neither until a setter is called.
        txtCurrentOptionValue.setVisibility(
                (appOption.getAppOptionInputType() == AppOption.AppOptionInputType.LIST) ? VISIBLE : View.GONE);
        optionSwitchButton.setVisibility((appOption.getAppOptionInputType() == AppOption.AppOptionInputType.SWITCH) ? VISIBLE : View.GONE);
        // The arrow starts hidden and is shown only for a primary option that asks for it;
        // tertiary rows also lose their separator and icon.
        arrowDown.setVisibility(View.GONE);
        if (appOption instanceof PrimaryAppOption) {
            if (((PrimaryAppOption) appOption).isShowDownArrow()) {
                arrowDown.setVisibility(VISIBLE);

            }
        } else if (appOption instanceof SecondaryAppOption) {

        } else if (appOption instanceof TertiaryAppOption) {
            hideSeparator();
            hideIcon();
        }
        applyTheme();
    }

    private void applyTheme() {

        nightMode = preferenceManager.isNightModeEnabled();
        if (nightMode) {
            if (appOption instanceof PrimaryAppOption) {
                optionRootView.setBackgroundResource(R.color.option_primary_bg_color_night_mode);
                arrowDown.setColorFilter(UIUtils.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (appOption instanceof SecondaryAppOption) {
                optionRootView.setBackgroundResource(R.drawable.selector_secondary_option_night);
            } else if (appOption instanceof TertiaryAppOption) {
                optionRootView.setBackgroundResource(R.drawable.selector_tertiary_option_night);
            }
            UIUtils.setBackgroundColor(getContext(), viewSeparator, R.color.border_1_night);
            // A text colour of 0 means the option has no own colour resource, so the mode's
            // default colour is used instead.
            if (appOption.getTextColorDark() == 0) {
                txtOptionName.setTextColor(UIUtils.getColor(getContext(), R.color.option_text_color_night_mode));
            } else {
                txtOptionName.setTextColor(UIUtils.getColor(getContext(), appOption.getTextColorDark()));
            }
            txtCurrentOptionValue.setTextColor(UIUtils.getColor(getContext(), R.color.white));
            imgOptionIcon.setImageResource(appOption.getOptionIconDark());
        } else {
            if (appOption instanceof PrimaryAppOption) {
                optionRootView.setBackgroundResource(R.color.option_primary_bg_color_day_mode);
                arrowDown.setColorFilter(UIUtils.getColor(getContext(), R.color.darkBlue), PorterDuff.Mode.SRC_ATOP);
            } else if (appOption instanceof SecondaryAppOption) {
                optionRootView.setBackgroundResource(R.drawable.selector_secondary_option_day);
            } else if (appOption instanceof TertiaryAppOption) {
                optionRootView.setBackgroundResource(R.drawable.selector_tertiary_option_day);
            }
            UIUtils.setBackgroundColor(getContext(), viewSeparator, R.color.border_1_day);
            // In day mode the two Facebook connect options always get their dedicated colour,
            // ignoring any colour the option defines.
            if (appOption == AppOption.FACEBOOK_CONNECT || appOption == AppOption.FACEBOOK_CONNECT_ACCOUNT) {
                txtOptionName.setTextColor(UIUtils.getColor(getContext(), R.color.option_fb_text_color_day_mode));
            } else {
                if (appOption.getTextColor() == 0) {
                    txtOptionName.setTextColor(UIUtils.getColor(getContext(), R.color.option_text_color_day_mode));
                } else {
                    txtOptionName.setTextColor(UIUtils.getColor(getContext(), appOption.getTextColor()));
                }
            }
            txtCurrentOptionValue.setTextColor(UIUtils.getColor(getContext(), R.color.darkBlue));
            imgOptionIcon.setImageResource(appOption.getOptionIcon());
        }
        // The sub-name colour uses the day-mode resource in both modes.
        txtSubOptionName.setTextColor(UIUtils.getColor(getContext(), R.color.option_sub_text_color_day_mode));
    }

    public void setValueSelector(String initialValue, final List<String> optionValues, final OptionItemValueChangeListener valueChangeListener) {
        // Marks the value text as the active input before listeners are attached, so
        // attachClickListeners takes the TextView branch.
        this.inputView = txtCurrentOptionValue;
        this.optionValues = optionValues;
        this.valueChangeListener = valueChangeListener;
        updateTexts();
        txtCurrentOptionValue.setVisibility(VISIBLE);
        txtCurrentOptionValue.setText(initialValue);
        attachClickListeners();
    }

    public void setSwitchOption(boolean switchState, @DrawableRes int offThumbRes,
                                @DrawableRes int onThumbRes,
                                OptionItemSwitchSlideListener switchSlideListener) {
        // The state is applied without animation and before the listener is stored and attached,
        // so setting the initial value never reports a change to the caller.
        this.inputView = optionSwitchButton;
        this.offThumbRes = offThumbRes;
        this.onThumbRes = onThumbRes;
        setSwitchChecked(switchState, false);
        updateSwitchColors(switchState, false);
        this.switchSlideListener = switchSlideListener;
        attachClickListeners();

    }

    public void setSwitchChecked(boolean checked, boolean animate) {
        if (animate) {
            optionSwitchButton.setChecked(checked);
        } else {
            optionSwitchButton.setCheckedImmediately(checked);
        }
    }

    /**
     * Picks one of four track colours from checked and nightMode, e.g. checked in night mode gives
     * the highlighted night track. The thumb swap happens at once.
     */
    private void updateSwitchColors(final boolean checked, boolean animate) {
        // The track colour is applied after a short delay, longer when the switch animates
        int delay = animate ? 100 : 10;
        // The Handler is bound to the calling thread's Looper, so this must be called from a
        // thread that has one, normally the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                optionSwitchButton.setBackColor(checked
                        ? nightMode
                        ? UIUtils.getColorStateList(getContext(), R.color.option_switch_track_highlighted_color_night_mode)
                        : UIUtils.getColorStateList(getContext(), R.color.option_switch_track_highlighted_color_day_mode)
                        : nightMode
                        ? UIUtils.getColorStateList(getContext(), R.color.option_switch_track_color_night_mode)
                        : UIUtils.getColorStateList(getContext(), R.color.option_switch_track_color_day_mode)
                );
            }
        }, delay);
        optionSwitchButton.setFadeBack(true);
        optionSwitchButton.setThumbDrawableRes(checked ? onThumbRes : offThumbRes);
    }

    @Override
    public void onClick(View v) {
        // With no value list, a click is reported straight to the listener as an empty value with
        // index -1 instead of opening a picker.
        if (optionValues == null) {
            valueChangeListener.onValueChanged("", -1);
        } else {
            showOptionSelector();
        }
    }

    private void showOptionSelector() {
        if (activity != null) {
            // The value text view is handed to the sheet together with the listener; the sheet is
            // tagged with its class's simple name.
            OptionSelectorBottomSheet
                    .newInstance(activity, txtCurrentOptionValue, valueChangeListener, optionValues)
                    .show(activity.getSupportFragmentManager(), OptionSelectorBottomSheet.class.getSimpleName());
        }

    }

    /**
     * Sets both localized texts from the stored language, then hides the sub-name when its
     * localized string is empty so no blank line takes space.
     */
    private void updateTexts() {
        Utilities.setLocalizedText(getContext(), preferenceManager.getLanguage(), txtOptionName, appOption.getOptionName());
        Utilities.setLocalizedText(getContext(), preferenceManager.getLanguage(), txtSubOptionName, appOption.getSubOptionName());
        if (!TextUtils.isEmpty(StringUtils.getLocalizedString(getContext(), appOption.getSubOptionName()))) {
            txtSubOptionName.setVisibility(VISIBLE);
        } else {
            txtSubOptionName.setVisibility(GONE);
        }
        // A name set through setOptionName wins over the localized name and is written after it.
        if (!TextUtils.isEmpty(optionName)) {
            setOptionName(optionName);
        }
    }

    public void hideSeparator() {
        // INVISIBLE keeps the separator's space in the layout, unlike GONE.
        viewSeparator.setVisibility(INVISIBLE);
    }

    public void hideIcon() {
        imgOptionIcon.setVisibility(INVISIBLE);
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
        txtOptionName.setText(optionName);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Colours animate here (100 ms delay) because this fires from a user slide or a
        // programmatic change, after which the caller is notified if a listener is set.
        updateSwitchColors(isChecked, true);
        if (switchSlideListener != null) {
            switchSlideListener.onSwitchChanged(isChecked);
        }
    }

    public void showLoading() {
        // Listeners are removed only after the exit animation ends, so the input stays interactive
        // while it fades out.
        if (inputView != null) {
            UIUtils.playExitAnimation(inputView, new OnAnimationCompleteInterface() {
                @Override
                public void onAnimationComplete() {
                    detachClickListeners();
                    inputView.setVisibility(GONE);
                    progressLoadingIndicator.setVisibility(VISIBLE);
                    UIUtils.startProgressAnimation(progressLoadingIndicator);

                }
            });
        }
    }

    public void hideLoading() {
        if (inputView != null) {
            // Reverses showLoading: the spinner animates out, listeners are reattached, and then
            // the input is shown and animated back in.
            UIUtils.playAnimation(progressLoadingIndicator, new OnAnimationCompleteInterface() {
                @Override
                public void onAnimationComplete() {
                    progressLoadingIndicator.setVisibility(GONE);
                    attachClickListeners();
                    // Checked again because the callback runs after the animation.
                    if (inputView != null) {
                        inputView.setVisibility(VISIBLE);
                        UIUtils.playAnimation(inputView, new OnAnimationCompleteInterface() {
                            @Override
                            public void onAnimationComplete() {

                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The switch case is tested first, so a SwitchButton input never gets the list-style click
     * handling; its plain click listener is cleared and only checked-state changes are observed.
     */
    private void attachClickListeners() {
        if (inputView != null) {
            if (inputView instanceof SwitchButton) {
                inputView.setOnClickListener(null);
                ((SwitchButton) inputView).setOnCheckedChangeListener(this);
            } else if (inputView instanceof TextView) {
                inputView.setOnClickListener(this);
                // Taps anywhere on the row are forwarded to the value text, which ends in onClick
                // and so opens the picker or reports the empty value.
                optionRootView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txtCurrentOptionValue.callOnClick();
                    }
                });
            }
        }
    }

    /**
     * Mirrors attachClickListeners so a loading row ignores taps and slides; for the list input
     * the row-wide forwarder is removed too.
     */
    private void detachClickListeners() {
        if (inputView != null) {
            if (inputView instanceof SwitchButton) {
                ((SwitchButton) inputView).setOnCheckedChangeListener(null);
            } else if (inputView instanceof TextView) {
                inputView.setOnClickListener(null);
                optionRootView.setOnClickListener(null);
            }
        }

    }

    public ImageView getImgOptionIcon() {
        return imgOptionIcon;
    }

    public TextView getTxtCurrentOptionValue() {
        return txtCurrentOptionValue;
    }

    /**
     * The thumb moves without animation but the track colour uses the animated 100 ms delay.
     */
    public void setSwitchState(boolean checked) {
        optionSwitchButton.setCheckedImmediately(checked);
        updateSwitchColors(checked, true);
    }
}
