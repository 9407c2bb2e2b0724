/*
 * Empty navigator type for NewsImageGalleryItem. It declares no callbacks.
 */
package com.lorvetro.app.ui.customView.imageGallery;

public interface NewsImageGalleryItemNavigator {
}
