/*
 * Extends Glide's RequestOptions so that option chains keep the GlideOptions type. Each override
 * calls the superclass method and casts the result back to GlideOptions. The cast holds because
 * the superclass returns either this object or a copy made by clone, and clone keeps the runtime
 * class. GlideRequests wraps any plain RequestOptions into this type before storing it. A lazily
 * built shared instance and a transformation factory are the static entry points.
 */
package com.lorvetro.app.application;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Null until getDefaultOptions first runs; after that it is the one instance that every later
     * call returns.
     */
    private static GlideOptions defaultOptions = null;

    /**
     * Builds a new, unshared options object on each call, so changing the result never touches the
     * default options.
     */
    public static GlideOptions withTransformation(Transformation transformation) {
        return new GlideOptions().transform(transformation);
    }

    /**
     * Shared options instance, created on first use and auto-cloned on modification.
     *
     * @return default image options
     */
    public static GlideOptions getDefaultOptions() {
        // The first call builds the instance, and every later call skips this block.
        if (defaultOptions == null) {
            // dontTransform() runs before autoClone(), so the shared instance is built with both applied
            // in that order.
            defaultOptions = new GlideOptions().dontTransform().autoClone();
        }
        return defaultOptions;
    }

    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions decode(Class c) {
        return (GlideOptions) super.decode(c);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public GlideOptions error(int i) {
        return (GlideOptions) super.error(i);
    }

    @Override
    public GlideOptions lock() {
        // Once options are locked, changing them in place throws IllegalStateException; autoClone
        // avoids that by making a copy for each change.
        return (GlideOptions) super.lock();
    }

    @Override
    public GlideOptions onlyRetrieveFromCache(boolean z) {
        return (GlideOptions) super.onlyRetrieveFromCache(z);
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    /**
     * Sets an exact target size in pixels: override(200, 100) loads a 200 by 100 image whatever
     * the size of the view.
     */
    @Override
    public GlideOptions override(int i, int i1) {
        return (GlideOptions) super.override(i, i1);
    }

    @Override
    public GlideOptions placeholder(int i) {
        return (GlideOptions) super.placeholder(i);
    }

    @Override
    public GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public GlideOptions set(Option option, Object o) {
        return (GlideOptions) super.set(option, o);
    }

    @Override
    public GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    public GlideOptions sizeMultiplier(float f) {
        // Glide accepts only values from 0 to 1. For example, 0.5f on a 400 by 200 target requests
        // a 200 by 100 image.
        return (GlideOptions) super.sizeMultiplier(f);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean z) {
        return (GlideOptions) super.skipMemoryCache(z);
    }

    @Override
    public GlideOptions theme(Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    public GlideOptions transform(Transformation transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    public final GlideOptions transform(Transformation... transformations) {
        return (GlideOptions) super.transform(transformations);
    }

    @Override
    public GlideOptions useAnimationPool(boolean z) {
        return (GlideOptions) super.useAnimationPool(z);
    }

    @Override
    public GlideOptions apply(BaseRequestOptions options) {
        // Copies the options set on the argument onto this one; GlideRequests uses this to convert
        // plain RequestOptions.
        return (GlideOptions) super.apply(options);
    }

    @Override
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

}
