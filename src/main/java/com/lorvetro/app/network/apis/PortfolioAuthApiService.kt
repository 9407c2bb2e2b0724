/*
 * Requests a portfolio token for a user and device.
 */
package com.lorvetro.app.network.apis

import com.lorvetro.app.network.models.portfolio.PortfolioDataFromApi
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header

interface PortfolioAuthApiService {
    /**
     * A null deviceId drops that header, while userId is always sent.
     */
    @GET("v2/external/token/renbetix")
    fun getPortfolioToken(@Header("user_id") userId: String, @Header("device_id") deviceId: String?): Observable<PortfolioDataFromApi?>
}
