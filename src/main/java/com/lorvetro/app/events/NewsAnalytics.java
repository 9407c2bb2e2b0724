/*
 * Holds two analytics events: a data-free news-loaded marker and a news-read event that stores and
 * returns a raw List by reference.
 */
package com.lorvetro.app.events;

import java.util.List;

public class NewsAnalytics {

    public static class NewsLoadedAnalytics {
        public NewsLoadedAnalytics() {
        }
    }

    public static class NewsReadAnalytics {
        private List news;

        public NewsReadAnalytics(List news) {
            this.news = news;
        }

        public List getNews() {
            return news;
        }
    }

}
