/*
 * Requests a portfolio token from the auth API for a device, with an optional request id.
 */
package com.lorvetro.app.data.source.remote

import com.lorvetro.app.network.apis.PortfolioAuthApiService

class PortfolioRemoteDataSource(
    private val portfolioAuthApiService: PortfolioAuthApiService
)
{
    fun getPortfolioData(deviceId: String, requestId: String?) =
        portfolioAuthApiService.getPortfolioToken(deviceId, requestId)
}
