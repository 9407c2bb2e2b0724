/*
 * App option with drawable backgrounds for day and night that can carry its own light and dark
 * text colors.
 */
package com.lorvetro.app.models.options;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.lorvetro.app.R;

/**
 * App options which use a drawable as background and may have their own text colors
 */
public class TertiaryAppOption extends AppOption {

    public static final int BACKGROUND_COLOR_DAY_MODE = R.drawable.d4;
    public static final int BACKGROUND_COLOR_NIGHT_MODE = R.drawable.e4;


    public TertiaryAppOption(@StringRes int optionName,
                             @StringRes int subOptionName,
                             @DrawableRes int optionIcon,
                             @DrawableRes int optionIconDark,
                             @ColorRes int textColor,
                             @ColorRes int textColorDark,
                             AppOptionInputType appOptionInputType) {
        // Passes both text colors through to AppOption, so getTextColor and getTextColorDark
        // return them.
        super(optionName, subOptionName, optionIcon, optionIconDark, textColor, textColorDark, appOptionInputType);
    }

    public TertiaryAppOption(@StringRes int optionName,
                             @StringRes int subOptionName,
                             @DrawableRes int optionIcon,
                             @DrawableRes int optionIconDark,
                             AppOptionInputType appOptionInputType) {
        // Leaves the text colors at 0; AppOptions builds all of its tertiary options this way.
        super(optionName, subOptionName, optionIcon, optionIconDark, appOptionInputType);
    }
}
