/*
 * RecyclerView view holder for one onboarding topic chip. bind picks the icon and unselected
 * background by the dark-mode flag given at construction, marks a selected topic with the stroke
 * background and bold text, loads the icon with Glide, and on tap asks the navigator to flip the
 * selection.
 */
package com.lorvetro.app.ui.customView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.databinding.ItemTopicOnboardingBinding;
import com.lorvetro.app.network.models.onboarding.TopicData;
import com.lorvetro.app.ui.customView.cardView.TopicSelectAdapterNavigator;
import com.lorvetro.app.utils.FontStyle;
import com.lorvetro.app.utils.Utils;

public class ItemTopicOnboarding extends RecyclerView.ViewHolder {

    private final ItemTopicOnboardingBinding binding;

    private final TopicSelectAdapterNavigator navigator;

    boolean darkMode;

    public ItemTopicOnboarding(ItemTopicOnboardingBinding binding,
                               TopicSelectAdapterNavigator navigator, boolean darkMode) {
        super(binding.getRoot());
        this.binding = binding;
        this.navigator = navigator;
        this.darkMode = darkMode;
    }

    public void bind(TopicData topic) {
        int bg =R.drawable.d3;
        int strokeBg = R.drawable.c3;
        int textColor = R.color.p5;
        String iconUrl = darkMode?topic.getIconUrlDm():topic.getIconUrl();
        if(darkMode) {
            bg = R.drawable.e3;
        }

        binding.titleText.setTextColor(itemView.getResources().getColor(textColor));
        binding.titleText.setText(topic.getLabel());
        // Selected topics use the stroke background in both modes; only the unselected background
        // has a dark variant.
        if (topic.isSelected()) {
            binding.rootLayout.setBackgroundResource(strokeBg);
            binding.titleText.setTypeface(Utils.getTypefaceForStyle(itemView.getContext(), FontStyle.BOLD));
        } else {
            binding.rootLayout.setBackgroundResource(bg);
            binding.titleText.setTypeface(Utils.getTypefaceForStyle(itemView.getContext(), FontStyle.MEDIUM));
        }
        GlideApp.with(itemView.getContext()).load(iconUrl).into(binding.imageView);

        // The click passes the opposite of the current flag but changes nothing itself, so the
        // navigator must update the topic and rebind for the new look to appear.
        binding.rootLayout.setOnClickListener(v -> {
            navigator.onTopicSelectionChanged(topic, !topic.isSelected());
        });
    }
}
