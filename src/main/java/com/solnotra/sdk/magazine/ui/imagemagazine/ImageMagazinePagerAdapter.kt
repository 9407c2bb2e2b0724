/*
 * Supplies the pages of an image magazine to a RecyclerView, binding each page with the same init
 * data. setData replaces the page list, sorted by entity position, and refreshes every item.
 * Partial binds carry only page-change payloads to the holder.
 */
package com.solnotra.sdk.magazine.ui.imagemagazine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnotra.sdk.magazine.databinding.MagazinesdkItemImageMagazinePageViewBinding
import com.solnotra.sdk.magazine.model.Entity
import com.solnotra.sdk.magazine.model.ImageMagazinePageInitData
import com.solnotra.sdk.magazine.model.PageChangedPayload

class ImageMagazinePagerAdapter(
    private val pageInitData: ImageMagazinePageInitData
) : RecyclerView.Adapter<ImageMagazinePageViewHolder>() {
    private val magazineCards = ArrayList<Entity>()

    override fun onBindViewHolder(holder: ImageMagazinePageViewHolder, position: Int) {
        val card = magazineCards[position]
        holder.bind(ImageMagazinePageViewHolder.BindData(card, pageInitData))
    }

    override fun onBindViewHolder(
        holder: ImageMagazinePageViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // An empty payload list means a full rebind. Otherwise only PageChangedPayload items reach
        // the holder, and any other payload is dropped without rebinding.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads.filterIsInstance<PageChangedPayload>()) {
                holder.bindPayload(payload)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageMagazinePageViewHolder {
        // Not attached here, since RecyclerView attaches item views itself.
        val binding = MagazinesdkItemImageMagazinePageViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageMagazinePageViewHolder(binding)
    }

    override fun onViewRecycled(holder: ImageMagazinePageViewHolder) {
        holder.onRecycled()
    }

    fun setData(cards: List<Entity>) {
        magazineCards.clear()
        // Entities are sorted by position, so adapter positions follow page order whatever the
        // input order.
        magazineCards.addAll(cards.sortedBy { it.position })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = magazineCards.size
}
