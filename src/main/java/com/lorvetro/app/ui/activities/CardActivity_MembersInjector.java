/*
 * Sets the listen manager and preference manager fields of a CardActivity for any binding and view
 * model type. Each injectMembers call resolves one value from each Provider. Each static method
 * assigns one field and can be used with an existing object.
 */
package com.lorvetro.app.ui.activities;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.common.PreferenceManager;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CardActivity_MembersInjector<B extends ViewDataBinding, VM extends CardActivityViewModel> implements MembersInjector<CardActivity<B, VM>> {
  private final Provider<HomeFeedListenManager> homeFeedListenManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public CardActivity_MembersInjector(Provider<HomeFeedListenManager> homeFeedListenManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.homeFeedListenManagerProvider = homeFeedListenManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(CardActivity<B, VM> instance) {
    // The listen manager is assigned before the preference manager. If its provider throws, the
    // preference field is left as it was.
    injectHomeFeedListenManager(instance, homeFeedListenManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static <B extends ViewDataBinding, VM extends CardActivityViewModel> void injectHomeFeedListenManager(
      CardActivity<B, VM> instance, HomeFeedListenManager homeFeedListenManager) {
    instance.homeFeedListenManager = homeFeedListenManager;
  }

  public static <B extends ViewDataBinding, VM extends CardActivityViewModel> void injectPreferenceManager(
      CardActivity<B, VM> instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
