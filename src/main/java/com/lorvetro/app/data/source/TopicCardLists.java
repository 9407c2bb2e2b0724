/*
 * Wraps one object in an immutable one-element list via List.of.
 */
package com.lorvetro.app.data.source;


import java.util.List;

public abstract class TopicCardLists {
    public static List wrap(Object o) {
        return List.of(new Object[]{o});
    }

}
