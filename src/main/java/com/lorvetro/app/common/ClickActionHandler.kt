/*
 * Turns a configured click action into navigation. handleAction reports the click to analytics,
 * then dispatches on the action's type string to open cards, activities, a deck, a category or
 * topic feed, a WhatsApp share, or the next page. Card-style actions build an OtherCard of a
 * matching type from the action's entity fields and open it in SingleCardActivity. Several
 * branches act only when the context is a HomeActivity. Those branches, unknown action types and
 * actions missing required ids or URLs all do nothing.
 */
package com.lorvetro.app.common

import android.content.Context
import com.lorvetro.app.R
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.models.Category
import com.lorvetro.app.models.VideoNewsCardData
import com.lorvetro.app.models.cards.CardData
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.network.models.config.ClickAction
import com.lorvetro.app.ui.activities.CreateFeedbackActivity
import com.lorvetro.app.ui.activities.DeckCardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.activities.SingleCardActivity
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity
import com.lorvetro.app.utils.Utils

/**
 * source is sent to analytics and passed to some screens as a label; when analyticsManager is
 * null, no click is reported.
 */
class ClickActionHandler(
    private val context: Context,
    private val source: String = "",
    private val analyticsManager: AnalyticsManager? = null
) {

    private fun handleCategory(clickAction: ClickAction) {
        // A null entity id becomes an empty string, which valueOf rejects. That name, and any
        // other unknown one, is caught and yields null, so the method then does nothing.
        val category = try {
            Category.valueOf(clickAction.entityId?:"")
        } catch (e: Throwable) {
            null
        }

        category?.run {
            (context as? HomeActivity)?.openCategoryFeed(category, true)
        }
    }

    /**
     * The entity id and message become the feedback screen's hash id and type name; the screen
     * opens with a transition only when the context is a HomeActivity.
     */
    private fun openNativeFeedback(clickAction: ClickAction) {
        val data = CreateFeedbackActivity.IntentData(
            hashId = clickAction.entityId,
            feedBackTypeName = clickAction.entityMessage
        )
        val intent = CreateFeedbackActivity.createIntent(context, data)
        (context as? HomeActivity)?.run {
            startActivityWithTransition(R.anim.q, 0, intent)
        }
    }

    private fun handleSwipeUp() {
        (context as? HomeActivity)?.goToNextPage()
    }

    /**
     * A missing or empty entity id stops here; a missing enabled flag is treated as true when the
     * deck screen is opened.
     */
    private fun openDeck(clickAction: ClickAction) {
        val id = clickAction.entityId
        if (id.isNullOrEmpty()) return

        val enabled = clickAction.entityEnabled
        context.startActivity(DeckCardActivity.createIntentWithDeckId(context, id, enabled ?: true))
    }

    private fun showLoginCard(clickAction: ClickAction) {
        val otherCard = OtherCard().apply {
            type = "LOGIN_CARD"
            imageUrl = clickAction.entityUrl
            hashId = clickAction.entityId
        }
        showCard(otherCard)
    }

    private fun showNotificationPermissionCard(clickAction: ClickAction) {
        // The entity id serves as both the hash id and the card id of the permission card.
        val card = OtherCard().apply {
            type = "NOTIFICATION_PERMISSION_CARD_V2"
            hashId = clickAction.entityId
            cardId = clickAction.entityId
        }
        showCard(card)
    }

    /**
     * Used by the login, notification permission and subscription cards: wraps the card in
     * OtherCardsData and starts SingleCardActivity from the held context.
     */
    private fun showCard(otherCard: OtherCard) {
        val intent = SingleCardActivity.createIntent(
            context,
            OtherCardsData(otherCard)
        )
        context.startActivity(intent)
    }

    private fun showSubscriptionCard(
        clickAction: ClickAction,
        category: String?,
        topicId: String?,
        feature: String?
    ) {
        val otherCard = OtherCard().apply {
            type = "SUBSCRIPTION_CARD"
            imageUrl = clickAction.entityUrl
            this.feature = feature
            this.category = category
            this.topicId = topicId
        }
        showCard(otherCard)
    }

    private fun showPaymentCard(
        clickAction: ClickAction,
        category: String?,
        topicId: String?,
        feature: String?
    ) {
        // Marks the card as sponsored and carries the entity id as banner text rather than as hash
        // id, then opens SingleCardActivity the same way showCard does.
        val otherCard = OtherCard().apply {
            type = "PAYMENT_CARD"
            this.feature = feature
            this.category = category
            sponsored = true
            bannerText = clickAction.entityId
            this.topicId = topicId
        }
        val intent = SingleCardActivity.createIntent(
            context,
            OtherCardsData(otherCard)
        )
        context.startActivity(intent)
    }

    fun handleAction(
        clickAction: ClickAction?,
        data: CardData? = null,
        category: String? = null,
        topicId: String? = null,
        feature: String? = null
    ) {
        // Analytics runs before the null check, so a null action, or one without a type, is still
        // reported and then ignored.
        analyticsManager?.sendClickActionButton(clickAction, source)
        val actionType = clickAction?.actionType ?: return
        // Types must match these strings exactly; any type not listed here falls through without
        // effect.
        when (actionType) {
            "NOTIFICATION_PERMISSION_CARD_V2" -> {
                showNotificationPermissionCard(clickAction)
            }
            "LOGIN_CARD" -> {
                showLoginCard(clickAction)
            }
            "WHATSAPP_CHAT" -> {
                Utils.shareToWhatsApp(
                    context,
                    clickAction.entityMessage,
                    clickAction.entityUrl
                )
            }
            "PAYMENT" ->
                showPaymentCard(clickAction, category, topicId, feature)
            "DECK" -> {
                openDeck(clickAction)
            }
            "CUSTOM_CARD" -> {
                val customCardUrl = clickAction.entityUrl
                val requestId = clickAction.entityId
                // Both the URL and the id are required; the handler's source is forwarded to the
                // custom card screen.
                if (customCardUrl.isNullOrEmpty() || requestId.isNullOrEmpty()) return
                val intent = CustomCardActivity.createIntent(
                    context,
                    source = source,
                    uri = customCardUrl,
                    cardId = requestId
                )
                context.startActivity(intent)
            }
            "SWIPE_UP" -> {
                handleSwipeUp()
            }
            "CATEGORY" -> {
                handleCategory(clickAction)
            }
            "NATIVE_FEEDBACK" -> {
                openNativeFeedback(clickAction)
            }
            "SUBSCRIPTION_CARD" -> {
                showSubscriptionCard(clickAction, category, topicId, feature)
            }

            "HEADER_TOPIC" -> {
                val id = clickAction.entityId
                (context as? HomeActivity)?.let { activity ->
                    val buttonSource = "$source Button"
                    if (!id.isNullOrEmpty()) {
                        activity.openTopic(id, false, buttonSource)
                        // When card data is supplied, it is stored in topStore under the topic id
                        // after openTopic runs, and that topic's fragment is marked as loading.
                        data?.let {
                            activity.run {
                                topStore.addVideoNews(data as VideoNewsCardData, id)
                                setFragmentLoading(id, true)
                            }
                        }
                    }
                }
            }
        }
    }
}
