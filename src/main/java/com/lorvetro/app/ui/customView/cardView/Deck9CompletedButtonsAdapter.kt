/*
 * Lists the action buttons of a completed deck card in a RecyclerView. setButtons replaces the
 * list and redraws every row. Each holder binds an optional image, a label joined from all title
 * parts, a text color and a two-color rounded background, then forwards clicks to the callback
 * given to the adapter. Colors come from hex strings, and in dark mode the dark variant is
 * preferred, with resource colors used where parsing gives nothing.
 */
package com.lorvetro.app.ui.customView.cardView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.Deck9CompletedButtonItemBinding
import com.lorvetro.app.network.models.deck.deckv3.DynamicCardData
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.loadDynamicImage
import com.lorvetro.app.utils.extension.parseColorOrNull
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class Deck9CompletedButtonsAdapter(
    private val darkMode: Boolean,
    private val onButtonClick: (DynamicCardData.ButtonData) -> Unit
) : RecyclerView.Adapter<Deck9CompletedButtonsAdapter.CompletedButtonViewHolder>() {

    /**
     * Held as a copy of the list passed to setButtons, so later changes to the caller's list are
     * not seen until setButtons is called again.
     */
    private val buttons = mutableListOf<DynamicCardData.ButtonData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompletedButtonViewHolder {
        val binding = Deck9CompletedButtonItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CompletedButtonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CompletedButtonViewHolder, position: Int) {
        holder.bind(buttons[position])
    }

    override fun getItemCount(): Int = buttons.size

    fun setButtons(items: List<DynamicCardData.ButtonData>) {
        buttons.clear()
        buttons.addAll(items)
        notifyDataSetChanged()
    }

    inner class CompletedButtonViewHolder(
        private val binding: Deck9CompletedButtonItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(buttonData: DynamicCardData.ButtonData) {
            bindImage(buttonData.image)
            bindLabel(buttonData.title)
            bindBackground(
                buttonData.borderColor,
                buttonData.darkModeBorderColor,
                buttonData.title?.getOrNull(0)
            )
            // The listener is set again on every bind, so a recycled holder reports the button it
            // currently shows.
            binding.layoutCompletedAction.setOnClickListener { onButtonClicked(buttonData)}
        }

        private fun onButtonClicked(data: DynamicCardData.ButtonData){
            onButtonClick(data)
        }

        private fun bindImage(imageData: DynamicCardData.ImageData?) {
            if (binding.imgCompletedAction.loadDynamicImage(imageData)) {
                binding.imgCompletedAction.show()
            } else {
                binding.imgCompletedAction.hide()
            }
        }

        private fun bindLabel(titles: List<DynamicCardData.TitleData>?) {
            binding.tvCompletedAction.text = joinTitles(titles).orEmpty()
            binding.tvCompletedAction.setTextColor(
                resolveTextColor(titles, R.color.completed_button_default)
            )
        }

        /**
         * Parts are concatenated with no separator, e.g. "Read " and "again" give "Read again";
         * blank or absent text becomes null and then an empty label.
         */
        private fun joinTitles(titles: List<DynamicCardData.TitleData>?): String? {
            return titles
                ?.filterNotNull()
                ?.mapNotNull { it.text }
                ?.joinToString("")
                ?.takeIf { it.isNotBlank() }
        }

        private fun resolveTextColor(titles: List<DynamicCardData.TitleData>?, defaultColorRes: Int): Int {
            // Only the first non-null title decides the color, even when the label joins several
            // titles.
            val firstTitle = titles?.filterNotNull()?.firstOrNull()
            return firstTitle?.stylingData?.color.resolveColor(firstTitle?.stylingData?.darkModeColor)
                ?: ContextCompat.getColor(binding.root.context, defaultColorRes)
        }

        private fun bindBackground(
            backgroundColor: String?,
            darkModeBackgroundColor: String?,
            data: DynamicCardData.TitleData?
        ) {
            // This takes title index 0 as given, so a null first entry means no title colors are
            // used, unlike resolveTextColor, which skips nulls.
            Utils.applySolidBackground(
                binding.layoutCompletedAction,
                CornerRadius(8f),
                ColorScheme(
                    data?.backgroundColor.resolveColor(data?.darkModeBackgroundColor) ?: R.color.completed_button_default,
                    backgroundColor.resolveColor(darkModeBackgroundColor)
                        ?: data?.backgroundColor.resolveColor(data?.darkModeBackgroundColor)
                        ?: R.color.completed_button_default
                ),
                1f,
                darkMode)
        }

        /**
         * In dark mode a non-null darkModeColor is used even if it fails to parse, giving null
         * rather than falling back to the light value.
         */
        private fun String?.resolveColor(darkModeColor: String?) = (if(darkMode) darkModeColor?:this else this)?.parseColorOrNull()
    }
}
