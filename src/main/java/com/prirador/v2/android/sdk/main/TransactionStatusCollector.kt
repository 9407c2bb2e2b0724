/*
 * Flow collector that forwards each non-null PriradorResponse to the owning service's
 * invokeResponse and ignores null emissions.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.PriradorResponse

import kotlinx.coroutines.flow.FlowCollector

private class TransactionStatusCollector(private val impl: PriradorServiceImpl) : FlowCollector<PriradorResponse?> {
    override suspend fun emit(value: PriradorResponse?) {
        value?.let {
            impl.invokeResponse(it)
        }
    }
}
