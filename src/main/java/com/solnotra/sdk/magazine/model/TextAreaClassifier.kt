/*
 * Text area variant; reading textConfig before it is set throws
 * UninitializedPropertyAccessException.
 */
package com.solnotra.sdk.magazine.model

import com.google.gson.annotations.SerializedName

class TextAreaClassifier : AreaClassifier() {

    @SerializedName("text_config")
    lateinit var textConfig: TextConfig

}
