package com.lorvetro.app.ui.widget;

import com.lorvetro.app.models.NewsCardData;

/**
 * One row of the widget's list: a story card, or the trailing load-more row.
 */
class WidgetItem {

    enum Type {
        NEWS,
        LOAD_MORE
    }

    private final Type type;
    private final NewsCardData newsCardData;

    WidgetItem(NewsCardData newsCardData) {
        this.type = Type.NEWS;
        this.newsCardData = newsCardData;
    }

    WidgetItem(Type type) {
        this.type = type;
        this.newsCardData = null;
    }

    Type getType() {
        return type;
    }

    NewsCardData getNewsCardData() {
        return newsCardData;
    }
}
