package com.lorvetro.app.ui.activities;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The setters assign CardActivity's fields directly for any binding and view model types. Those
 * fields must stay non-private and in this package.
 */
@DaggerGenerated
@QualifierMetadata
public final class CardActivity_MembersInjector<B extends ViewDataBinding, VM extends CardActivityViewModel> implements MembersInjector<CardActivity<B, VM>> {
  public static <B extends ViewDataBinding, VM extends CardActivityViewModel> void injectHomeFeedListenManager(
      CardActivity<B, VM> instance, HomeFeedListenManager homeFeedListenManager) {
    instance.homeFeedListenManager = homeFeedListenManager;
  }

  public static <B extends ViewDataBinding, VM extends CardActivityViewModel> void injectPreferenceManager(
      CardActivity<B, VM> instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
