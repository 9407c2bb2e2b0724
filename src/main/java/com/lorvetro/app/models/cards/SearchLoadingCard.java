/*
 * A placeholder card whose card type is always SEARCH_LOADING; its nested Type picks loading, info
 * or done. The one-argument constructor passes isFirst as false.
 */
package com.lorvetro.app.models.cards;

/**
 * The placeholder card of a search feed: loading, an info card, or done.
 */
public class SearchLoadingCard extends Card<CardData> {

    private final Type searchType;
    private final boolean isFirst;

    public SearchLoadingCard(Type searchType) {
        this(searchType, false);
    }

    public SearchLoadingCard(Type searchType, boolean isFirst) {
        // The nested Type hides Card.Type, so the super call names Card.Type in full.
        super(Card.Type.SEARCH_LOADING);
        this.searchType = searchType;
        this.isFirst = isFirst;
    }

    public Type getSearchType() {
        return searchType;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public enum Type {
        LOADING,
        INFO,
        DONE
    }
}
