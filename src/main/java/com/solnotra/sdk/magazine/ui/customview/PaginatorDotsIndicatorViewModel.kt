/*
 * Ties the dots indicator's navigator and a context to the shared view-group view-model base,
 * adding nothing.
 */
package com.solnotra.sdk.magazine.ui.customview

import android.content.Context
import com.solnotra.sdk.magazine.base.BaseViewGroupViewModel

internal class PaginatorDotsIndicatorViewModel(
    context: Context,
    navigator: PaginatorDotsIndicatorViewNavigator
) :
    BaseViewGroupViewModel<PaginatorDotsIndicatorViewNavigator>(context, navigator)
