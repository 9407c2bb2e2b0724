/*
 * Base for magazine card views: a subclass supplies a view binding and a view model, and the
 * companion picks the subclass for a card through one shared factory. The view model is built
 * lazily on first use, so the listener setters and inflate all create it. Call inflate before
 * reading binding, and call setFocusChecker before a subclass reads isFocused, because both are
 * lateinit. onRecycle detaches the view model that inflate attached.
 */
package com.solnotra.sdk.magazine.ui.cardview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.solnotra.sdk.magazine.base.BaseViewModel
import com.solnotra.sdk.magazine.callback.MagazineClickListener
import com.solnotra.sdk.magazine.callback.MagazineEventListener
import com.solnotra.sdk.magazine.model.card.MagazineCard

abstract class MagazineCardView<VB : ViewBinding, VM : BaseViewModel<*>>(context: Context) {

    protected lateinit var isFocused: () -> Boolean

    /**
     * Built from applicationContext, so the view model does not keep the passed-in context.
     */
    protected val viewModel: VM by lazy {
        createViewModel(context.applicationContext)
    }

    var clickListener: MagazineClickListener? = null
        set(value) {
            field = value
            // Forwarded so the view model uses the same listener; the first assignment here also
            // creates the view model.
            viewModel.clickListener = value
        }

    var eventListener: MagazineEventListener? = null
        set(value) {
            field = value
            viewModel.eventListener = value
        }

    open fun onFocusChanged(hasFocus: Boolean) {
    }

    open fun onVisibilityChanged(visible: Boolean) {
    }

    lateinit var binding: VB
        protected set

    protected abstract fun createViewModel(context: Context): VM

    protected abstract fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean
    ): VB

    open fun inflate(
        inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean
    ): VB {
        binding = createBinding(inflater, parent, attachToParent)
        viewModel.onAttached()
        return binding
    }

    open fun setFocusChecker(isFocused: () -> Boolean) {
        this.isFocused = isFocused
    }

    open fun onRecycle() {
        viewModel.onDetached()
    }

    open fun onAttach() {
    }

    open fun onDetach() {
    }

    open fun onPause() {
    }

    open fun onResume() {
    }

    companion object {
        private val cardViewFactory by lazy { MagazineCardViewFactory() }
        private fun getFactory() = cardViewFactory

        fun create(context: Context, card: MagazineCard): MagazineCardView<out ViewBinding, *> {
            return getFactory().createCardView(context, card)
        }
    }
}
