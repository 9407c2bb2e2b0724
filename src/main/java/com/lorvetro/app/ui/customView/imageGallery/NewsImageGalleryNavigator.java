/*
 * Empty navigator type for NewsImageGallery. It declares no callbacks.
 */
package com.lorvetro.app.ui.customView.imageGallery;

public interface NewsImageGalleryNavigator {
}
