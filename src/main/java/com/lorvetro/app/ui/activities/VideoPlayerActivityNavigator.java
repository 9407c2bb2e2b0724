/*
 * Callbacks the player view model uses to read the launch intent and to close the screen.
 */
package com.lorvetro.app.ui.activities;

import android.content.Intent;

public interface VideoPlayerActivityNavigator {
    void finishPlayer();

    Intent getIntent();
}
