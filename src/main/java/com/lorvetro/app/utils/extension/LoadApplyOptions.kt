/*
 * Wraps a settable transform as a Glide options function, such as the options argument of
 * loadImage.
 */
package com.lorvetro.app.utils.extension

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

class LoadApplyOptions : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    /**
     * Assign this before invoke, or the lateinit access throws.
     */
    lateinit var transform: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable>
    override fun invoke(it: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return transform(it)
    }
}
