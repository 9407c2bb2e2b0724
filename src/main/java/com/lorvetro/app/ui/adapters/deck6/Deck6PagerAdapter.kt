/*
 * Feeds a pager that appears to repeat without end: setItems copies the given list into the
 * adapter's own list and refreshes every row, getItemCount reports a hundred times that size, and
 * onBindViewHolder maps each adapter position back onto a real item with a modulo. Each holder
 * paints the caption background from the item's light and dark colour strings, loads the image
 * with Glide, and shows or hides the caption.
 */
package com.lorvetro.app.ui.adapters.deck6

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.Deck6CoverPagerItemBinding
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils

class Deck6PagerAdapter : RecyclerView.Adapter<Deck6PagerAdapter.Deck6PagerAdapterViewHolder>() {

    /**
     * Null entries are allowed; a null item clears the image and hides the caption instead of
     * being skipped.
     */
    private val items = mutableListOf<StaticCardData.ViewPagerItem?>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Deck6PagerAdapterViewHolder {
        val binding = DataBindingUtil.inflate<Deck6CoverPagerItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.deck_6_cover_pager_item,
            parent,
            false
        )
        return Deck6PagerAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: Deck6PagerAdapterViewHolder, position: Int) {
        // With three items, position 205 binds items[1], since 205 % 3 = 1. An empty list gives a
        // count of zero, so this modulo never runs with a size of 0.
        holder.bind(items[position % items.size])
    }

    fun setItems(items: List<StaticCardData.ViewPagerItem?>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // items are repeated so the pager can keep scrolling
        return items.size * 100
    }

    class Deck6PagerAdapterViewHolder(
        private val binding: Deck6CoverPagerItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StaticCardData.ViewPagerItem?) {
            // Each colour string goes through Color.parseColor, which throws on text it can't
            // parse; a missing string falls back to the default colour resource.
            UIUtils.setRoundedBackground(
                binding.root.context,
                Utils.isDarkModeEnabled(),
                binding.textView,
                0f,
                0f,
                0f,
                0f,
                item?.textBgColor?.let { Color.parseColor(it) }
                    ?: R.color.deck6_text_bg_default,
                item?.textBgColor?.let { Color.parseColor(it) }
                    ?: R.color.deck6_text_bg_default,
                item?.textBgColorDark?.let { Color.parseColor(it) }
                    ?: R.color.deck6_text_bg_default,
                item?.textBgColorDark?.let { Color.parseColor(it) }
                    ?: R.color.deck6_text_bg_default,
                0
            )
            // Reached only for a non-null item; otherwise the Glide request is cleared, so a
            // recycled view doesn't keep the previous card's picture.
            item?.let {
                binding.imageView.run {
                    Glide.with(this).load(item.displayItem).into(this)
                }
                item.displayText?.run {
                    binding.textView.visibility = View.VISIBLE
                    binding.textView.text = UIUtils.buildColoredText(this, Utils.isDarkModeEnabled())
                } ?: run {
                    binding.textView.visibility = View.GONE
                }
            } ?: run {
                Glide.with(binding.imageView).clear(binding.imageView)
                binding.textView.visibility = View.GONE
            }
        }
    }
}
