/*
 * Implements the assisted factory by passing each create call to
 * FirebaseLoginResultCallback_Factory.createCallback with its arguments unchanged.
 */
package com.lorvetro.app.di;

import android.content.Context;

import com.lorvetro.app.common.FirebaseLoginResultCallback;
import com.lorvetro.app.common.FirebaseLoginResultCallback_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class FirebaseLoginResultCallbackFactory_Impl implements FirebaseLoginResultCallbackFactory {
  private final FirebaseLoginResultCallback_Factory factory;

  FirebaseLoginResultCallbackFactory_Impl(FirebaseLoginResultCallback_Factory factory) {
    this.factory = factory;
  }

  @Override
  public FirebaseLoginResultCallback create(Context context, boolean isFirstLogin) {
    // isFirstLogin goes in as the second argument, which the callback factory names
    // isFromLoginLandingScreen.
    return factory.createCallback(context,isFirstLogin);
  }

  public static Provider<FirebaseLoginResultCallbackFactory> createFactoryProvider(
      FirebaseLoginResultCallback_Factory factory) {
    // InstanceFactory wraps one instance, so every get() on this provider returns the same factory
    // object.
    return InstanceFactory.create(new FirebaseLoginResultCallbackFactory_Impl(factory));
  }
}
