package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.di.AuthLoginResultCallbackFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger assigns authLoginResultCallbackFactory directly, so the field must stay non-private.
 */
@DaggerGenerated
@QualifierMetadata
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    // Members are injected through the static methods below
    @Override
    public void injectMembers(ProfileFragment instance) {
    }

    public static void injectAuthLoginResultCallbackFactory(ProfileFragment instance,
    AuthLoginResultCallbackFactory authLoginResultCallbackFactory) {
        instance.authLoginResultCallbackFactory = authLoginResultCallbackFactory;
    }
}
