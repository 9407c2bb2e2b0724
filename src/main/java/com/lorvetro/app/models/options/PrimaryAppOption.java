/*
 * App option with a color-resource background for day and night, plus a down-arrow flag fixed at
 * construction.
 */
package com.lorvetro.app.models.options;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.lorvetro.app.R;

/**
 * App options which have a background color and an optional down arrow
 */
public class PrimaryAppOption extends AppOption {

    /**
     * Unlike the other option subclasses, these constants hold color resources rather than
     * drawables.
     */
    public static final int BACKGROUND_COLOR_DAY_MODE = R.color.a5;
    public static final int BACKGROUND_COLOR_NIGHT_MODE = R.color.b5;

    private boolean showDownArrow;

    public PrimaryAppOption(@StringRes int optionName,
                            @StringRes int subOptionName,
                            @DrawableRes int optionIcon,
                            @DrawableRes int optionIconDark,
                            AppOptionInputType appOptionInputType) {
        // Delegates with showDownArrow false.
        this(optionName, subOptionName, optionIcon, optionIconDark, appOptionInputType, false);
    }

    public PrimaryAppOption(@StringRes int optionName,
                            @StringRes int subOptionName,
                            @DrawableRes int optionIcon,
                            @DrawableRes int optionIconDark,
                            AppOptionInputType appOptionInputType,
                            boolean showDownArrow) {
        // Calls the five-argument super constructor, so primary options never carry text colors;
        // getTextColor and getTextColorDark return 0.
        super(optionName, subOptionName, optionIcon, optionIconDark, appOptionInputType);
        this.showDownArrow = showDownArrow;
    }

    public boolean isShowDownArrow() {
        return showDownArrow;
    }
}
