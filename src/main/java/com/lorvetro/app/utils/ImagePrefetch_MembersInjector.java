/*
 * Sets ImagePrefetch's four injected fields from Dagger providers. injectMembers calls get() on
 * each provider in turn, in the order preference manager, image utilities, bus, question
 * repository, and writes each result straight into the package-private field through the matching
 * static helper. create only wraps the providers; nothing is fetched until injectMembers runs.
 */
package com.lorvetro.app.utils;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.QuestionDataRepository;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ImagePrefetch_MembersInjector implements MembersInjector<ImagePrefetch> {
	/**
	 * Kept as providers so each injection asks anew; whether that yields a shared instance depends
	 * on how the provider is scoped.
	 */
	private final Provider<PreferenceManager> preferenceManagerProvider;
	private final Provider<ImageUtils> imageUtilsProvider;
	private final Provider<RxBus> rxBusProvider;
	private final Provider<QuestionDataRepository> questionRepositoryProvider;

	public ImagePrefetch_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
	                                     Provider<ImageUtils> imageUtilsProvider, Provider<RxBus> rxBusProvider,
	                                     Provider<QuestionDataRepository> questionRepositoryProvider) {
		this.preferenceManagerProvider = preferenceManagerProvider;
		this.imageUtilsProvider = imageUtilsProvider;
		this.rxBusProvider = rxBusProvider;
		this.questionRepositoryProvider = questionRepositoryProvider;
	}

	public static MembersInjector<ImagePrefetch> create(Provider<PreferenceManager> preferenceManagerProvider,
	                                                    Provider<ImageUtils> imageUtilsProvider, Provider<RxBus> rxBusProvider,
	                                                    Provider<QuestionDataRepository> questionRepositoryProvider) {
		return new ImagePrefetch_MembersInjector(preferenceManagerProvider, imageUtilsProvider, rxBusProvider,
				questionRepositoryProvider);
	}

	/**
	 * Fetches and assigns one dependency at a time; a provider that throws leaves the earlier
	 * fields set and the later ones unassigned.
	 */
	@Override
	public void injectMembers(ImagePrefetch instance) {
		injectPreferenceManager(instance, preferenceManagerProvider.get());
		injectImageUtils(instance, imageUtilsProvider.get());
		injectRxBus(instance, rxBusProvider.get());
		injectQuestionDataRepository(instance, questionRepositoryProvider.get());
	}

	/**
	 * Public static helpers let other injection code set a single field without a full injector;
	 * each overwrites any earlier value.
	 */
	public static void injectPreferenceManager(ImagePrefetch imagePrefetch,
	                                           PreferenceManager preferenceManager) {
		imagePrefetch.preferenceManager = preferenceManager;
	}

	public static void injectImageUtils(ImagePrefetch imagePrefetch, ImageUtils imageUtils) {
		imagePrefetch.imageUtils = imageUtils;
	}

	public static void injectRxBus(ImagePrefetch imagePrefetch, RxBus rxBus) {
		imagePrefetch.rxBus = rxBus;
	}

	public static void injectQuestionDataRepository(ImagePrefetch imagePrefetch,
	                                                QuestionDataRepository questionRepository) {
		imagePrefetch.questionRepository = questionRepository;
	}
}
