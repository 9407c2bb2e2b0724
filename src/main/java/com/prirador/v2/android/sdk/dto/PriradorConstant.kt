/*
 * Holds internal constants, including a fixed array of two code strings.
 */
package com.prirador.v2.android.sdk.dto

internal object PriradorConstant {

    val codes = arrayOf(
        "7160",
        "7161"
    )

    object EC

    object AT

}
