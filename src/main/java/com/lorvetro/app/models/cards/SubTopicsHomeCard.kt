/*
 * Wraps SubTopicsHomeCardData in a card tagged with the sub-topics home type.
 */
package com.lorvetro.app.models.cards

class SubTopicsHomeCard(model: SubTopicsHomeCardData) :
    Card<SubTopicsHomeCardData>(Card.Type.SUB_TOPICS_HOME, model)
