/*
 * Callbacks ImageGalleryViewModel uses to show the loading placeholder and to signal a finished
 * load.
 */
package com.lorvetro.app.ui.customView;

public interface ImageGalleryViewNavigator {
    void showPlaceholder();
    void onTransitionReady();
}
