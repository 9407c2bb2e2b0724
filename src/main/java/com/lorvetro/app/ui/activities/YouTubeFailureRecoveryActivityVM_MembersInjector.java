/*
 * Dagger-generated injector for YouTubeFailureRecoveryActivityVM. The class declares no injected
 * fields, so injectMembers leaves every instance unchanged.
 */
package com.lorvetro.app.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class YouTubeFailureRecoveryActivityVM_MembersInjector<N> implements MembersInjector<YouTubeFailureRecoveryActivityVM<N>> {
  @Override
  public void injectMembers(YouTubeFailureRecoveryActivityVM<N> instance) {
  }
}
