/*
 * Callbacks through which the topic selection view model drives its screen.
 */
package com.lorvetro.app.ui.activities;

import java.util.List;

public interface TopicSelectionNavigator {
    void showTopics(List data);

    void showTopicsError();

    void closeScreen();

    void showSubmitSuccess();
}
