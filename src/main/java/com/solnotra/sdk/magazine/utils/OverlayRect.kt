/*
 * Pairs a float rectangle with an integer z-index in an immutable holder.
 */
package com.solnotra.sdk.magazine.utils

import android.graphics.RectF

class OverlayRect(val rect: RectF, val zIndex: Int)
