/*
 * Binds one topic-home card in a flexbox grid. It loads the card image with a cross-fade, sizes
 * the card by a weight taken in turn from styleDistribution, and sets up its tap. Binding also
 * reports tile visibility for login, subscription and payment cards. A tap first sends a click
 * event, then routes by topic title and card type to a bookmark search, an OtherCardClick action
 * for the performer, or a topic search. The analytics manager is injected from the app component
 * in init, so it is set before any bind runs.
 */
package com.lorvetro.app.ui.customView.cardView.topichome

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.ItemTopicHomeCardBinding
import com.lorvetro.app.network.models.topichome.TopicHomeCardItem
import com.lorvetro.app.ui.activities.SearchResultActivityStarter
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.extension.findViewActivity
import javax.inject.Inject

class TopicHomeCardItemViewHolder(
    binding: ItemTopicHomeCardBinding,
    actionPerformer: ActionPerformer,
) : BaseViewHolder<ItemTopicHomeCardBinding, TopicHomeCardItem>(binding, actionPerformer) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    // Cycles through the style distribution by position; 0.5 when no distribution is given.
    private fun pickWeight(distribution: List<Number>?, index: Int): Float {
        if (distribution.isNullOrEmpty()) {
            return 0.5f
        }
        // Modulo wraps the index: with [0.3, 0.7], position 3 gives 3 % 2 = 1, which picks 0.7.
        return distribution[index % distribution.size].toFloat()
    }

    override fun bind(item: TopicHomeCardItem?) {
        // A null item leaves the previous image, size and listener in place.
        if (item == null) return
        val imageUrl = item.imageUrl
        FadeTransitionFunction()
            .invoke(Glide.with(binding.imageView).load(imageUrl))
            .into(binding.imageView)

        // The cast throws unless the root's params are FlexboxLayoutManager.LayoutParams, and
        // assigning them back applies the new size.
        binding.root.layoutParams = (binding.root.layoutParams as FlexboxLayoutManager.LayoutParams).apply {
            // The holder's adapter position is the index into styleDistribution.
            val position = this@TopicHomeCardItemViewHolder.bindingAdapterPosition
            val weight = pickWeight(item.styleDistribution, position)
            // flexBasisPercent is a fraction, so 0.5 asks for half the line, and flexGrow 1 lets
            // the card take up leftover space.
            flexBasisPercent = weight
            flexGrow = 1f
        }

        binding.root.setOnClickListener {
            handleCardClick(item)
        }

        // This runs on every bind, so the visibility event repeats whenever the holder is bound to
        // this item again.
        trackCardClick(item)
    }

    private fun handleCardClick(item: TopicHomeCardItem) {
        // A card without a topic does nothing on tap, not even the click event.
        val topic = item.topic ?: return
        // A missing position is reported as 0.
        val position = item.position ?: 0
        trackCardView(item)
        when {
            // The saved-cards title is checked before the card type because when tries its
            // branches in order.
            topic.title == "SAVED_CARDS" -> {
                SearchResultActivityStarter.startBookmarkSearch(
                    binding.root.findViewActivity(),
                    item.cardId,
                    "CUSTOM_CARD",
                    null,
                    item.topicPage ?: 0,
                    0,
                    "CUSTOM_CARD_BOOKMARKS",
                )
                return
            }

            item.cardType == "LOGIN_CARD" ||
                item.cardType == "SUBSCRIPTION_CARD" ||
                item.cardType == "PAYMENT_CARD" -> {
                // A non-blank header feature or category replaces the topic's category or author
                // in the action.
                performAction(
                    Action.OtherCardClick(
                        item.cardId,
                        position,
                        item.imageUrl.orEmpty(),
                        item.cardType,
                        topic.relationKey.orEmpty(),
                        item.headerTopicFeature?.takeIf { it.isNotBlank() } ?: topic.category.orEmpty(),
                        item.headerTopicCategory?.takeIf { it.isNotBlank() } ?: topic.author.orEmpty(),
                        topic,
                        item.topicPage,
                        item.headerTopicId,
                    ),
                )
                return
            }

            else -> {
                // Every other card opens a topic search scoped to this card and its page.
                SearchResultActivityStarter.startTopicSearchWithCard(
                    binding.root.findViewActivity(),
                    null,
                    topic.title,
                    topic.code,
                    topic.category,
                    item.cardId,
                    item.topicPage ?: 0,
                    topic.relationKey,
                )
            }
        }
    }

    private fun trackCardView(item: TopicHomeCardItem) {
        // The three special card types send a tile-clicked event with a fixed label; every other
        // type sends an insights-home click with card and topic details.
        when (item.cardType) {
            "SUBSCRIPTION_CARD" -> analyticsManager.sendTileClicked(
                item.headerTopicId.orEmpty(),
                item.topic?.relationKey.orEmpty(),
                "SUBSCRIPTION",
            )

            "PAYMENT_CARD" -> analyticsManager.sendTileClicked(
                item.headerTopicId.orEmpty(),
                item.topic?.relationKey.orEmpty(),
                "OFFERING",
            )

            "LOGIN_CARD" -> analyticsManager.sendTileClicked(
                item.headerTopicId.orEmpty(),
                item.topic?.relationKey.orEmpty(),
                "LOGIN",
            )

            else -> {
                val topic = item.topic
                val position = item.position ?: 0
                analyticsManager.sendInsightsHomeClicked(
                    item.cardId,
                    position,
                    item.cardType,
                    topic?.title,
                    topic?.code,
                )
            }
        }
    }

    private fun trackCardClick(item: TopicHomeCardItem) {
        // Sends tile-visible only for the three special card types; other types send nothing here.
        when (item.cardType) {
            "SUBSCRIPTION_CARD" -> analyticsManager.sendTileVisible(
                item.headerTopicId.orEmpty(),
                item.topic?.relationKey.orEmpty(),
                "SUBSCRIPTION",
            )

            "PAYMENT_CARD" -> analyticsManager.sendTileVisible(
                item.headerTopicId.orEmpty(),
                item.topic?.relationKey.orEmpty(),
                "OFFERING",
            )

            "LOGIN_CARD" -> analyticsManager.sendTileVisible(
                item.headerTopicId.orEmpty(),
                item.topic?.relationKey.orEmpty(),
                "LOGIN",
            )
        }
    }
}
