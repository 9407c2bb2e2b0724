/*
 * Bundles category data, a name, a force-refresh flag and a callback; the three-argument
 * constructor leaves forceRefresh false.
 */
package com.lorvetro.app.events;

import com.lorvetro.app.models.CategoryData;

public class LoadNews {
    public CategoryData data;
    public String name;
    public boolean forceRefresh;
    public Runnable callback;

    public LoadNews(CategoryData data, String name, boolean forceRefresh, Runnable callback) {
        this.data = data;
        this.name = name;
        this.forceRefresh = forceRefresh;
        this.callback = callback;
    }

    public LoadNews(CategoryData data, String name, Runnable callback) {
        this(data, name, false, callback);
    }
}
