/*
 * Raw Card without a model, whose type the caller supplies at construction.
 */
package com.lorvetro.app.models.cards;

public class FeedbackFinishedCard extends Card {
    public FeedbackFinishedCard(Type cardType) {
        super(cardType);
    }
}
