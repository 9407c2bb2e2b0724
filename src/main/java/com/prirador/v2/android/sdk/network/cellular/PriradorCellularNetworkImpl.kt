package com.prirador.v2.android.sdk.network.cellular

import android.content.Context
import android.net.Uri
import com.prirador.v2.android.sdk.network.api.SekuraAPI
import com.prirador.v2.android.sdk.utils.ApiResponse
import com.prirador.v2.android.sdk.utils.toApiResponse

/**
 * Fetches the silent-auth URL through the SNA client (SekuraAPI) and hands back its answer.
 */
internal class PriradorCellularNetworkImpl(
    private val context: Context,
    private val sekuraApi: SekuraAPI
) : CellularNetworkBase(), PriradorCellularNetwork {

    override suspend fun request(uri: Uri): ApiResponse<String> =
        sekuraApi.fetchUrl(uri.toString()).toApiResponse()
}
