/*
 * Builds a grid of TrendingTopicView tiles from a topic list and tracks which topics the user
 * selects. In selectable mode, a click toggles the tile and its entry in a map keyed by topic tag,
 * then reports the change and the new count to the TopicListener. Otherwise a click is reported as
 * unselected with a count of zero. Night mode is stored and pushed to the tiles already shown.
 * setTopics applies both night mode and the selectable flag to the tiles it creates, so
 * setSelectable should be called before setTopics.
 */
package com.lorvetro.app.ui.customView.trendingTopic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrendingTopicsLayout extends ColumnLayout implements TrendingTopicViewModel.OnTopicClickListener {
    /**
     * Keyed by tag, so topics that share a tag count once. The map exists only while selectable is
     * true.
     */
    private Map<String, TrendingTopic> selectedTopics;
    private List<TrendingTopic> topics;
    private TopicListener listener;
    private boolean nightMode;
    private boolean selectable;

    public TrendingTopicsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface TopicListener {
        void onSelectionChanged(TrendingTopic topic, boolean selected, int selectedCount);
    }

    private void populateViews() {
        // Each call removes and recreates all tiles, so the new tiles start unselected.
        removeAllViews();
        Context context = getContext();
        int pos = 0;
        for (TrendingTopic topic : topics) {
            // Writes each topic's index in the list back onto the topic, starting at 0.
            topic.setPosition(pos++);
            TrendingTopicView view = new TrendingTopicView(context);
            // Update views highlight state
            view.getViewModel().setHighlighted(!selectable);
            view.getViewModel().setNightMode(nightMode);
            view.setClickListener(this);
            view.setTopic(topic);
            addView(view);
        }
    }

    @Override
    public void onTopicClicked(TrendingTopicView view, TrendingTopic topic) {
        if (selectable) {
            if (view.isSelected()) {
                view.setSelected(false);
                selectedTopics.remove(topic.getTag());
                // Notify changes
                if (listener != null)
                    listener.onSelectionChanged(topic, false, selectedTopics.size());
            } else {
                view.setSelected(true);
                selectedTopics.put(topic.getTag(), topic);
                if (listener != null)
                    listener.onSelectionChanged(topic, true, selectedTopics.size());
            }
        } else {
            // Without selection, the listener is only told of the click, with selected false and a
            // count of zero.
            if (listener != null)
                listener.onSelectionChanged(topic, false, 0);
        }
    }

    public List<TrendingTopic> getSelected() {
        // Returns a new list in the map's iteration order, which HashMap does not define. The list
        // is empty when the grid is not selectable.
        List<TrendingTopic> list = new ArrayList<>();

        if (selectedTopics != null) {
            for (Map.Entry<String, TrendingTopic> entry : selectedTopics.entrySet()) {
                list.add(entry.getValue());
            }
        }

        return list;
    }

    public int getSelectedCount() {
        return Utilities.getMapSize(selectedTopics);
    }

    public void setListener(TopicListener listener) {
        this.listener = listener;
    }

    public void setNightMode(boolean nightMode) {
        if (this.nightMode == nightMode)
            return;

        this.nightMode = nightMode;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only children that are topic tiles are updated.
            if (child instanceof TrendingTopicView)
                ((TrendingTopicView) child).getViewModel().setNightMode(nightMode);
        }
    }

    public void setSelectable(boolean selectable) {
        if (this.selectable == selectable)
            return;

        // Turning selection on starts an empty map; turning it off discards the selected topics.
        if (selectable)
            selectedTopics = new HashMap<>();
        else
            selectedTopics = null;

        this.selectable = selectable;
    }

    public void setTopics(List<TrendingTopic> topics) {
        // The list is kept by reference, and populateViews writes positions into its topics.
        this.topics = topics;
        populateViews();
    }
}
