package com.lorvetro.app.ui.customView.cardView;

import androidx.core.provider.d;

import java.util.List;

public abstract class ListFactory2 {
    /**
     * Passes both arguments, in order, as one array to d.a.
     */
    public static List pairToList(Object elt0, Object elt1) {
        return d.a(new Object[]{elt0, elt1});
    }
}
