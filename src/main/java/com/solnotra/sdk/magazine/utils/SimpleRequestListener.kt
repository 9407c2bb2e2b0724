/*
 * Glide RequestListener that passes a failed load to handleFailure and a ready resource to
 * handleResource, so a subclass overrides only the hook it needs.
 */
package com.solnotra.sdk.magazine.utils

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

open class SimpleRequestListener<R> : RequestListener<R> {
  override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: Target<R>,
    isFirstResource: Boolean
  ): Boolean {
    handleFailure(e)
    // Both callbacks return false, so Glide still does its default handling of the target
    // afterwards.
    return false
  }

  override fun onResourceReady(
    resource: R & Any,
    model: Any,
    target: Target<R>?,
    dataSource: DataSource,
    isFirstResource: Boolean
  ): Boolean {
    handleResource(resource)
    return false
  }

  /**
   * Override this to hook a failed load
   */
  open fun handleFailure(e: GlideException?) {}

  /**
   * Override this to hook a successful load
   */
  open fun handleResource(resource: R) {}
}
