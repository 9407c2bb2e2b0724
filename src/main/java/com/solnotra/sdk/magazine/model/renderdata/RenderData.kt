/*
 * Base for render data types, holding the JSON type string that Gson sets.
 */
package com.solnotra.sdk.magazine.model.renderdata

import com.google.gson.annotations.SerializedName

abstract class RenderData {
    @SerializedName("type")
    private lateinit var type: String
}
