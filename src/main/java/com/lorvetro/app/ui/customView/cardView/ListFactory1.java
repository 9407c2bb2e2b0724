package com.lorvetro.app.ui.customView.cardView;

import java.util.List;

public abstract class ListFactory1 {
    /**
     * Passes its single argument to List.of, which gives an unmodifiable list and rejects null.
     */
    public static List toSingletonList(Object element) {
        return List.of(element);
    }
}
