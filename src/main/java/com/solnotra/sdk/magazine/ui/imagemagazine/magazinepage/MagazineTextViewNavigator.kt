/*
 * Lets the view model ask the view to focus its text input.
 */
package com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage

import com.solnotra.sdk.magazine.base.BaseNavigator

interface MagazineTextViewNavigator: BaseNavigator {
    fun requestTextFocus(force: Boolean)
}
