/*
 * Indexes into a '/'-split URL path. Segment 0 is the empty text before the leading slash.
 */
package com.lorvetro.app.utils.imageDimen;

public enum PathIndexes {

    APPLICATION(1),
    VERSION(3);

    private int index;

    private PathIndexes(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
