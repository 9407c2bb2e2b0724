/*
 * Declares no methods; it only types the link from SensitiveImageView to its view model.
 */
package com.lorvetro.app.ui.customView.sensitiveImage;

public interface SensitiveImageNavigator {

}
