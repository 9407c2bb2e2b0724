package com.lorvetro.app.ui.fragments;

import androidx.core.provider.d;

import java.util.List;

public abstract class ListUtils {
    /**
     * Passes the object as the single element of a new array.
     */
    public static List wrapInList(Object object) {
        return d.a(new Object[]{object});
    }
}
