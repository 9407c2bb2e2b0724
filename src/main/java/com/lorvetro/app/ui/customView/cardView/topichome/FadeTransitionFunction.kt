/*
 * Wraps a Glide request builder so the image fades in; TopicHomeCardItemViewHolder applies it
 * before every load.
 */
package com.lorvetro.app.ui.customView.cardView.topichome

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

// Cross-fades the loaded image in over 200 ms.
class FadeTransitionFunction : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(requestBuilder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        // Returns the builder so the caller can go on to into().
        return requestBuilder.transition(DrawableTransitionOptions.withCrossFade(200))
    }
}
