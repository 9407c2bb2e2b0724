/*
 * Callback type with one method that receives an over-scroll event's item as an Object.
 */
package com.lorvetro.app.ui.customView.appRecyclerView;

public interface AppRecyclerOverScrollInterface {
    void onOverScroll(Object item);
}
