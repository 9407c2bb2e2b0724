/*
 * A RecyclerView adapter that shows a list of badge images, one inflated spaces_badge_item row per
 * entry, each loaded with Glide. setItems replaces the whole list and redraws all rows, and each
 * view holder picks the dark or light image URL from the current theme when bound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.SpacesBadgeItemBinding
import com.lorvetro.app.network.models.profile.SpacesUserProfile
import com.lorvetro.app.utils.Utils

class SpacesBadgeAdapter :
    RecyclerView.Adapter<SpacesBadgeAdapter.SpacesBadgeViewHolder>() {

    /**
     * Entries may be null; bind then passes a null URL to Glide.
     */
    private val items = mutableListOf<SpacesUserProfile.BadgeImages?>()

    fun setItems(newItems: List<SpacesUserProfile.BadgeImages?>) {
        items.clear()
        items.addAll(newItems)
        // With no diff computed, every row is rebound and no change animations run.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpacesBadgeViewHolder {
        val binding = DataBindingUtil.inflate<SpacesBadgeItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.spaces_badge_item,
            parent,
            false
        )
        return SpacesBadgeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpacesBadgeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    class SpacesBadgeViewHolder(private val binding: SpacesBadgeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SpacesUserProfile.BadgeImages?) {
            with(binding) {
                val imageUrl =
                    if (Utils.isDarkModeEnabled()) {
                        data?.darkModeActivatedImage
                    } else {
                        data?.activatedImage
                    }
                Glide.with(binding.badgeIcon).load(imageUrl).into(binding.badgeIcon)
            }
        }
    }
}
