/*
 * Dagger members injector for FeedLocationCardVM. It holds one provider and writes what the
 * provider returns straight into the view model's package-private preference field, which is why
 * it lives in the same package.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FeedLocationCardVM_MembersInjector implements MembersInjector<FeedLocationCardVM> {
  private final Provider<PreferenceManager> preferenceManager6Provider;

  public FeedLocationCardVM_MembersInjector(Provider<PreferenceManager> preferenceManager6Provider) {
    this.preferenceManager6Provider = preferenceManager6Provider;
  }

  @Override
  public void injectMembers(FeedLocationCardVM instance) {
    // Calls the provider once per injection. Whether that yields a shared instance depends on how
    // the binding is scoped.
    injectPreferenceManager6(instance, preferenceManager6Provider.get());
  }

  public static void injectPreferenceManager6(FeedLocationCardVM instance,
      PreferenceManager preferenceManager6) {
    // Plain field write: no null check and no copy.
    instance.preferenceManager6 = preferenceManager6;
  }
}
