/*
 * Data class carrying a nullable Uri; two instances are equal when their Uris are equal.
 */
package com.lorvetro.app.events

import android.net.Uri

data class VisualMediaSelectedEvent(val uri: Uri?)
