/*
 * Turns each item, a list of StaticCardData.HeadingData segments, into one line of coloured text
 * in a share card summary. setItems replaces the stored lists, and each bind hands one list to
 * UIUtils.buildColoredText together with the current dark-mode flag. Views come from R.layout.m5
 * and are located with findViewById instead of data binding.
 */
package com.lorvetro.app.ui.adapters.spaces

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils

class SpacesDigestItemShareCardSummaryPointAdapter :
    RecyclerView.Adapter<SpacesDigestItemShareCardSummaryPointAdapter.SpacesDigestShareSummaryPointsItemViewHolder>() {

    /**
     * Typed as Any, but setItems adds only List<List<*>> elements, which is why onBindViewHolder
     * can cast each one back to List<*>.
     */
    private val items: MutableList<Any> = mutableListOf()


    override fun onBindViewHolder(holder: SpacesDigestShareSummaryPointsItemViewHolder, position: Int) {
        holder.bind((items[position] as List<*>))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpacesDigestShareSummaryPointsItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.m5, parent, false)
        return SpacesDigestShareSummaryPointsItemViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<List<*>>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class SpacesDigestShareSummaryPointsItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        ) {
        /**
         * The !! makes holder creation throw at once if R.layout.m5 has no view with id R.id.Ao,
         * instead of failing later in bind.
         */
        private val textView = itemView.findViewById<TextView>(R.id.Ao)!!
        fun bind(point: List<*>?) {
            // The cast is unchecked because of type erasure: a list holding other element types
            // passes here and fails only when buildColoredText reads an element.
            textView.text = UIUtils.buildColoredText(point as List<StaticCardData.HeadingData>?, Utils.isDarkModeEnabled())
        }

    }
}
