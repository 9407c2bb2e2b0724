package com.solnotra.sdk.magazine.utils

import android.widget.TextView

/**
 * Sets the text colour from a colour string such as "#RRGGBB"; an absent or unparsable value keeps
 * the current colour.
 */
fun TextView.applyTextColor(color: String?) {
    setTextColor(Utils.parseColorOrDefault(color, currentTextColor))
}
