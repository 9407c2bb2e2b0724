/*
 * Declares Retrofit calls for crypto, market, COVID and live-score data, each returned as an
 * RxJava Observable of the parsed response.
 */
package com.lorvetro.app.network.apis;

import com.lorvetro.app.network.models.live_score.CovidDataResponse;
import com.lorvetro.app.network.models.live_score.LiveScoreResponse;
import com.lorvetro.app.network.models.stocks.CryptoResponse;
import com.lorvetro.app.network.models.stocks.StocksBottomBarResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LiveScoreApiService {

  @retrofit2.http.GET("{tenant}/finance/crypto/fetch")
  Observable<CryptoResponse> fetchCrypto(@Path("tenant") final String tenant);

  @retrofit2.http.GET("finance/markets")
  Observable<StocksBottomBarResponse> fetchFinanceMarkets();

  @retrofit2.http.GET("covid/data")
  Observable<CovidDataResponse> fetchCovidData();

  /**
   * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
   * the base URL; the other calls here append to it.
   */
  @GET("/{sport}/{tournament_id}/score/{match_id}")
  Observable<LiveScoreResponse> fetchLiveScore(@Path("sport") String sport,
                                               @Path("tournament_id") String tournament_id,
                                               @Path("match_id") String match_id);
}
