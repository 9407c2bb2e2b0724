package com.prirador.v2.android.sdk.network.cellular

import android.net.Uri
import com.prirador.v2.android.sdk.utils.ApiResponse

/**
 * Makes the silent-network-auth call: a GET of the operator's URL, whose answer the server
 * matches against the SIM.
 */
internal interface PriradorCellularNetwork {
    suspend fun request(uri: Uri): ApiResponse<String>
}
