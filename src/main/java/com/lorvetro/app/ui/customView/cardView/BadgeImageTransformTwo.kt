/*
 * Acts as a function on a Glide drawable RequestBuilder that hands back the same builder, with no
 * transformation or option added.
 */
package com.lorvetro.app.ui.customView.cardView

import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder

class BadgeImageTransformTwo : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(requestBuilder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return requestBuilder
    }
}
