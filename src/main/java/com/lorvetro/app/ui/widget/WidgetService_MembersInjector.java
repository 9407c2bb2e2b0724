package com.lorvetro.app.ui.widget;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated; writes the three dependencies into non-private fields of an existing
 * WidgetService, so renaming or hiding those fields breaks it.
 */
@QualifierMetadata
@DaggerGenerated
public final class WidgetService_MembersInjector implements MembersInjector<WidgetService> {
  public static void injectFeedDataRepository(WidgetService instance,
      FeedDataRepository feedDataRepository) {
    instance.feedDataRepository = feedDataRepository;
  }

  public static void injectImageUtils(WidgetService instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectPreferenceManager(WidgetService instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
