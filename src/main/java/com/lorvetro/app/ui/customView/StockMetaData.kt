/*
 * A Parcelable stock entry whose updatedIsAddedValue starts equal to isAdded unless it is given
 * separately.
 */
package com.lorvetro.app.ui.customView

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StockMetaData(
    val stockId: String,
    val stockName: String,
    val isAdded: Boolean,
    val updatedIsAddedValue: Boolean = isAdded
) : Parcelable
