/*
 * Attaches a touch listener to a view by passing it to setOnTouchListener.
 */
package com.lorvetro.app.application;

import android.view.View;

public class BindingAdapters {

    public static void bindOnTouchListener(View view, View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
    }

}
