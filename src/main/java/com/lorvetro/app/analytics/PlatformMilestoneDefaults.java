package com.lorvetro.app.analytics;

import com.lorvetro.app.network.models.config.PlatformMilestoneConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The milestones tracked when the config holds none: ten My Feed reads (per language), five
 * views of one deck in a session, and a header topic clicked on the second day.
 */
public final class PlatformMilestoneDefaults {

    private PlatformMilestoneDefaults() {
    }

    public static List<PlatformMilestoneConfig> getDefaultMilestones() {
        List<PlatformMilestoneConfig> milestones = new ArrayList<>();
        milestones.add(new PlatformMilestoneConfig("tsf_my_feed", true,
                PlatformMilestoneConfig.TRIGGER_CARD_READ, false, 10, false, null,
                PlatformMilestoneConfig.MATCH_MY_FEED, null, true,
                "TSF My Feed", "tsf_my_feed", false, null));
        milestones.add(new PlatformMilestoneConfig("deck_card_view", true,
                PlatformMilestoneConfig.TRIGGER_DECK_CARD_VIEW, false, 5, true, null,
                null, null, false,
                "Deck View", "deck_view", false, null));
        milestones.add(new PlatformMilestoneConfig("toolbar_2nd_day", true,
                PlatformMilestoneConfig.TRIGGER_TOOLBAR_TOPIC_CLICK, true, null, false, null,
                null, null, false,
                "Toolbar Click 2nd Day", "toolbar_click_2nd_day", false, null));
        return milestones;
    }
}
