package com.lorvetro.app.models;

import android.text.TextUtils;

/**
 * The trending label of a story: its text and the optional link it opens. Valid when it has text.
 */
public class TrendingLabel {

    private final String text;
    private final String link;

    public TrendingLabel(String text, String link) {
        this.text = text;
        this.link = link;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(text);
    }
}
