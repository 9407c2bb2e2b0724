/*
 * Implements the assisted callback factory by forwarding each create call, with its Context and
 * flag unchanged, to AuthLoginResultCallback_Factory. The static create wraps one instance in an
 * InstanceFactory, so the graph hands out that same factory object.
 */
package com.lorvetro.app.di;

import android.content.Context;

import com.lorvetro.app.common.AuthLoginResultCallback;
import com.lorvetro.app.common.AuthLoginResultCallback_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class AuthLoginResultCallbackFactory_Impl implements AuthLoginResultCallbackFactory {
  private final AuthLoginResultCallback_Factory delegateFactory;

  AuthLoginResultCallbackFactory_Impl(AuthLoginResultCallback_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AuthLoginResultCallback create(Context context, boolean isLoginAction) {
    return delegateFactory.get(context, isLoginAction);
  }

  public static Provider<AuthLoginResultCallbackFactory> create(
      AuthLoginResultCallback_Factory delegateFactory) {
    // InstanceFactory returns this one object from every get().
    return InstanceFactory.create(new AuthLoginResultCallbackFactory_Impl(delegateFactory));
  }
}
