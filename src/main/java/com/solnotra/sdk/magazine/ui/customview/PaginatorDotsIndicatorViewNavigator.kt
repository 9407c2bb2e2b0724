/*
 * Marker contract the dots indicator view implements for its view model.
 */
package com.solnotra.sdk.magazine.ui.customview

import com.solnotra.sdk.magazine.base.BaseNavigator

interface PaginatorDotsIndicatorViewNavigator : BaseNavigator
