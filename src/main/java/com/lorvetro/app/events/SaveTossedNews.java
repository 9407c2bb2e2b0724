/*
 * Wraps one public, mutable News reference that the constructor sets.
 */
package com.lorvetro.app.events;

import nis_main_db.News;

public class SaveTossedNews {
    public News news;
    public SaveTossedNews(News news){
        this.news=news;
    }
}
