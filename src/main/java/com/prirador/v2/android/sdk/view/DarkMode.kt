package com.prirador.v2.android.sdk.view

import android.content.Context
import android.content.res.Configuration

/**
 * Whether the context is in night (dark) mode, which picks the dark one-tap row backgrounds.
 */
internal fun isDarkMode(context: Context): Boolean =
    (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
