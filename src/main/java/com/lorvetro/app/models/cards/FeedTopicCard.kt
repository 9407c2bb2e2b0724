/*
 * Card of type RELEVANCY_TOPIC, created with only its type argument.
 */
package com.lorvetro.app.models.cards

class FeedTopicCard : Card<CardData>(Type.RELEVANCY_TOPIC)
