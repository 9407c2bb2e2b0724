/*
 * Carries what the milestone tracker needs to know about one card read. A caller sets the values
 * it knows on a Builder, and build() copies them into final fields. Nothing is checked or
 * defaulted, so an unset value stays null and readers must allow null for the source, deck, tag,
 * topic and properties. Later builder calls don't change a context that has already been built.
 */
package com.lorvetro.app.analytics;

import com.lorvetro.analytics.segment.analytics.Properties;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.NewsTag;

/**
 * What the milestone tracker learns about one card read: where it was read, the deck if any, the
 * feed's tag and header topic, and the event's properties.
 */
public final class CardReadMilestoneContext {

    /** The event a card read came from. */
    public enum Source {
        /**
         * These three constants are the only sources. A context can also carry a null source when
         * the builder was never given one.
         */
        TIME_SPENT_FRONT,
        CUSTOM_CARD_VIEW,
        DECK_CARD_VIEW
    }

    private final Source source;
    private final DeckCardData deckCardData;
    private final String deckCoverType;
    private final String headerAnalyticsName;
    private final String headerTopicId;
    private final NewsTag newsTag;
    private final Properties properties;

    /**
     * Only the Builder calls this. It reads the builder's fields once, so later setter calls on
     * that builder don't reach this object.
     */
    private CardReadMilestoneContext(Builder builder) {
        source = builder.source;
        deckCardData = builder.deckCardData;
        deckCoverType = builder.deckCoverType;
        headerAnalyticsName = builder.headerAnalyticsName;
        headerTopicId = builder.headerTopicId;
        newsTag = builder.newsTag;
        properties = builder.properties;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Source getSource() {
        return source;
    }

    public DeckCardData getDeckCardData() {
        return deckCardData;
    }

    public String getDeckCoverType() {
        return deckCoverType;
    }

    /** The header topic's analytics name. */
    public String getTopicName() {
        return headerAnalyticsName;
    }

    public String getTopicId() {
        return headerTopicId;
    }

    public NewsTag getNewsTag() {
        return newsTag;
    }

    /**
     * The Properties object is returned as given, not copied, so changes made through it are seen
     * by everything that holds it.
     */
    public Properties getProperties() {
        return properties;
    }

    /**
     * Each setter returns the builder itself so calls chain, e.g.
     * builder().source(Source.DECK_CARD_VIEW).deckCardData(d).build().
     */
    public static final class Builder {
        private Source source;
        private DeckCardData deckCardData;
        private String deckCoverType;
        private String headerAnalyticsName;
        private String headerTopicId;
        private NewsTag newsTag;
        private Properties properties;

        public Builder source(Source source) {
            this.source = source;
            return this;
        }

        public Builder deckCardData(DeckCardData deckCardData) {
            this.deckCardData = deckCardData;
            return this;
        }

        public Builder deckCoverType(String deckCoverType) {
            this.deckCoverType = deckCoverType;
            return this;
        }

        public Builder headerAnalyticsName(String headerAnalyticsName) {
            this.headerAnalyticsName = headerAnalyticsName;
            return this;
        }

        public Builder headerTopicId(String headerTopicId) {
            this.headerTopicId = headerTopicId;
            return this;
        }

        public Builder newsTag(NewsTag newsTag) {
            this.newsTag = newsTag;
            return this;
        }

        public Builder properties(Properties properties) {
            this.properties = properties;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new context from the values set so far.
         */
        public CardReadMilestoneContext build() {
            return new CardReadMilestoneContext(this);
        }
    }
}
