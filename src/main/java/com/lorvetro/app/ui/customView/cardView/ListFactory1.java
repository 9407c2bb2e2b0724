package com.lorvetro.app.ui.customView.cardView;

import androidx.core.provider.d;

import java.util.List;

public abstract class ListFactory1 {
    /**
     * Passes its single argument as a one-element array to d.a.
     */
    public static List toSingletonList(Object elt0) {
        return d.a(new Object[]{elt0});
    }
}
