/*
 * Holds one list row: a type code and a VideoAuthors value, both set by the constructor and only
 * read afterwards.
 */
package com.lorvetro.app.models;

import com.lorvetro.app.database.dao.VideoAuthors;

public class VideoAuthorsListModel {


    /**
     * Neither field is final, and the constructor does not compare type with these two values.
     */
    public static int TYPE_CAMERA = 0;
    public static int TYPE_AUTHOR = 1;
    int type;
    VideoAuthors author;

    public VideoAuthorsListModel(int type, VideoAuthors author) {
        this.type = type;
        this.author = author;
    }

    public VideoAuthors getAuthor() {
        return author;
    }

    public int getType() {
        return type;
    }
}
