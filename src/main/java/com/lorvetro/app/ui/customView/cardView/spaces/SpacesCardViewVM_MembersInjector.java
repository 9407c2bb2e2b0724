package com.lorvetro.app.ui.customView.cardView.spaces;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.PaymentDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.SpacesDataRepository;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated. Six static methods each write one field directly, so none of these fields may
 * be private. The passed value is stored as given, with no null check, and the methods may run in
 * any order.
 */
@QualifierMetadata
@DaggerGenerated
public final class SpacesCardViewVM_MembersInjector implements MembersInjector<SpacesCardViewVM> {
    // Members are injected through the static methods below
    @Override
    public void injectMembers(SpacesCardViewVM instance) {
    }

    public static void injectAnalyticsManager(SpacesCardViewVM instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectDeckDataRepository(SpacesCardViewVM instance, DeckDataRepository deckDataRepository) {
        instance.deckDataRepository = deckDataRepository;
    }

    public static void injectImageUtils(SpacesCardViewVM instance, ImageUtils imageUtils) {
        instance.imageUtils = imageUtils;
    }

    public static void injectPaymentDataRepository(SpacesCardViewVM instance, PaymentDataRepository paymentDataRepository) {
        instance.paymentDataRepository = paymentDataRepository;
    }

    public static void injectReadDataRepository(SpacesCardViewVM instance, ReadDataRepository readDataRepository) {
        instance.readDataRepository = readDataRepository;
    }

    public static void injectSpacesDataRepository(SpacesCardViewVM instance, SpacesDataRepository spacesDataRepository) {
        instance.spacesDataRepository = spacesDataRepository;
    }
}
