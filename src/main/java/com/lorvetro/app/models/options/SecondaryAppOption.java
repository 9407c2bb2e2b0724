/*
 * App option whose day and night backgrounds are drawable resources; it adds no state of its own.
 */
package com.lorvetro.app.models.options;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.lorvetro.app.R;

/**
 * App options which use a drawable as background
 */
public class SecondaryAppOption extends AppOption {

    public static final int BACKGROUND_COLOR_DAY_MODE = R.drawable.b4;
    public static final int BACKGROUND_COLOR_NIGHT_MODE = R.drawable.c4;


    public SecondaryAppOption(@StringRes int optionName,
                              @StringRes int subOptionName,
                              @DrawableRes int optionIcon,
                              @DrawableRes int optionIconDark,
                              AppOptionInputType appOptionInputType) {
        // Only the five-argument super constructor is reachable here, so text colors stay 0.
        super(optionName, subOptionName, optionIcon, optionIconDark, appOptionInputType);
    }
}
