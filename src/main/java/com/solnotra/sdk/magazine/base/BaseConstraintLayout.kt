/*
 * Base for constraint-layout views that create their view binding and view model lazily and
 * forward window attach and detach to the view model. Subclasses supply both objects through
 * createBinding and createViewModel.
 */
package com.solnotra.sdk.magazine.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

abstract class BaseConstraintLayout<VB : ViewBinding, VM : BaseViewGroupViewModel<*>>(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : ConstraintLayout(context, attrs, defStyle) {

    abstract fun createViewModel(): BaseViewGroupViewModel<*>
    abstract fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup
    ): VB

    protected val binding by lazy {
        @Suppress("UNCHECKED_CAST")
        (createBinding(LayoutInflater.from(context), this))
    }
    protected val viewModel by lazy {
        @Suppress("UNCHECKED_CAST")
        (createViewModel() as VM)
    }

    /**
     * Reading viewModel here creates it during construction and calls onAttached before the view
     * reaches a window, and onAttachedToWindow calls onAttached again on each attach.
     */
    init {
        viewModel.onAttached()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.onAttached()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.onDetached()
    }
}
