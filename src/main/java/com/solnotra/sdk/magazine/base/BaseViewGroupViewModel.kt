/*
 * Base view model for view groups, adding nothing to BaseViewModel's constructor.
 */
package com.solnotra.sdk.magazine.base

import android.content.Context

abstract class BaseViewGroupViewModel<N : BaseNavigator>(
    context: Context,
    navigator: N
) : BaseViewModel<N>(context, navigator)
