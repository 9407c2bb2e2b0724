package com.lorvetro.app.utils.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat

import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.lorvetro.app.application.Constants
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils

/**
 * Convenience helpers for wiring theme-aware colors and drawables into views.
 *
 * These extension helpers keep the usage sites declarative and reduce boilerplate when applying
 * color attributes or drawable tints across the codebase.
 */

/**
 * Sets the text color to one of two attribute color resources based on the currently selected theme.
 */
fun TextView.setTextColorAttr(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int = lightAttr
) {
    // With the default darkAttr the same attribute is used in both modes, and its value still
    // comes from the context's current theme.
    setTextColor(context.resolveThemeColor(lightAttr, darkAttr))
}

/**
 * Sets the text color using fixed colors depending on whether dark mode is active.
 */
fun TextView.setTextColorByThemeMode(@ColorInt lightRes: Int, @ColorInt darkRes: Int) {
    // Both arguments go straight to setTextColor(Int), so they must be packed ARGB colors, not
    // resource IDs.
    setTextColor(
        if (Utils.isDarkModeEnabled()) darkRes else lightRes
    )
}

/**
 * Sets the text color state to one of two attribute color resources based on the currently selected theme.
 */
fun TextView.setTextColorStateListAttr(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int
) {
    setTextColor(context.resolveThemeColorStateList(lightAttr, darkAttr))
}

/**
 * Sets the toolbar title color to one of two attribute color resources based on the currently selected theme.
 */
fun Toolbar.setToolbarTitleColorAttr(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int
) {
    setTitleTextColor(context.resolveThemeColor(lightAttr, darkAttr))
}

/**
 * The dark-mode choice happens in selectThemeColor; resolving the chosen ID against this context
 * is left to UIUtils.
 */
fun Context.resolveThemeColor(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int
): Int {
    return UIUtils.getColorOrZero(this, selectThemeColor(lightAttr, darkAttr))
}

fun Context.resolveThemeColorStateList(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int
): ColorStateList {
    return UIUtils.getColorStateListSafe(this, selectThemeColor(lightAttr, darkAttr))
}

/**
 * Only picks one of two ints using the dark-mode flag read at call time, so it works for attribute
 * IDs and color resource IDs alike (see setBoxBackgroundColorFromTheme). Views styled through
 * these helpers do not follow a later mode change unless the helper is called again.
 */
fun selectThemeColor(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int
): Int {
    return if (Utils.isDarkModeEnabled()) darkAttr else lightAttr
}

/**
 * Applies the surface background style based on the active theme.
 */
fun View.applyThemeBackground() {
    if (Utils.isDarkModeEnabled()) {
        UIUtils.setBackgroundAlternate(context, this)
    } else {
        UIUtils.setBackgroundDefault(context, this)
    }
}

/**
 * Sets a drawable resource as the background, automatically choosing between two drawable options
 * based on whether dark mode is active.
 */
fun View.setBackgroundResourceForTheme(
    @DrawableRes lightRes: Int,
    @DrawableRes darkRes: Int = lightRes
) {
    setBackgroundResource(if (Utils.isDarkModeEnabled()) darkRes else lightRes)
}

/**
 * Applies background resources to all provided views, switching between two drawable options based on
 * the active theme.
 */
fun setBackgroundResourcesForTheme(
    views: Array<out View>,
    @DrawableRes lightRes: Int,
    @DrawableRes darkRes: Int
) {
    // An empty array applies nothing; every view gets the same pair of drawables.
    views.forEach { view ->
        view.setBackgroundResourceForTheme(lightRes, darkRes)
    }
}

/**
 * Sets the default tint for the view's background using the theme colors from [Constants].
 */
fun View.setDefaultBackgroundTint() {
    // Light mode tints with the secondary alias color, dark mode with the surface color.
    setBackgroundTintFromTheme(
        lightAttr = Constants.secondaryColorAlias,
        darkAttr = Constants.surfaceColor
    )
}

/**
 * Applies a tint to the view's background drawable using the theme color resolved from
 * two attribute color resources.
 */
fun View.setBackgroundTintFromTheme(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int = lightAttr
) {
    // valueOf yields one color for every state, so pressed or disabled views get the same tint;
    // setButtonBackgroundTint applies a resolved state list instead.
    backgroundTintList = ColorStateList.valueOf(
        context.resolveThemeColor(lightAttr, darkAttr)
    )
}

/**
 * Applies different background tint colors for button states.
 * When disabled: gray, when enabled: uses the provided color resource.
 */
fun MaterialButton.setButtonBackgroundTintStates(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int
) {
    // A negative state means the state is absent, so the first entry matches disabled buttons. A
    // ColorStateList returns its first matching entry, so this one must stay ahead of the
    // null-keyed entry.
    backgroundTintList = Utils.createColorStateList(
        -android.R.attr.state_enabled to Color.LTGRAY,
        null to context.resolveThemeColor(lightAttr, darkAttr)
    )
}

/**
 * Applies a background tint to the button using the theme-specific attribute color resources.
 */
fun MaterialButton.setButtonBackgroundTint(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int
) {
    backgroundTintList = context.resolveThemeColorStateList(lightAttr, darkAttr)
}

/**
 * Updates the [TextInputLayout]'s box background color using the theme color selected from two
 * color resources.
 */
fun TextInputLayout.setBoxBackgroundColorFromTheme(
    @ColorRes lightRes: Int,
    @ColorRes darkRes: Int
) {
    // setBoxBackgroundColorResource takes a color resource ID, so here both arguments are
    // @ColorRes rather than theme attributes.
    setBoxBackgroundColorResource(selectThemeColor(lightRes, darkRes))
}

/**
 * Applies the selected stroke color to the [MaterialCardView] using the active theme.
 */
fun MaterialCardView.setCardStrokeColorFromTheme(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int
) {
    setStrokeColor(context.resolveThemeColor(lightAttr, darkAttr))
}

/**
 * Assigns the correct stroke color state list for the [TextInputLayout] box outline based on the
 * currently selected theme.
 */
fun TextInputLayout.setBoxStrokeColorFromTheme(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int
) {
    setBoxStrokeColorStateList(context.resolveThemeColorStateList(lightAttr, darkAttr))
}

/**
 * Sets the card's foreground color state list using the theme color lookup.
 */
fun MaterialCardView.setCardForegroundColorFromTheme(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int = lightAttr
) {
    setCardForegroundColor(context.resolveThemeColorStateList(lightAttr, darkAttr))
}

/**
 * Sets the view's image resource using [UIUtils.tintImageRes] based on the active theme.
 */
fun ImageView.setImageResourceForTheme(
    @DrawableRes lightRes: Int,
    @DrawableRes darkRes: Int
) {
    UIUtils.tintImageRes(context, this, if (Utils.isDarkModeEnabled()) darkRes else lightRes)
}

/**
 * Assigns the drawable tint for all compound drawables using the theme color lookup.
 */
fun TextView.setDrawableTintFromTheme(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int = lightAttr
) {
    TextViewCompat.setCompoundDrawableTintList(
        this,
        context.resolveThemeColorStateList(lightAttr, darkAttr)
    )
}

/**
 * Loads a Glide image into the view using one of two drawable resources selected by theme.
 */
fun ImageView.loadThemeImage(
    @DrawableRes lightRes: Int,
    @DrawableRes darkRes: Int
) {
    val imageRes = if (Utils.isDarkModeEnabled()) darkRes else lightRes
    // Glide.with(View) ties the request to the view's host lifecycle, and into() on the same view
    // replaces any earlier request for it.
    Glide.with(this)
        .load(imageRes)
        .into(this)
}

/**
 * Updates the [MaterialButton] icon tint using the theme's color resources.
 */
fun MaterialButton.setIconTintFromTheme(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int
) {
    setIconTintResource(if (Utils.isDarkModeEnabled()) darkAttr else lightAttr)
}

/**
 * Applies the ImageView tint using theme color attribute resources.
 */
fun ImageView.setImageTintFromTheme(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int
) {
    imageTintList = context.resolveThemeColorStateList(lightAttr, darkAttr)
}

/**
 * Updates the [MaterialToolbar] navigation icon tint using the theme's color resources.
 */
fun MaterialToolbar.setNavigationIconTintFromTheme(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int
) {
    setNavigationIconTint(context.resolveThemeColor(lightAttr, darkAttr))
}

/**
 * Sets the tab indicator color using the theme color lookup.
 */
fun TabLayout.setTabIndicatorColorFromTheme(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int
) {
    setSelectedTabIndicatorColor(context.resolveThemeColor(lightAttr, darkAttr))
}

/**
 * Assigns the button stroke color using the theme color lookup.
 */
fun MaterialButton.setButtonStrokeColorFromTheme(
    @AttrRes lightAttr: Int,
    @AttrRes darkAttr: Int
) {
    setStrokeColor(context.resolveThemeColorStateList(lightAttr, darkAttr))
}
