/*
 * Card activity base whose card position is fixed at 0.
 */
package com.lorvetro.app.ui.activities

import androidx.databinding.ViewDataBinding

abstract class DefaultCardActivity<B : ViewDataBinding, VM : DefaultCardActivityViewModel<*>?>()
    : CardActivity<B, VM>(),
    DefaultCardActivityNavigator {

    override fun getPosition(): Int = 0

}
