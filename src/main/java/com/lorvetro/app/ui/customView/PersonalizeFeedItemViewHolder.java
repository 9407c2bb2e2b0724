/*
 * Row holder for one relevancy tag: bind shows the label, styles the row for its selected state
 * and loads the badge icon, then installs taps on two icons that change the tag's relevancy type.
 * Each tap tells the adapter the new type for this row's position and updates the holder's own
 * copy, so the next tap toggles from there. The binding variables are flushed with
 * executePendingBindings before the manual styling, so pending binding updates apply then rather
 * than after the colours and drawables set below.
 */
package com.lorvetro.app.ui.customView;

import android.content.res.ColorStateList;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.databinding.ItemRelevancyPersonalizeBinding;
import com.lorvetro.app.models.RelevancyTypes;
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter;
import com.lorvetro.app.utils.UIUtils;

public class PersonalizeFeedItemViewHolder extends RecyclerView.ViewHolder {

    public final ItemRelevancyPersonalizeBinding binding;

    /**
     * Changed by the icon taps as well as by bind, so it holds the type last chosen on this row,
     * which can differ from the tag's stored type.
     */
    private RelevancyTypes relevancyType;
    private PersonalizeFeedAdapter adapter;

    public PersonalizeFeedItemViewHolder(ItemRelevancyPersonalizeBinding binding, PersonalizeFeedAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
    }

    public void bind(final RelevancyTag relevancyTag, boolean selected) {
        binding.titleText.setText(relevancyTag.getLabel());
        relevancyType = RelevancyTypes.fromString(relevancyTag.getType());
        binding.setRelevancyType(relevancyType);
        binding.setSelected(selected);

        binding.executePendingBindings();

        int textColorDark = UIUtils.getColorOrZero(binding.getRoot().getContext(), R.color.B4);
        int textColorLight = UIUtils.getColorOrZero(binding.getRoot().getContext(), R.color.k5);

        // Selected rows use the tag's dark-mode icon URL and f7 tint; unselected rows use the
        // regular URL and x8.
        String url = selected ? relevancyTag.getIconUrlDm() : relevancyTag.getIconUrl();
        int resId = selected ? R.color.f7 : R.color.x8;
        ColorStateList colorStateList = UIUtils.getColorStateListSafe(binding.getRoot().getContext(), resId);

        // Selected rows get light text and the A3, B2 and E2 drawables; unselected rows get dark
        // text and z3, z2 and C2. GREEN updates only primaryIcon's image, RED only
        // secondaryIcon's, and any other type updates both.
        if (selected) {
            binding.titleText.setTextColor(textColorLight);
            binding.iconContainer.setBackground(UIUtils.getDrawableSafe(binding.getRoot().getContext(), R.drawable.A3));
            if (relevancyType.getValue().equals(RelevancyTypes.GREEN.getValue())) {
                binding.primaryIcon.setImageDrawable(UIUtils.getDrawableSafe(binding.getRoot().getContext(), R.drawable.B2));
            } else if (relevancyType.getValue().equals(RelevancyTypes.RED.getValue())) {
                binding.secondaryIcon.setImageDrawable(UIUtils.getDrawableSafe(binding.getRoot().getContext(), R.drawable.E2));
            } else {
                binding.primaryIcon.setImageDrawable(UIUtils.getDrawableSafe(binding.getRoot().getContext(), R.drawable.B2));
                binding.secondaryIcon.setImageDrawable(UIUtils.getDrawableSafe(binding.getRoot().getContext(), R.drawable.E2));

            }
        } else {
            binding.titleText.setTextColor(textColorDark);
            binding.iconContainer.setBackground(UIUtils.getDrawableSafe(binding.getRoot().getContext(), R.drawable.z3));
            if (relevancyType.getValue().equals(RelevancyTypes.GREEN.getValue())) {
                binding.primaryIcon.setImageDrawable(UIUtils.getDrawableSafe(binding.getRoot().getContext(), R.drawable.z2));
            } else if (relevancyType.getValue().equals(RelevancyTypes.RED.getValue())) {
                binding.secondaryIcon.setImageDrawable(UIUtils.getDrawableSafe(binding.getRoot().getContext(), R.drawable.C2));
            } else {
                binding.primaryIcon.setImageDrawable(UIUtils.getDrawableSafe(binding.getRoot().getContext(), R.drawable.z2));
                binding.secondaryIcon.setImageDrawable(UIUtils.getDrawableSafe(binding.getRoot().getContext(), R.drawable.C2));
            }
        }
        binding.cardView.setBackgroundResource(R.drawable.B3);
        binding.cardView.setBackgroundTintList(colorStateList);
        // The badge URL depends on selected, so a change of selection shows a different badge only
        // after a rebind.
        GlideApp.with(binding.getRoot()).load(url).into(binding.badgeIcon);

        // secondaryIcon toggles toward GREEN: from GREEN it goes to YELLOW, and from any other
        // type to GREEN. Example: RED, tap, GREEN, tap, YELLOW.
        binding.secondaryIcon.setOnClickListener(view -> {
            if (RelevancyTypes.GREEN.getValue().equals(relevancyType.getValue())) {
                // getAdapterPosition is read at tap time, so the adapter gets the row's current
                // position, which can be RecyclerView.NO_POSITION while a layout update is
                // pending.
                adapter.onTypeSelected(getAdapterPosition(), RelevancyTypes.YELLOW);
                relevancyType = RelevancyTypes.YELLOW;
            } else {
                adapter.onTypeSelected(getAdapterPosition(), RelevancyTypes.GREEN);
                relevancyType = RelevancyTypes.GREEN;
            }
            binding.setRelevancyType(relevancyType);
            binding.executePendingBindings();
        });
        // primaryIcon mirrors the other icon with RED: from RED it goes to YELLOW, and from any
        // other type to RED.
        binding.primaryIcon.setOnClickListener(view -> {
            if (RelevancyTypes.RED.getValue().equals(relevancyType.getValue())) {
                adapter.onTypeSelected(getAdapterPosition(), RelevancyTypes.YELLOW);
                relevancyType = RelevancyTypes.YELLOW;
            } else {
                adapter.onTypeSelected(getAdapterPosition(), RelevancyTypes.RED);
                relevancyType = RelevancyTypes.RED;
            }
            // Only the binding variables change here; the drawables and colours set in bind stay
            // until the adapter rebinds the row.
            binding.setRelevancyType(relevancyType);
            binding.executePendingBindings();
        });
    }
}
