/*
 * Wraps Glide's RequestBuilder so that a request keeps the GlideRequest type through chained
 * calls. Instances come from GlideRequests.as, which that manager uses to build its requests. Each
 * method delegates to RequestBuilder and only casts the result. A load is configured with options
 * such as placeholder, override or transform and a load method, and Glide starts it once the
 * builder is given a target.
 */
package com.lorvetro.app.application;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Every override narrows the return type so chained calls keep the GlideRequest subtype and its
 * TranscodeType; each cast assumes the superclass call returns a GlideRequest.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only code in this package can create one; GlideRequests.as is the one
     * shown.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        // The manager passed in owns this request, so the load follows that manager's lifecycle.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        // Sets the order in which Glide's queue starts this load relative to other loads that are
        // waiting.
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @Override
    public GlideRequest<TranscodeType> set(Option option, Object o) {
        return (GlideRequest<TranscodeType>) super.set(option, o);
    }

    @Override
    public GlideRequest<TranscodeType> signature(Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float f) {
        // Glide accepts only 0 to 1 here. For example, 0.25f with a 400 by 400 target loads a 100
        // by 100 image.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(f);
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean z) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(z);
    }

    @Override
    public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation transformation) {
        // Replaces any earlier transformations with this one; the varargs form below applies
        // several in the order given.
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation... transformations) {
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Override
    public GlideRequest<TranscodeType> transition(TransitionOptions options) {
        // Sets the animation used when the loaded resource is shown; it is a builder setting, not
        // part of the request options.
        return (GlideRequest<TranscodeType>) super.transition(options);
    }

    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean z) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(z);
    }

    @Override
    public GlideRequest<TranscodeType> addListener(RequestListener listener) {
        // Adds to the listeners already set, whereas listener below replaces them all with the one
        // given.
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions options) {
        // Merges the given options into this builder's options, and values in the argument win
        // over values already set.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    /**
     * Named wrapper over super.dontTransform(). It returns the same result the override chain would give.
     */
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // Returns an independent copy, so one base request can branch into several loads that
        // don't share later changes.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class c) {
        return (GlideRequest<TranscodeType>) super.decode(c);
    }

    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> error(int i) {
        // Shows the drawable resource with this id if the load fails; the overload below instead
        // runs a whole fallback request in that case.
        return (GlideRequest<TranscodeType>) super.error(i);
    }

    @Override
    public GlideRequest<TranscodeType> error(RequestBuilder builder) {
        return (GlideRequest<TranscodeType>) super.error(builder);
    }

    /**
     * Named wrapper over super.fitCenter(). Its callers do not reference the short name directly.
     */
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    /**
     * Named wrapper over super.format(format), cast like the other overrides.
     */
    public GlideRequest<TranscodeType> format(DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @Override
    public GlideRequest<TranscodeType> listener(RequestListener listener) {
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @Override
    public GlideRequest<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    public GlideRequest<TranscodeType> load(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    public GlideRequest<TranscodeType> load(File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer integer) {
        return (GlideRequest<TranscodeType>) super.load(integer);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object o) {
        // Catch-all model overload; the typed overloads here are chosen first when the argument's
        // static type matches one of them.
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @Override
    public GlideRequest<TranscodeType> load(String s) {
        return (GlideRequest<TranscodeType>) super.load(s);
    }

    @Override
    public GlideRequest<TranscodeType> lock() {
        // After lock, changing this builder's options in place throws IllegalStateException.
        return (GlideRequest<TranscodeType>) super.lock();
    }

    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean z) {
        // When true, a load whose data is not already cached fails instead of fetching it from its
        // source.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(z);
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // The optional transforms apply only to resource types that have a registered
        // transformation and leave other types unchanged.
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public GlideRequest<TranscodeType> override(int i) {
        // Uses the one value for both sides: override(300) asks for a 300 by 300 image, the same
        // as override(300, 300).
        return (GlideRequest<TranscodeType>) super.override(i);
    }

    @Override
    public GlideRequest<TranscodeType> override(int i, int i1) {
        return (GlideRequest<TranscodeType>) super.override(i, i1);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int i) {
        // Shown in the target while the load is still running; the Drawable overload takes an
        // image already built instead of a resource id.
        return (GlideRequest<TranscodeType>) super.placeholder(i);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }
}
