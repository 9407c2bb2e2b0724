package com.lorvetro.app.ui.customView.deck.deck3

import android.view.View
import com.bumptech.glide.Glide
import com.lorvetro.app.databinding.Deck3ListItem1Binding
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseViewHolder

/**
 * One deck of the first group on the deck cover 3 card: its image, heading and
 * sub-heading. A tap opens the deck; the action text shares it.
 */
class Deck3Item1ViewHolder(
    private val itemBinding: Deck3ListItem1Binding,
    actionPerformer: ActionPerformer
) : BaseViewHolder<Deck3ListItem1Binding, Deck>(itemBinding, actionPerformer) {

    override fun bind(item: Deck) {
        val deck = item
        itemBinding.titleText.text = deck.heading
        itemBinding.subtitleText.text = deck.subHeading
        itemBinding.subtitleText.visibility = if (deck.subHeading.isNullOrEmpty()) View.GONE else View.VISIBLE
        Glide.with(itemBinding.thumbnail).load(deck.image).into(itemBinding.thumbnail)
        itemBinding.root.setOnClickListener { performAction(Action.Deck3ItemClick(deck, false)) }
        itemBinding.actionText.setOnClickListener { performAction(Action.Deck3Share(deck, "DECK_COVER_3")) }
    }
}
