/*
 * Dagger-generated injector that sets the fragment's authLoginResultCallbackFactory from its
 * provider. Each injectMembers call resolves the provider again.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.di.AuthLoginResultCallbackFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<AuthLoginResultCallbackFactory> authLoginResultCallbackFactoryProvider;

  public ProfileFragment_MembersInjector(Provider<AuthLoginResultCallbackFactory> authLoginResultCallbackFactoryProvider) {
    this.authLoginResultCallbackFactoryProvider = authLoginResultCallbackFactoryProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectAuthLoginResultCallbackFactory(instance, authLoginResultCallbackFactoryProvider.get());
  }

    /**
     * Assigns the field directly, which works because it has package access in this same package.
     */
    public static void injectAuthLoginResultCallbackFactory(ProfileFragment instance,
    AuthLoginResultCallbackFactory authLoginResultCallbackFactory) {
        instance.authLoginResultCallbackFactory = authLoginResultCallbackFactory;
    }
}
