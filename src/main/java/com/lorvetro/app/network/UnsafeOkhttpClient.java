/*
 * Installs on the given OkHttpClient.Builder an SSL socket factory backed by the platform's
 * default X509 trust manager, and returns that same builder for chaining; any setup failure
 * surfaces as an unchecked exception.
 */
package com.lorvetro.app.network;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class UnsafeOkhttpClient {
  public static OkHttpClient.Builder trustAllCertificates(OkHttpClient.Builder builder) {
    try {
      // Obtaining the platform's default trust managers that validate certificate chains
      final TrustManagerFactory trustManagerFactory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory fall back to the platform's default trusted
      // certificates.
      trustManagerFactory.init((KeyStore) null);
      X509TrustManager trustManager = null;
      for (final TrustManager tm : trustManagerFactory.getTrustManagers()) {
        if (tm instanceof X509TrustManager) {
          trustManager = (X509TrustManager) tm;
          break;
        }
      }
      if (trustManager == null) {
        throw new IllegalStateException("No X509TrustManager available");
      }

      // Install the default trust manager
      final SSLContext sslContext = SSLContext.getInstance("SSL");
      // Null key managers mean no client certificate is presented.
      sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
      builder
          .sslSocketFactory(sslContext.getSocketFactory(), trustManager);
      return builder;
    } catch (final Exception e) {
      // Also wraps the IllegalStateException thrown above, so every failure reaches callers as a
      // RuntimeException carrying the cause.
      throw new RuntimeException(e);
    }
  }
}
