/*
 * Callbacks PollView implements for submit errors and state redraws.
 */
package com.lorvetro.app.ui.customView;

public interface PollViewNavigator {
    void showSubmitError();

    void renderState();
}
