/*
 * Hex-encodes each byte as two lowercase digits, e.g. [10, -1] gives 0aff.
 */
package com.prirador.v2.android.sdk.utils

fun ByteArray.toHexString(): String {
    return joinToString("") { "%02x".format(it) }
}
