/*
 * Also an identity Glide options function; invoke returns the given request builder unchanged.
 */
package com.lorvetro.app.utils.extension

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

class LoadOptionsTwo : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(it: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return it
    }
}
