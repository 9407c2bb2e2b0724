/*
 * Wraps one object in a fixed-size, one-element list from Arrays.asList.
 */
package com.lorvetro.app.ui.fragments;

import java.util.Arrays;
import java.util.List;

public abstract class ListUtils {
    public static List wrapInList(Object object) {
        return Arrays.asList(new Object[]{object});
    }
}
