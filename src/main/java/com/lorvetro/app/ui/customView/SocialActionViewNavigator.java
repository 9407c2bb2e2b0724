/*
 * Callbacks the view model uses to close the view and redraw the bookmark icon.
 */
package com.lorvetro.app.ui.customView;

public interface SocialActionViewNavigator {
    void close();

    void updateBookmarkIcon();
}
