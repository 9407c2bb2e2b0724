/*
 * Mutable holder for a deep link URI and its source flags; all start null.
 */
package com.lorvetro.app.models

import android.net.Uri

data class DeeplinkData(
    var uriData: Uri? = null,
    var fromGoogleNow: Boolean? = null,
    var fromFacebook: Boolean? = null
)
