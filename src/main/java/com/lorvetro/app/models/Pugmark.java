/*
 * Lists fifteen Pugmark constants with no fields or methods; their declaration order sets each
 * constant's ordinal().
 */
package com.lorvetro.app.models;

public enum Pugmark {
    FULLSTORY_PUGMARK,
    BOOKMARK_PUGMARK,
    VIDEO_PUGMARK,
    GOTO_TOP_PUGMARK,
    STREAK_PUGMARK,
    FEED_PROGRESS_PUGMARK,
    PREFERENCES_PUGMARK,
    QUICK_ACTION_PUGMARK,
    NEWS_SWIPE_UP_PUGMARK,
    DECK_V3_PUGMARK,
    DECK_V2_PUGMARK,
    INSIGHT_PUGMARK,
    SHARE_PUGMARK,
    EXPLORE_SPACES_PUGMARK,
    FULLSTORY_SOURCE_PUGMARK
}
