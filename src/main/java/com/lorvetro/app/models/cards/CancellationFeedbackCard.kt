/*
 * Wraps CancellationFeedbackCardData as a card of type CANCELLATION_FEEDBACK_CARD.
 */
package com.lorvetro.app.models.cards

class CancellationFeedbackCard(model: CancellationFeedbackCardData) :
    Card<CancellationFeedbackCardData>(Type.CANCELLATION_FEEDBACK_CARD, model)
