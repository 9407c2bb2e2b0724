/*
 * Declares the assisted factory that builds an AuthLoginResultCallback from a Context and a login
 * flag.
 */
package com.lorvetro.app.di;

import android.content.Context;

import com.lorvetro.app.common.AuthLoginResultCallback;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface AuthLoginResultCallbackFactory {
    AuthLoginResultCallback create(Context context, boolean isLoginAction);
}
