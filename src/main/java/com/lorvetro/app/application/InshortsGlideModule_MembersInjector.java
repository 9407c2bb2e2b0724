package com.lorvetro.app.application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import okhttp3.OkHttpClient;

/**
 * Generated; sets the module's OkHttpClient field directly, so the field cannot be private.
 */
@DaggerGenerated
@QualifierMetadata
public final class InshortsGlideModule_MembersInjector implements MembersInjector<InshortsGlideModule> {
  public static void injectHttpClient(InshortsGlideModule instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}
