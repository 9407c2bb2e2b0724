/*
 * Step commands for the image gallery. Item view models call onNext and onPrevious, and
 * NewsImageGallery turns them into single-page moves.
 */
package com.lorvetro.app.ui.customView.imageGallery;

public interface GalleryItemActionsListener {
    void onNext();

    void onPrevious();
}
