/*
 * Holds one public, mutable news id string that the constructor sets.
 */
package com.lorvetro.app.events;

public class LoadTossReaderList {
    public String newsId;
    public LoadTossReaderList(String newsId){
        this.newsId=newsId;
    }
}
