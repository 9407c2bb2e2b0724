/*
 * Passes a response straight to the service's invokeResponse and adds no handling of its own.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.PriradorResponse

internal fun PriradorServiceImpl.intentInvokeResponse(
    priradorResponse: PriradorResponse
) {
    invokeResponse(priradorResponse)
}
