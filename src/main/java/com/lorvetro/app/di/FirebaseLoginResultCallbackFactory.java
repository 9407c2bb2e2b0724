/*
 * Callers give the context and flag, and Dagger fills in the remaining dependencies.
 */
package com.lorvetro.app.di;

import android.content.Context;

import com.lorvetro.app.common.FirebaseLoginResultCallback;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FirebaseLoginResultCallbackFactory {
  FirebaseLoginResultCallback create(Context context, boolean isFirstLogin);
}
