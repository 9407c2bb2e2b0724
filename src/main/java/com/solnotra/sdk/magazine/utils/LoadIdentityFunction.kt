/*
 * Returns the Glide request builder unchanged, as a no-op builder transform.
 */
package com.solnotra.sdk.magazine.utils

import com.bumptech.glide.RequestBuilder

object LoadIdentityFunction: Function1<RequestBuilder<Any>, RequestBuilder<Any>> {
    override fun invoke(builder: RequestBuilder<Any>): RequestBuilder<Any> {
        return builder
    }
}
