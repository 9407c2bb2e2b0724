/*
 * Watches a RecyclerView's scrolling and asks for more data once the last visible item comes
 * within overScrollThreshold of the end. Every onScrolled call runs checkLoadMore, which finds the
 * last visible position in a way that depends on the layout manager type. The loading flag gates
 * the callback. It starts true, so nothing fires until the owner sets it false. Each callback sets
 * it true again, so the owner must clear it after the next batch is loaded.
 */
package com.lorvetro.app.ui.customView.appRecyclerView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorvetro.app.utils.extension.getMaxSpanPosition

class AppRecyclerViewScrollListener(
        private val recyclerView: RecyclerView,
        private val overScrollThreshold: Int,
        private val overScrollInterface: AppRecyclerOverScrollInterface) : RecyclerView.OnScrollListener() {

    var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        checkLoadMore()
    }

    private fun checkLoadMore() {
        recyclerView.layoutManager?.let {

            val totalItemCount = it.itemCount
            val lastVisibleItemPosition: Int

            // GridLayoutManager extends LinearLayoutManager, so it has to be matched first to skip
            // the extra Linear check. Any other manager type returns without a callback.
            when(it) {
                is FlexboxLayoutManager -> {
                    lastVisibleItemPosition = it.findLastVisibleItemPosition()
                }
                is GridLayoutManager -> {
                    lastVisibleItemPosition = it.findLastVisibleItemPosition()
                }
                is StaggeredGridLayoutManager -> {
                    lastVisibleItemPosition = it.getMaxSpanPosition()
                }
                is LinearLayoutManager -> {
                    val firstVisibleItemPosition: Int = it.findFirstVisibleItemPosition()
                    val visibleItemCount: Int = it.childCount

                    if (loading || (firstVisibleItemPosition + visibleItemCount <
                            totalItemCount)) {
                        return
                    }
                    lastVisibleItemPosition = it.findLastVisibleItemPosition()
                }
                else -> return
            }

            if (!loading && (lastVisibleItemPosition + overScrollThreshold >= totalItemCount)) {
                loading = true
                overScrollInterface.onOverScroll(null)
            }
        }
    }
}
