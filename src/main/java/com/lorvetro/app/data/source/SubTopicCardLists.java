package com.lorvetro.app.data.source;


import java.util.List;

/**
 * Wraps a single object in a list.
 */
public abstract class SubTopicCardLists {
    /**
     * Callers pass one card data object, and the array holds exactly that element.
     */
    public static List wrap(Object o) {
        return List.of(new Object[]{o});
    }

}
