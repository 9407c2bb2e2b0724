/*
 * Image area with a serialized image URL and a localImagePath field that has no @SerializedName.
 */
package com.solnotra.sdk.magazine.model

import com.google.gson.annotations.SerializedName

class ImageAreaClassifier : AreaClassifier() {

    @SerializedName("image_url")
    var imageUrl: String? = null

    var localImagePath: String? = null

}
