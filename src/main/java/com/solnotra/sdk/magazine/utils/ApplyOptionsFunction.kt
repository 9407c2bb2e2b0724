/*
 * Applies a replaceable transform to a Glide request builder; transform must be assigned before
 * the first invoke.
 */
package com.solnotra.sdk.magazine.utils

import com.bumptech.glide.RequestBuilder

class ApplyOptionsFunction() : Function1<RequestBuilder<Any>, RequestBuilder<Any>> {
    lateinit var transform : Function1<RequestBuilder<Any>, RequestBuilder<Any>>
    override fun invoke(builder: RequestBuilder<Any>): RequestBuilder<Any> {
        return transform.invoke(builder)
    }
}
