package com.lorvetro.app.network.models.live_cards;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

/**
 * One live topic: its label, the tag it opens, its type, its place in the list and the cards it
 * holds.
 */
public class LiveCardsTopic {

    @SerializedName("name")
    private String label;

    @SerializedName("topic_id")
    private String tag;

    @SerializedName("type")
    private String type;

    @SerializedName("rank")
    private Integer priority;

    @SerializedName("card_ids")
    private List<String> cardIds;

    public LiveCardsTopic(String label, String tag, String type, Integer priority, List<String> cardIds) {
        this.label = label;
        this.tag = tag;
        this.type = type;
        this.priority = priority;
        this.cardIds = cardIds;
    }

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public Integer getPriority() {
        return priority;
    }

    public List<String> getCardIds() {
        return cardIds;
    }

    /**
     * Lower priority first; null topics and topics without a priority go last.
     */
    public static class PriorityComparator implements Comparator<LiveCardsTopic> {
        @Override
        public int compare(LiveCardsTopic a, LiveCardsTopic b) {
            int pa = a == null || a.priority == null ? Integer.MAX_VALUE : a.priority;
            int pb = b == null || b.priority == null ? Integer.MAX_VALUE : b.priority;
            return Integer.compare(pa, pb);
        }
    }
}
