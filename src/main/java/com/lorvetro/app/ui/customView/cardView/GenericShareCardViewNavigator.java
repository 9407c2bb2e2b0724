/*
 * Navigator the share view model uses to drive its view: load the preview image, show or hide a
 * progress dialog with a title and message, and report a failed share.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface GenericShareCardViewNavigator extends CardViewNavigator {
    void showProgress(CharSequence title, CharSequence message);

    void loadShareImage();

    void showShareError();

    void dismissProgress();
}
