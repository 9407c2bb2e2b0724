package com.solnotra.sdk.magazine.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The binding's root becomes this holder's item view.
 */
abstract class BaseViewHolder<B: ViewBinding, T>(
    protected val binding: B
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(data: T)

    /**
     * Partial rebind with one adapter payload; ignores it unless overridden.
     */
    open fun bindPayload(payload: Any) {}
}
