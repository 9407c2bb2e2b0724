package com.solnotra.sdk.magazine.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The binding's root becomes this holder's item view.
 */
abstract class BaseViewHolder<B: ViewBinding, T>(
    protected val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root)
