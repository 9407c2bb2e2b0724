/*
 * Placeholder card of type CUSTOM_CARD_LOAD that carries the id of a custom card being loaded and
 * a mutable failure flag.
 */
package com.lorvetro.app.models.cards;

public class CustomCardLoadCard extends Card<CardData> {

    private final String cardId;

    /**
     * Starts false; only setFailed changes it.
     */
    private boolean failed = false;

    public CustomCardLoadCard(String cardId) {
        super(Type.CUSTOM_CARD_LOAD);
        this.cardId = cardId;
    }

    public String getCardId() {
        return cardId;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }
}
