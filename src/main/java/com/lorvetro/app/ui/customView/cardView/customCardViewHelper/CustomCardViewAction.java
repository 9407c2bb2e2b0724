package com.lorvetro.app.ui.customView.cardView.customCardViewHelper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions that a custom card view can request.
 * <p>
 * Each constant carries an explicit wire name by which it is looked up. Entries flagged
 * {@link #excludedFromList} are left out of {@link #joinVisibleNames()}.
 */
public enum CustomCardViewAction {
    /**
     * Declaration order sets the order of names in both joined strings. Wire names must stay
     * distinct and unchanged, because lookups compare them exactly.
     */
    SWIPE_UP("swipe_up"),
    SWIPE_DOWN("swipe_down"),
    SWIPE_RIGHT("swipe_right"),
    SWIPE_LEFT("swipe_left"),
    SHARE("share"),
    PULL_TO_REFRESH("pull_to_refresh"),
    TOGGLE_ACTION_BAR("toggle_action_bar"),
    MARK_CARD_FOR_DELETION("mark_card_for_deletion"),
    FETCH_AUTH_TOKEN("fetch_auth_token"),
    OPEN_URL("open_url"),
    ANALYTICS("analytics"),
    /** Wire {@code "dfp_ad_clicked"}. Excluded from the visible name list. */
    DFP_AD_CLICKED("dfp_ad_clicked", true),
    /** Wire {@code "dfp_ad_clicked_without_app_switch"}. Excluded from the visible name list. */
    DFP_AD_CLICKED_WITHOUT_APP_SWITCH("dfp_ad_clicked_without_app_switch", true),
    RELEVANCY_SELECTED("relevancy_selected"),
    MAGAZINE_SHARE("magazine_share"),
    CONFIG_REFRESH("config_refresh"),
    OVERLAY_CONFIG_UPDATE("overlay_config_update"),
    OPEN_ACTIVITY("open_activity"),
    VIBRATE("vibrate"),
    LOGIN("login"),
    BOOKMARK("bookmark"),
    HEADER_REFRESH("header_refresh"),
    OPEN_HEADER("open_header"),
    RELOAD_CARD("reload_card"),
    INSHORTS_LISTEN("inshorts_listen"),
    CARD_PROGRESS("card_progress"),
    NAVIGATE("navigate"),
    SHARE_MEDIA("share_media"),
    FEED_REFRESH("feed_refresh"),
    REQUEST_PERMISSIONS("request_permissions"),
    CLEAR_EXTRA_DATA("clear_extra_data");

    private final String wireName;
    private final boolean excludedFromList;

    CustomCardViewAction(String wireName) {
        // Actions appear in the visible list unless flagged otherwise.
        this(wireName, false);
    }

    CustomCardViewAction(String wireName, boolean excludedFromList) {
        this.wireName = wireName;
        this.excludedFromList = excludedFromList;
    }

    /**
     * @return the action whose wire name equals {@code name}, or {@code null} if {@code name}
     * is empty or matches no action.
     */
    static CustomCardViewAction fromName(String name) {
        // Both null and "" return null here without scanning.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        for (CustomCardViewAction action : values()) {
            // The match is exact and case-sensitive. Since wire names are distinct, the scan order
            // never changes which action is returned.
            if (action.wireName.equals(name)) {
                return action;
            }
        }
        return null;
    }

    /**
     * @return a comma-joined list of the wire names of all actions not flagged
     * {@link #excludedFromList}.
     */
    public static String joinVisibleNames() {
        List<String> names = new ArrayList<>();
        for (CustomCardViewAction action : values()) {
            // Only the two DFP entries are skipped, so the result reads "swipe_up,swipe_down,..."
            // with no "dfp_ad_clicked".
            if (!action.excludedFromList) {
                names.add(action.wireName);
            }
        }
        return TextUtils.join(",", names);
    }

    /** @return a comma-joined list of the wire names of every action, including excluded ones. */
    public static String joinAllNames() {
        List<String> names = new ArrayList<>();
        for (CustomCardViewAction action : values()) {
            names.add(action.wireName);
        }
        // This uses the same separator as joinVisibleNames, so the two results differ only by the
        // two DFP names.
        return TextUtils.join(",", names);
    }

    public String getWireName() {
        return wireName;
    }
}
