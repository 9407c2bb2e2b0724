/*
 * Reports the result of a pause-window save from the view model back to its screen.
 */
package com.lorvetro.app.ui.fragments;

public interface PauseNotificationFragmentNavigator {

    void onSuccess();

    void onError(String message);

}
