/*
 * Sheet contract for redraw, close, personalize and reset, with no tag-change or next-page
 * callbacks.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

public interface RelevancyBottomSheetNavigator2 {
    void refresh();
    void close();
    void openPersonalize();
    void reset();
}
