/*
 * Maps a string key to an activity transition, each optionally holding an enter and exit animation
 * resource, and falls back to DEFAULT, which holds no animation resources.
 */
package com.lorvetro.app.ui.customView.cardView.customCardViewHelper

import com.lorvetro.app.R

enum class ActivityOpenTransition(val key: String, val enterAnimRes: Int? = null,
                                  val exitAnimRes: Int? = null) {
    DEFAULT("default"),
    SLIDE_IN_FROM_BOTTOM("slide_in_from_bottom", R.anim.e, R.anim.g),
    SLIDE_IN_FROM_LEFT("slide_in_from_right", R.anim.n, R.anim.o);

    companion object {
        @JvmStatic
        fun fromKey(key: String?): ActivityOpenTransition {
            // Keys match case-insensitively, so "DEFAULT" or "Slide_In_From_Bottom" both resolve,
            // while null or any unknown key returns DEFAULT.
            return entries.firstOrNull { it.key.equals(key, ignoreCase = true) } ?: DEFAULT
        }
    }
}
