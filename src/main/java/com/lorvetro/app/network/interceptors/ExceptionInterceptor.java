/*
 * Runs the rest of the interceptor chain and turns any failure that is not an IOException into an
 * IOException, after reporting it to Crashlytics. OkHttp callers therefore see failures from this
 * step only as IOException.
 */
package com.lorvetro.app.network.interceptors;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ExceptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (IOException e) {
            // Ordinary network errors are rethrown as they are, so they are not reported to
            // Crashlytics.
            throw e;
        } catch (Throwable t) {
            // Report unexpected failures and hand them to OkHttp as an IOException
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            if (firebaseCrashlytics != null) {
                firebaseCrashlytics.recordException(t);
            }
            throw new IOException(t);
        }

    }

}
