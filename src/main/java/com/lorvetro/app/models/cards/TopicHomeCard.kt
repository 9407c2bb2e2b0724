/*
 * Wraps TopicHomeCardData in a card tagged with the topic home type.
 */
package com.lorvetro.app.models.cards

class TopicHomeCard(model: TopicHomeCardData) :
    Card<TopicHomeCardData>(Card.Type.TOPIC_HOME, model)
