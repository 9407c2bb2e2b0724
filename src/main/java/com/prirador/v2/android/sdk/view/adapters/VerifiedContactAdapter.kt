/*
 * Renders a list of verified contacts as rows that each show the contact text and an icon picked
 * from the carrier name. Each row's status sets how it looks and behaves: 0 is tappable, 1 shows a
 * spinner with the selected background, and any other value is dimmed and inert. A tap on a
 * status-0 row hands the item and its bound position to the caller's callback.
 */
package com.prirador.v2.android.sdk.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.prirador.v2.android.sdk.R
import com.prirador.v2.android.sdk.view.isDarkMode
import com.prirador.v2.android.sdk.view.models.VerifiedContact
import java.util.Locale

/**
 * The item list is read by index and by size on each bind. It is never changed here, so the caller
 * must supply a new adapter or notify it after any change.
 */
internal class VerifiedContactAdapter(
    private val items: List<VerifiedContact>,
    private val onItemSelected: (item: VerifiedContact, itemIndex: Int) -> Unit
) : RecyclerView.Adapter<VerifiedContactAdapter.VH>() {

    private fun getCarrierIconRes(carrierName: String): Int {
        // Locale.ROOT keeps matching the same on every device locale, so "Vodafone" or "VI" both
        // give the vi icon, while an unknown or empty name falls to the default icon.
        return when (carrierName.lowercase(Locale.ROOT)) {
            "jio" -> R.drawable.prirador_ic_carrier_jio
            "vodafone", "vi", "idea" -> R.drawable.prirador_ic_carrier_vi
            "airtel" -> R.drawable.prirador_ic_carrier_airtel
            else -> R.drawable.prirador_ic_carrier_default // default icon for other carriers
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]

        holder.numberText.text = item.getContactText()
        holder.icon.setImageResource(getCarrierIconRes(item.providerName))

        val context = holder.rootLayout.context
        // status 0: selectable, 1: in progress, anything else: disabled
        holder.rootLayout.alpha = 1f
        when(item.status) {
            0 -> {
                // The callback gets the position captured when this row was bound.
                holder.rootLayout.setOnClickListener { onItemSelected(item, position) }
                val background = if (isDarkMode(context)) {
                    ContextCompat.getDrawable(context, R.drawable.prirador_bg_contact_dark)
                }else {
                    ContextCompat.getDrawable(context, R.drawable.prirador_bg_contact_light)
                }
                holder.progressBar.isVisible = false
                holder.rootLayout.background = background
            }
            1 -> {
                // The listener must be cleared because a recycled holder may still carry one set
                // for a status-0 row.
                holder.rootLayout.setOnClickListener(null)
                val background = if (isDarkMode(context)) {
                    ContextCompat.getDrawable(context, R.drawable.prirador_bg_contact_selected_dark)
                }else {
                    ContextCompat.getDrawable(context, R.drawable.prirador_bg_contact_selected_light)
                }
                holder.progressBar.isVisible = true
                holder.rootLayout.background = background
            }
            else ->{
                holder.rootLayout.setOnClickListener(null)
                val background = if (isDarkMode(context)) {
                    ContextCompat.getDrawable(context, R.drawable.prirador_bg_contact_dark)
                }else {
                    ContextCompat.getDrawable(context, R.drawable.prirador_bg_contact_light)
                }
                holder.progressBar.isVisible = false
                holder.rootLayout.background = background
                holder.rootLayout.alpha = 0.4f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.prirador_item_verified_contact, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int = items.size

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Throws ClassCastException unless the inflated layout's root is a LinearLayout.
         */
        val rootLayout: LinearLayout = v as LinearLayout
        /**
         * The !! throws at holder creation if the layout lacks this id.
         */
        val icon: ImageView = itemView.findViewById(R.id.prirador_contact_icon)!!
        val numberText: TextView = itemView.findViewById(R.id.prirador_contact_number)!!
        val progressBar: ProgressBar = itemView.findViewById(R.id.prirador_contact_progress)!!
    }
}
