package com.lorvetro.app.utils;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.QuestionDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ImagePrefetch_MembersInjector implements MembersInjector<ImagePrefetch> {
	/**
	 * These setters assign ImagePrefetch's package-private fields directly. Making those fields
	 * private or moving this class to another package breaks injection.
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
