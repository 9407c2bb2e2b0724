package com.lorvetro.app.ui.customView.cardView.spaces;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.DeckDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated. Both injected fields are assigned directly and must remain non-private and in
 * this package.
 */
@QualifierMetadata
@DaggerGenerated
public final class SpacesCuratedPicksExploreCardViewVM_MembersInjector implements MembersInjector<SpacesCuratedPicksExploreCardViewVM> {
    // Members are injected through the static methods below
    @Override
    public void injectMembers(SpacesCuratedPicksExploreCardViewVM instance) {
    }

    public static void injectAnalyticsManager(SpacesCuratedPicksExploreCardViewVM instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectDeckDataRepository(SpacesCuratedPicksExploreCardViewVM instance, DeckDataRepository deckDataRepository) {
        instance.deckDataRepository = deckDataRepository;
    }
}
