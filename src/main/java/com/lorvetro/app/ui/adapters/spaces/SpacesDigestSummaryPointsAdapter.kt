/*
 * Renders summary points, each stored as a list of StaticCardData.HeadingData segments, as
 * coloured text in rows inflated from R.layout.k5 via data binding. setItems swaps in new lists
 * (treating null as empty) and triggers a full refresh. onBindViewHolder casts the stored item
 * back to a list, and the holder builds the styled text with UIUtils.buildColoredText using the
 * dark-mode flag read at bind time.
 */
package com.lorvetro.app.ui.adapters.spaces

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.SpacesDigestItemSummaryPointItemBinding
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils

class SpacesDigestSummaryPointsAdapter: RecyclerView.Adapter<SpacesDigestSummaryPointsAdapter.SpacesDigestSummaryPointsItemViewHolder>() {

    /**
     * Holds only what setItems adds, which are lists, so the cast in onBindViewHolder matches
     * every element.
     */
    private val items:MutableList<Any> = mutableListOf()


    override fun onBindViewHolder(holder: SpacesDigestSummaryPointsItemViewHolder, position: Int) {
        holder.bind((items[position] as List<*>))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpacesDigestSummaryPointsItemViewHolder {
        val binding =
            DataBindingUtil.inflate<SpacesDigestItemSummaryPointItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.k5,
                parent,
                false
            )
        return SpacesDigestSummaryPointsItemViewHolder(binding)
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
        // Both branches produce items.size: for example, three points give 3 and an empty list
        // gives 0.
        return if(items.isNotEmpty()){
            items.size
        } else {
            0
        }
    }

    class SpacesDigestSummaryPointsItemViewHolder(private val binding: SpacesDigestItemSummaryPointItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(point: List<*>?) {
            // Dark mode is read on every bind, so rows bound after a theme change pick up the new
            // colours. The unchecked cast does not check element types.
            binding.pointText.text = UIUtils.buildColoredText(point as List<StaticCardData.HeadingData>?, Utils.isDarkModeEnabled())
        }

    }
}
