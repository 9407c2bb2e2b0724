/*
 * Wraps a single hasNews flag, always set by its only constructor.
 */
package com.lorvetro.app.events;

public class NewsReceivedNetworkEvent {
    public boolean hasNews = false;

    public NewsReceivedNetworkEvent(boolean hasNews) {
        this.hasNews = hasNews;
    }
}
