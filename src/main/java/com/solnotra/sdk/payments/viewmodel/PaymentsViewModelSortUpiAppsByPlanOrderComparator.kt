package com.solnotra.sdk.payments.viewmodel

import com.solnotra.sdk.payments.data.model.AppInfo

/**
 * Orders [AppInfo] entries by the rank that [planOrder] gives their package name,
 * comparing the (possibly missing) ranks with [comparator].
 */
class PaymentsViewModelSortUpiAppsByPlanOrderComparator(
    private val comparator: Comparator<Int?>,
    private val planOrder: Map<String, Int>,
) : Comparator<AppInfo> {
    override fun compare(
        left: AppInfo,
        right: AppInfo,
    ): Int {
        // A package absent from planOrder gives a null rank, so comparator must order null values.
        val rankL = planOrder[left.packageName]
        val rankR = planOrder[right.packageName]
        return comparator.compare(rankL, rankR)
    }
}
