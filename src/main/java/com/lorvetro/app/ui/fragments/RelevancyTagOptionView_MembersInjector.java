/*
 * Sets the single repository field of RelevancyTagOptionView. injectMembers takes one instance
 * from the stored provider and writes it through the static setter. The view asks the app
 * component to inject it at the end of its constructor, so the field is null until then.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.data.source.RelevancyDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RelevancyTagOptionView_MembersInjector implements MembersInjector<RelevancyTagOptionView> {
  private final Provider<RelevancyDataRepository> relevancyDataRepositoryProvider;

  public RelevancyTagOptionView_MembersInjector(Provider<RelevancyDataRepository> relevancyDataRepositoryProvider) {
    this.relevancyDataRepositoryProvider = relevancyDataRepositoryProvider;
  }

  @Override
  public void injectMembers(RelevancyTagOptionView instance) {
    injectRelevancyDataRepository(instance, relevancyDataRepositoryProvider.get());
  }

  public static void injectRelevancyDataRepository(RelevancyTagOptionView instance, RelevancyDataRepository relevancyDataRepository) {
    instance.relevancyDataRepository = relevancyDataRepository;
  }
}
