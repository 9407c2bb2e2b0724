package com.lorvetro.app.ui.customView.cardView;

import java.util.List;

public abstract class ListFactory2 {
    /**
     * Passes both arguments, in order, to List.of, which gives an unmodifiable list and rejects null.
     */
    public static List pairToList(Object first, Object second) {
        return List.of(first, second);
    }
}
