package com.solnotra.sdk.magazine.callback

import android.net.Uri

/**
 * Callback interface for image selection results.
 * Used when requesting images from the host app.
 */
interface OnImageSelectedListener {

    /**
     * Called when an image is selected.
     *
     * @param imageUri URI of the selected image
     */
    fun onImageSelected(imageUri: Uri)
}
