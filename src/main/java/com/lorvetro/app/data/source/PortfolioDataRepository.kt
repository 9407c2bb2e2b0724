/*
 * Passes portfolio requests to the remote source by device id and an optional auth token. Unlike
 * its sibling repositories, it has no Singleton annotation.
 */
package com.lorvetro.app.data.source

import com.lorvetro.app.data.source.remote.PortfolioRemoteDataSource
import com.lorvetro.app.network.models.portfolio.PortfolioDataFromApi
import io.reactivex.Observable

class PortfolioDataRepository(
    private val portfolioDataRemoteDataSource: PortfolioRemoteDataSource
) {

    fun fetchPortfolio(deviceId: String, authToken: String?): Observable<PortfolioDataFromApi?> {
        return portfolioDataRemoteDataSource.getPortfolioData(deviceId, authToken)
    }
}
