/*
 * Shows a deck's badges in a RecyclerView, each as a title, an image and a rounded solid
 * background. setBadges replaces the whole list together with the unlocked count and redraws every
 * row. Each view holder picks the activated or deactivated image by comparing the badge's
 * threshold with that shared count. In dark mode, dark variants of the images and text color are
 * preferred, falling back to the light ones.
 */
package com.lorvetro.app.ui.customView.cardView

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.Deck9BadgeItemBinding
import com.lorvetro.app.network.models.deck.deckv3.DynamicCardData
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.loadDynamicImage
import com.lorvetro.app.utils.extension.parseColorOrNull
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class Deck9BadgesAdapter(
    private val darkMode: Boolean
) : RecyclerView.Adapter<Deck9BadgesAdapter.BadgeViewHolder>() {

    private val badges = mutableListOf<DynamicCardData.BadgeItem>()
    /**
     * Shared by all holders; null means no badge counts as unlocked.
     */
    private var unlockedCount : Int ?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val binding = Deck9BadgeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BadgeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        holder.bind(badges[position])
    }

    override fun getItemCount(): Int = badges.size

    fun setBadges(items: List<DynamicCardData.BadgeItem>, unlockedCount: Int?) {
        badges.clear()
        badges.addAll(items)
        this.unlockedCount = unlockedCount
        // The list and count are replaced as one unit, and every row is rebound because no
        // per-item diff is computed.
        notifyDataSetChanged()
    }

    inner class BadgeViewHolder(
        private val binding: Deck9BadgeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(badge: DynamicCardData.BadgeItem) {
            bindTitle(badge.name)
            // The image view's visibility follows whether loadDynamicImage reports a loaded image.
            if (loadImage(badge)) {
                binding.imgBadge.show()
            } else {
                binding.imgBadge.hide()
            }
            Utils.applySolidBackground(
                binding.layoutBadge,
                CornerRadius(8f),
                ColorScheme(R.color.badge_background),
                0f,
                darkMode)
        }

        private fun bindTitle(titles: List<DynamicCardData.TitleData>?) {
            // Nulls and blank texts are skipped, so a badge whose titles are all blank shows empty
            // text sized 8 sp.
            val title = titles?.filterNotNull()?.firstOrNull { !it.text.isNullOrBlank() }
            binding.tvBadgeName.text = title?.text.orEmpty()
            val textSize = title?.stylingData?.textSize ?: 8f
            binding.tvBadgeName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            val hex = if (darkMode)
                title?.stylingData?.darkModeColor ?: title?.stylingData?.color
            else
                title?.stylingData?.color
            // When no color parses, setTextColor is not called and the view keeps its current
            // color.
            hex?.parseColorOrNull()?.let{
                binding.tvBadgeName.setTextColor(it)}
        }

        private fun loadImage(badge: DynamicCardData.BadgeItem): Boolean {
            val imageData = resolveImage(badge)
            return binding.imgBadge.loadDynamicImage(imageData)
        }

        private fun resolveImage(badge: DynamicCardData.BadgeItem): DynamicCardData.ImageData? {
            val threshold = badge.activationThreshold
            // Example: threshold 5 with unlockedCount 5 is unlocked, 4 is not; a null threshold or
            // count always gives the deactivated image.
            val unlocked = threshold != null &&
                    unlockedCount != null &&
                    threshold <= orZero(unlockedCount)

            return when {
                // A missing dark-mode image falls back to the light one of the same state, never
                // to the other state.
                unlocked && darkMode -> badge.darkModeActivatedImage ?: badge.activatedImage
                unlocked -> badge.activatedImage
                darkMode -> badge.darkModeDeactivatedImage ?: badge.deactivatedImage
                else -> badge.deactivatedImage
            }
        }

        private fun orZero(value: Int?): Int = value ?: 0

    }
}
