/*
 * Enumerates the feed categories. Each constant pairs a string resource, an icon resource and a
 * NewsTag. Static lookups turn a string resource id or a tag back into its constant.
 */
package com.lorvetro.app.models;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.lorvetro.app.R;

import java.util.Arrays;
import java.util.List;

public enum Category {

    ALL_NEWS(R.string.h0, R.drawable.F, NewsTag.ALL_NEWS),
    TOP_STORIES(R.string.m0, R.drawable.I, NewsTag.TOP_STORIES),
    BOOKMARKS(R.string.i0, R.drawable.G, NewsTag.BOOKMARKS),
    UNREAD(R.string.p0, R.drawable.K, NewsTag.UNREAD),
    TRENDING(R.string.o0, R.drawable.J, NewsTag.TRENDING),
    MY_FEED(R.string.k0, R.drawable.H, NewsTag.MY_FEED),
    SEARCH_FEED(R.string.n0, R.drawable.i2, NewsTag.TOPIC_FEED),
    READ_NEWS(R.string.l0, R.color.q8, NewsTag.READ_NEWS),
    DISCOVER(R.string.j0, R.color.q8, NewsTag.DISCOVER);

    /**
     * Filled on first use with values(), so lookups reuse one array instead of getting a fresh
     * clone of it on each call.
     */
    private static Category[] values;

    @StringRes
    private final int name;

    @DrawableRes
    private final int icon;

    private final NewsTag tag;

    /**
     * Returns a fixed subset in display order, with MY_FEED first. SEARCH_FEED, READ_NEWS and
     * DISCOVER are left out. The list from Arrays.asList is fixed-size, so add or remove on it
     * throws.
     */
    public static List<Category> getCategories() {
        return Arrays.asList(MY_FEED, ALL_NEWS, TOP_STORIES, TRENDING, BOOKMARKS, UNREAD);
    }

    /**
     * Scans in declaration order and returns the first constant whose string resource id equals
     * nameRes, or null if none matches.
     */
    public static Category getCategoryForName(int nameRes) {
        for (Category category : getValues()) {
            if(nameRes == category.getName()){
                return category;
            }
        }
        return null;
    }

    /**
     * Compares by identity, which is exact for enum constants. A null tag, or a tag no constant
     * carries, gives null. TOPIC_FEED maps to SEARCH_FEED.
     */
    public static Category getCategoryForTag(NewsTag tag) {
        if(tag != null) {
            for (Category category : getValues()) {
                if(tag == category.getTag()){
                    return category;
                }
            }
        }
        return null;
    }

    private static Category[] getValues() {
        if (values == null) {
            values = values();
        }
        return values;
    }

    Category(int name, int icon, NewsTag tag) {
        this.name = name;
        this.icon = icon;
        this.tag = tag;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public NewsTag getTag() {
        return tag;
    }
}
