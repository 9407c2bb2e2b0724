/*
 * Gson-decoded bookmarks response; each field binds to the JSON key in its annotation and is
 * exposed only through getters.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookmarksResponse {

    @SerializedName("bookmarks")
    private List<BookmarkItem> bookmarks;

    @SerializedName("offset")
    private String offset;

    /**
     * If the JSON lacks this key, Gson leaves the default false.
     */
    @SerializedName("reload_required")
    private boolean reloadRequired;

    /**
     * Gson can build instances through this constructor before setting fields.
     */
    public BookmarksResponse() {
    }

    public BookmarksResponse(List<BookmarkItem> bookmarks, String offset, boolean reloadRequired) {
        this.bookmarks = bookmarks;
        this.offset = offset;
        this.reloadRequired = reloadRequired;
    }

    public List<BookmarkItem> getBookmarks() {
        return bookmarks;
    }

    public String getOffset() {
        return offset;
    }

    public boolean isReloadRequired() {
        return reloadRequired;
    }


}
