/*
 * Pairs a recycler item's view type with its data; either may be null.
 */
package com.lorvetro.app.ui.base

data class RecyclerDataWithType<T : Any, D : Any?>(
    private val viewType: T?,
    private val data: D?,
) {
    fun getData(): D? = data
    fun getViewType(): T? = viewType
}
