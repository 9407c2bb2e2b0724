/*
 * Wraps one hasStories flag, which its sole constructor always sets.
 */
package com.lorvetro.app.events;

public class TrendingStoriesReceivedEvent {
    public boolean hasStories = false;

    public TrendingStoriesReceivedEvent(boolean hasStories) {
        this.hasStories = hasStories;
    }
}
