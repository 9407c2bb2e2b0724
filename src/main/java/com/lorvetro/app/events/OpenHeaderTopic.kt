/*
 * Holds a required topic id, a nullable reload flag and nullable entity ids.
 */
package com.lorvetro.app.events

data class OpenHeaderTopic(val topicId: String, val reloadFeed: Boolean?,
        val entityId: String?, val entitySubId: String?)
