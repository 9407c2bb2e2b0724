/*
 * Feeds a ViewPager-style RecyclerView with ViewPagerItem pages and makes a short list appear to
 * repeat by reporting a hundred times its size. setItems replaces the stored pages.
 * onBindViewHolder maps any position back to a real page with a modulo, and the holder paints a
 * background from the item's colour strings, loads displayItem with Glide and shows displayText
 * when present. Null entries are allowed in the list and bind as blank pages.
 */
package com.lorvetro.app.ui.adapters.spaces

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.SpacesDigestItemPagerItemBinding
import com.lorvetro.app.network.models.deck.StaticCardData.ViewPagerItem
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils

class SpacesDigestViewPagerAdapter() :
    RecyclerView.Adapter<SpacesDigestViewPagerAdapter.SpacesDigestViewPagerAdapterViewHolder>() {

    /**
     * Entries may be null; bind handles a null item by clearing the image and hiding the text.
     */
    private val items: MutableList<ViewPagerItem?> = mutableListOf()


    override fun onBindViewHolder(holder: SpacesDigestViewPagerAdapterViewHolder, position: Int) {
        // Wraps the position onto the real pages: with 3 items, position 7 gives index 1. When
        // items is empty getItemCount is 0, so this never divides by zero.
        val index = position % items.size
        holder.bind(items[index])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpacesDigestViewPagerAdapterViewHolder {
        val binding =
            DataBindingUtil.inflate<SpacesDigestItemPagerItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.j5,
                parent,
                false
            )
        return SpacesDigestViewPagerAdapterViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ViewPagerItem?>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Example: 4 pages produce 400 positions, so the pager can scroll far in either direction
        // before reaching an end.
        return items.size * 100
    }

    class SpacesDigestViewPagerAdapterViewHolder(private val binding: SpacesDigestItemPagerItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(item: ViewPagerItem?) {
            // The four zero values are passed as the corner radii. Colours come from the item's
            // hex strings via Color.parseColor, which throws IllegalArgumentException on a
            // malformed string. A null colour or null item falls back to R.color.q8.
            UIUtils.setRoundedBackground(binding.root.context, Utils.isDarkModeEnabled(), binding.pagerText,
                0f,
                0f,
                0f,
                0f,
                item?.textBgColor?.let { Color.parseColor(it) } ?: R.color.q8,
                item?.textBgColorDark?.let { Color.parseColor(it) } ?: R.color.q8,
                item?.textBgColor?.let { Color.parseColor(it) } ?: R.color.q8,
                item?.textBgColorDark?.let { Color.parseColor(it) } ?: R.color.q8, 0
            )
            // For a null item the background is set, the image is cleared and the text is hidden.
            item?.let {
                // Glide.with(view) ties the load to that view's lifecycle, and into() cancels any
                // earlier request on the same ImageView, so a recycled page does not later receive
                // a previous page's image.
                val requestBuilder = Glide.with(binding.pagerImage).load(it.displayItem)
                requestBuilder.into(binding.pagerImage)
                // Visibility is set in both branches because a recycled holder keeps whatever
                // visibility an earlier page left on the text view.
                if (it.displayText != null) {
                    binding.pagerText.visibility = View.VISIBLE
                    binding.pagerText.text = UIUtils.buildColoredText(it.displayText, Utils.isDarkModeEnabled())
                } else {
                    binding.pagerText.visibility = View.GONE
                }
            } ?: run {
                // Clearing cancels any pending load and removes the old image, so a null page
                // never shows the picture of the item previously bound here.
                Glide.with(binding.pagerImage).clear(binding.pagerImage)
                binding.pagerText.visibility = View.GONE
            }
        }
    }
}
