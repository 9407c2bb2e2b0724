/*
 * Implements a function from a Glide drawable RequestBuilder to itself that returns the given
 * builder unchanged, adding no options.
 */
package com.lorvetro.app.ui.customView.cardView

import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder

class BadgeImageTransformOne : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(requestBuilder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return requestBuilder
    }
}
