/*
 * Exposes the view that view models capture when sharing a screenshot.
 */
package com.solnotra.sdk.magazine.base

import android.view.View

interface BaseNavigator {
    val view: View
}
