package com.lorvetro.app.analytics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The parameter keys that each Facebook event may carry; others are dropped before sending.
 * "language" is set on every event by the analytics core, and the key that holds an altered name
 * suffix (topicName, deckHeading) is kept where that event can carry one.
 */
public final class FacebookEventParamAllowlists {

    public static final Set<String> STOCKS_WATCHLIST = setOf("language", "stockId", "isAdded", "source");

    public static final Set<String> DECK_START_READING = setOf("language", "deckId", "coverHashId",
            "deckHeading", "deckType", "type", "headerTopic");

    public static final Set<String> TOOLBAR_CLICK = setOf("language", "topicName", "type", "source",
            "position", "category", "headerTopic");

    public static final Set<String> topicMilestoneParams = setOf("language", "topicName", "milestoneId",
            "headerTopic");

    public static final Set<String> deckMilestoneParams = setOf("language", "deckHeading", "milestoneId",
            "deckId", "coverHashId", "deckType", "headerTopic");

    private FacebookEventParamAllowlists() {
    }

    private static Set<String> setOf(String... keys) {
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(keys)));
    }
}
