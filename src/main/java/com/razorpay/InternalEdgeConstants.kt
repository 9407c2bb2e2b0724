/*
 * Holds base URLs for the CDN and API, plus KEY and VECTOR strings.
 */
package com.razorpay

object InternalEdgeConstants {
    const val RZP_CDN_ENDPOINT = "https://cdn.razorpay.com/static"
    const val RZP_API_URL = "https://api.razorpay.com/v1"
    const val KEY = "REPLACE_WITH_KEY"
    const val VECTOR = "REPLACE_WITH_IV"
}
