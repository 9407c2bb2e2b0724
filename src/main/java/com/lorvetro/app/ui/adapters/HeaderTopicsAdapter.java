/*
 * RecyclerView adapter that lists header topics, with each row showing the topic code. The text
 * color is picked between two color resources by the night-mode flag from the injected
 * PreferenceManager. Taps go to an optional click listener. preferenceManager is filled by field
 * injection and topics is a public field set from outside. Both must be set before the list binds
 * or counts rows, since both are dereferenced without checks.
 */
package com.lorvetro.app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.dao.HeaderTopic;
import com.lorvetro.app.databinding.ItemHeaderTopicBinding;
import com.lorvetro.app.ui.customView.headerTopics.HeaderTopicViewHolder;
import com.lorvetro.app.ui.customView.headerTopics.HeaderTopicsView;
import com.lorvetro.app.utils.UIUtils;

import java.util.List;

import javax.inject.Inject;

public class HeaderTopicsAdapter extends RecyclerView.Adapter<HeaderTopicViewHolder> {
    @Inject
    PreferenceManager preferenceManager;
    public List<HeaderTopic> topics;

    private HeaderTopicsView.HeaderTopicClickListener clickListener;

    public void setClickListener(HeaderTopicsView.HeaderTopicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public HeaderTopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ItemHeaderTopicBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.m3, viewGroup, false);
        return new HeaderTopicViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(HeaderTopicViewHolder holder, int position) {
        HeaderTopic topic = topics.get(position);
        holder.binding.textView2.setText(topic.getCode());
        // The listener field is read at tap time, so a listener set after binding still receives
        // clicks, and a null listener makes the tap do nothing.
        holder.binding.getRoot().setOnClickListener(v -> {
            if(clickListener != null) {
                clickListener.onTopicClick(topic);
            }
        });
        // Both colors and the night-mode flag are looked up on every bind, so a mode change shows
        // once rows are rebound.
        int colorNight = UIUtils.getColorOrZero(holder.binding.getRoot().getContext(), R.color.A4);
        int colorDay = UIUtils.getColorOrZero(holder.binding.getRoot().getContext(), R.color.m4);
        holder.binding.textView2.setTextColor(preferenceManager.isNightMode() ? colorNight : colorDay);
    }


    @Override
    public int getItemCount() {
        // topics has no default value, so it must be assigned before the RecyclerView asks for the
        // count.
        return topics.size();
    }
}
