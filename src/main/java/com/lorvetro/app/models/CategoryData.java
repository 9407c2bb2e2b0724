package com.lorvetro.app.models;

import android.content.Context;

import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

/**
 * The feed being shown: its category, when it is one of the fixed ones, and its news tag.
 */
public class CategoryData {

    private final Category category;
    private final NewsTag tag;

    public CategoryData(Category category, NewsTag tag) {
        this.category = category;
        this.tag = tag;
    }

    /**
     * The category of the tag, if any, paired with the tag.
     */
    public static CategoryData fromNewsTag(NewsTag tag) {
        return new CategoryData(Category.getCategoryForTag(tag), tag);
    }

    public Category getCategory() {
        return category;
    }

    public NewsTag getTag() {
        return tag;
    }

    /**
     * The tag's analytics name, or null without a tag.
     */
    public String getAnalyticsName() {
        return tag != null ? tag.getAnalyticsName() : null;
    }

    /**
     * The category's title in the tenant's language, or null when there is no category.
     */
    public String getDisplayName(Context context, Tenant tenant) {
        return category != null ? Utilities.getTenantString(context, tenant, category.getName()) : null;
    }
}
