/*
 * Represents one read record used in request bodies: an id, a source and source id, and two Long
 * time values. The static from method converts database ReadNews rows into these objects, mapping
 * each row's card id onto the id field.
 */
package com.lorvetro.app.network.models.news;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.database.dao.ReadNews;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReadNewsObject {

    @SerializedName("id")
    private String id;

    @SerializedName("src")
    private String src;

    @SerializedName("src_id")
    private String srcId;

    @SerializedName("ts")
    private Long ts;

    @SerializedName("time")
    private Long time;

    public ReadNewsObject() {
    }

    public ReadNewsObject(String id, String src, String srcId, Long ts, Long time) {
        this.id = id;
        this.src = src;
        this.srcId = srcId;
        this.ts = ts;
        this.time = time;
    }

    /**
     * Returns an immutable empty list for null or empty input, but a new ArrayList otherwise, so
     * callers must not add to the result without checking which they got. Null rows are skipped;
     * for example, three rows with one null give two objects.
     */
    public static List<ReadNewsObject> from(List<ReadNews> readNews) {
        if (readNews == null || readNews.isEmpty()) {
            return Collections.emptyList();
        }

        List<ReadNewsObject> readNewsObjects = new ArrayList<>();
        for (ReadNews readNew : readNews) {
            if (readNew == null) {
                continue;
            }
            ReadNewsObject readNewsObject = new ReadNewsObject(readNew.getCardId(),
                                                               readNew.getSrc(),
                                                               readNew.getSrcId(),
                                                               readNew.getTs(),
                                                               readNew.getTime());
            readNewsObjects.add(readNewsObject);
        }
        return readNewsObjects;
    }

    public String getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }

    public String getSrcId() {
        return srcId;
    }

    public Long getTime() {
        return time;
    }

    public Long getTs() {
        return ts;
    }

}
