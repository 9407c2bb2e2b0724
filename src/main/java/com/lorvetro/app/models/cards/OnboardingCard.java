/*
 * Wraps one onboarding step as a feed card. Every instance has the card type ONBOARDING, and the
 * steps are told apart by the nested Type.
 */
package com.lorvetro.app.models.cards;

import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingCardData;

/**
 * An onboarding step shown in the feed, with the config data of that step where it has one.
 */
public class OnboardingCard extends Card<CardData> {

    /**
     * The nested Type hides Card.Type inside this class, which is why the constructor writes
     * Card.Type.ONBOARDING in full.
     */
    private final Type onboardingType;
    /**
     * Stays null when the card is built with the one-argument constructor.
     */
    private OnboardingCardData data;

    public OnboardingCard(Type onboardingType) {
        super(Card.Type.ONBOARDING);
        this.onboardingType = onboardingType;
    }

    public OnboardingCard(Type onboardingType, OnboardingCardData data) {
        // Delegates, so the card type and step are set in one place before the data is added.
        this(onboardingType);
        this.data = data;
    }

    public Type getOnboardingType() {
        return onboardingType;
    }

    public OnboardingCardData getData() {
        return data;
    }

    public enum Type {
        LANGUAGE,
        REGION,
        SIXTY_WORDS,
        SEARCH,
        PERSONALISED,
        APP_INFO,
        NEW_USER_CHECK,
        USP_LOGIN,
        USP_LOGIN_2,
        TIME_SPEND,
        SELECT_PREFERENCES,
        SELECT_LOCATION,
        SELECT_INTERESTS,
        SELECT_FEATURES,
        NOTIFICATION_PERMISSION_ONBOARDING,
        LESS_IS_MORE,
        SELECT_DISTRICT
    }
}
