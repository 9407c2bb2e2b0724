/*
 * Parses deep-link strings with regular expressions rather than a URI parser, returning null when
 * nothing usable is found. parseNotificationData extracts card, entity and sub-entity ids into
 * NotificationExtraData. parseDeckDeeplink takes the deck id from a deck/ path segment, plus its
 * query values. Both rely on extractQueryParam, which returns raw values that are not decoded.
 */
package com.lorvetro.app.utils

import com.lorvetro.app.models.NotificationExtraData
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

class DeeplinkUtils {

    data class DeckDeeplink(private val url: String, val deckId: String?, val deckConfig: String?, val title: String?, val entityId: String?)

    companion object {

        private fun extractDeckTitle(value: String): String? {
            val prefix = "deck_title="
            val startIndex = value.indexOf(prefix)
            if (startIndex < 0) return null
            val sliced = value.substring(startIndex + prefix.length)
            // The title ends only at "&deck_config=" or "&entity_id=", so it may contain '&'. For
            // example, "deck_title=A&B&entity_id=7" gives "A&B". An empty title gives null.
            val connector = Pattern.compile("&(?:" + Pattern.quote("deck_config") + "|" + Pattern.quote("entity_id") + ")=" ).matcher(sliced)
            val endIndex = if (connector.find()) connector.start() else sliced.length
            return sliced.substring(0, endIndex).ifEmpty { null }
        }

        private fun extractQueryParam(uri: String, name: String): String? {
            // The name must follow '?' or '&', so "xcard_id=" does not match. The value runs up to
            // the next '&' and may be empty.
            val pattern = Pattern.compile("[?&]" + Pattern.quote(name) + "=([^&]*)")
            val matcher = pattern.matcher(uri)
            return if (matcher.find()) {
                matcher.group(1)
            } else {
                null
            }
        }

        @JvmStatic
        fun parseNotificationData(uri: String): NotificationExtraData? {
            // Matches whenever "card_id=" appears anywhere. Entity and sub-entity ids are captured
            // only when they follow directly in that order, and the sub id takes the rest of the
            // string.
            val pattern = Pattern.compile("card_id=([a-zA-Z0-9_.-]+)?(?:&entity_id=([a-zA-Z0-9_.-]+))?(?:&entity_sub_id=(.*))?")
            val matcher = pattern.matcher(uri)

            if (matcher.find()) {
                // An empty card id, as in "card_id=&entity_id=5", returns null with no fallback.
                val cardId = matcher.group(1) ?: return null
                // Ids not captured inline fall back to a query lookup anywhere in the string, and
                // blank values become null.
                val entity = matcher.group(2) ?: extractQueryParam(uri, "entity_id")?.takeIf { it.isNotBlank() }
                val subEntity = matcher.group(3) ?: extractQueryParam(uri, "entity_sub_id")?.takeIf { it.isNotBlank() }
                return NotificationExtraData(uri, cardId, entity, subEntity)
            } else {
                // Reached only when "card_id=" is absent. Data is returned if any id is present.
                val cardId = extractQueryParam(uri, "card_id")?.takeIf { it.isNotBlank() }
                val entityId = extractQueryParam(uri, "entity_id")?.takeIf { it.isNotBlank() }
                val entitySubId = extractQueryParam(uri, "entity_sub_id")?.takeIf { it.isNotBlank() }
                
                if (cardId != null || entityId != null || entitySubId != null) {
                    return NotificationExtraData(uri, cardId, entityId, entitySubId)
                }
            }
            return null
        }

        @JvmStatic
        fun parseDeckDeeplink(uri: String): DeckDeeplink? {
            // The deck id is the text after the first "deck/" up to '?', '#' or '/'. For example,
            // "x/deck/abc?deck_config=y" gives "abc".
            val pattern = Pattern.compile("deck/([^?#/]+)")
            val matcher = pattern.matcher(uri)
            if (matcher.find()){
                val deckId = matcher.group(1)
                val deckConfig = extractQueryParam(uri, "deck_config")
                val title = extractDeckTitle(uri)
                val entityId = extractQueryParam(uri, "entity_id")
                val decodedTitle = title?.let {
                   // Title and entity id are URL-decoded, so '+' becomes a space. deck_config is
                   // passed through raw. A title that cannot be decoded is kept as it is.
                   try {
                       URLDecoder.decode(it, StandardCharsets.UTF_8.toString())
                   } catch (e: IllegalArgumentException) {
                       it
                   }
                }
                // This decode has no catch, so a malformed percent escape throws
                // IllegalArgumentException out of parseDeckDeeplink.
                val decodedEntityId = entityId?.let {
                    URLDecoder.decode(it, StandardCharsets.UTF_8.toString())
                }
                return DeckDeeplink(uri, deckId, deckConfig, decodedTitle, decodedEntityId)
            }
            return null
        }
    }
}
