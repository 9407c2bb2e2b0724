/*
 * Passes each request down the chain unchanged; when the cache field holds an OkHttp Cache, it
 * first logs the request URL and that cache's counters at debug level.
 */
package com.lorvetro.app.network.interceptors;

import com.lorvetro.core.utility.LogUtils;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheLoggingInterceptor implements Interceptor {

    private Cache cache;

    @Override
    public Response intercept(final Chain chain) throws IOException {
        Request request = chain.request();
        // The counters are cumulative totals for the cache, not values for this request.
        if (cache != null) {
            LogUtils.logDebug("request url", "" + request.url());
            LogUtils.logDebug("request count", "" + cache.requestCount());
            LogUtils.logDebug("network count", "" + cache.networkCount());
            LogUtils.logDebug("hit count", "" + cache.hitCount());
        }
        return chain.proceed(request);
    }
}
