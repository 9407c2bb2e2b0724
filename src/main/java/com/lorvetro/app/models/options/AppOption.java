/*
 * Holds the fixed display data of one app option as Android resource ids: name and sub-name
 * strings, light and dark icons, optional light and dark text colors, and an input type.
 * Subclasses add background resources. Values are set only through the constructors and read
 * through getters.
 */
package com.lorvetro.app.models.options;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Base class for App Options
 */
public class AppOption {

    private final AppOptionInputType appOptionInputType;

    @StringRes
    private final int optionName;

    @StringRes
    private final int subOptionName;

    @DrawableRes
    private final int optionIcon;

    @DrawableRes
    private final int optionIconDark;

    /**
     * Not final, so the five-argument constructor may leave both text colors unassigned at 0, the
     * int default. Making them final would force every constructor to set them.
     */
    @ColorRes
    private int textColor;

    @ColorRes
    private int textColorDark;

    public AppOption(
            @StringRes int optionName,
            @StringRes int subOptionName,
            @DrawableRes int optionIcon,
            @DrawableRes int optionIconDark,
            @ColorRes int textColor,
            @ColorRes int textColorDark,
            AppOptionInputType appOptionInputType) {

        this.optionName = optionName;
        this.subOptionName = subOptionName;
        this.optionIcon = optionIcon;
        this.optionIconDark = optionIconDark;
        this.textColor = textColor;
        this.textColorDark = textColorDark;
        this.appOptionInputType = appOptionInputType;
    }

    /**
     * Used when no text colors are given; textColor and textColorDark then read back as 0.
     */
    public AppOption(@StringRes int optionName,
                     @StringRes int subOptionName,
                     @DrawableRes int optionIcon,
                     @DrawableRes int optionIconDark,
                     AppOptionInputType appOptionInputType) {
        this.optionName = optionName;
        this.subOptionName = subOptionName;
        this.optionIcon = optionIcon;
        this.optionIconDark = optionIconDark;
        this.appOptionInputType = appOptionInputType;
    }

    public AppOptionInputType getAppOptionInputType() {
        return appOptionInputType;
    }

    public int getOptionIcon() {
        return optionIcon;
    }

    public int getOptionIconDark() {
        return optionIconDark;
    }

    public int getOptionName() {
        return optionName;
    }

    public int getSubOptionName() {
        return subOptionName;
    }

    @ColorRes
    public int getTextColor() {
        return textColor;
    }

    @ColorRes
    public int getTextColorDark() {
        return textColorDark;
    }

    /**
     * The kind of input an option shows, stored per option and returned unchanged by
     * getAppOptionInputType.
     */
    public enum AppOptionInputType {
        NONE,
        LIST,
        SWITCH
    }

}
