/*
 * Adapts a list of typed records to two card layouts in a RecyclerView. Each record's view type is
 * a layout resource id. onCreateViewHolder inflates the binding and holder that match that id, and
 * onBindViewHolder hands the record's payload to the holder.
 */
package com.lorvetro.app.ui.adapters.deck3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvetro.app.R
import com.lorvetro.app.databinding.Deck3ListItem1Binding
import com.lorvetro.app.databinding.Deck3ListItem2Binding
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.ui.base.RecyclerDataWithType
import com.lorvetro.app.ui.customView.deck.deck3.Deck3Item1ViewHolder
import com.lorvetro.app.ui.customView.deck.deck3.Deck3Item2ViewHolder

class DeckV3CardViewAdapter(actionPerformer: ActionPerformer) :
    BaseRecyclerViewAdapter<RecyclerDataWithType<Int, Any>>(
        actionPerformer
    ) {
    override fun getItemViewType(position: Int): Int {
        // The view type must be non-null and equal one of the layout ids handled in
        // onCreateViewHolder; a null fails here with a NullPointerException.
        return items[position].getViewType()!!
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        (holder as BaseViewHolder<*, Any?>).bind(items[position].getData())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.j1 -> {
                val binding = Deck3ListItem1Binding.inflate(inflater, parent, false)
                binding.root.apply {
                    // Each first-layout card takes a quarter of the parent's current height, so
                    // 800 px gives 200 px; if the parent has not been measured yet its height is
                    // 0, so the card is 0 px tall.
                    val height = parent.height / 4
                    layoutParams.height = height
                }
                Deck3Item1ViewHolder(binding, actionPerformer)
            }
            R.layout.k1 -> {
                val binding = Deck3ListItem2Binding.inflate(inflater, parent, false)
                Deck3Item2ViewHolder(binding, actionPerformer)
            }
            else -> {
                throw IllegalStateException("Invalid viewType $viewType")
            }
        }
    }
}
