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

/**
 * Each override narrows the return type to GlideOptions so chained calls keep the subtype. Every
 * cast assumes the superclass call returns a GlideOptions instance.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    private static GlideOptions defaultOptions = null;

    public static GlideOptions withTransformation(Transformation transformation) {
        // Starts from a fresh GlideOptions, so the shared default instance is not touched.
        return new GlideOptions().o0(transformation);
    }

    /**
     * Shared options instance, created on first use and auto-cloned on modification.
     *
     * @return default image options
     */
    public static GlideOptions getDefaultOptions() {
        // After the first call every caller gets this same instance, so changes made to it are
        // seen by all.
        if (defaultOptions == null) {
            // dontTransform() runs before b(), so the shared instance is built with both applied
            // in that order.
            defaultOptions = new GlideOptions().dontTransform().b();
        }
        return defaultOptions;
    }

    public GlideOptions dontTransform() {
        return (GlideOptions) super.d();
    }

    @Override
    public GlideOptions clone() {
        // The cast holds because clone keeps the runtime class of this object.
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions f(Class c) {
        return (GlideOptions) super.f(c);
    }

    @Override
    public GlideOptions g(DiskCacheStrategy strategy) {
        return (GlideOptions) super.g(strategy);
    }

    @Override
    public GlideOptions j(DownsampleStrategy strategy) {
        return (GlideOptions) super.j(strategy);
    }

    @Override
    public GlideOptions k(int i) {
        return (GlideOptions) super.k(i);
    }

    @Override
    public GlideOptions S() {
        return (GlideOptions) super.S();
    }

    @Override
    public GlideOptions T(boolean z) {
        return (GlideOptions) super.T(z);
    }

    @Override
    public GlideOptions U() {
        return (GlideOptions) super.U();
    }

    @Override
    public GlideOptions V() {
        return (GlideOptions) super.V();
    }

    @Override
    public GlideOptions W() {
        return (GlideOptions) super.W();
    }

    @Override
    public GlideOptions a0(int i, int i1) {
        return (GlideOptions) super.a0(i, i1);
    }

    @Override
    public GlideOptions b0(int i) {
        return (GlideOptions) super.b0(i);
    }

    @Override
    public GlideOptions c0(Drawable drawable) {
        return (GlideOptions) super.c0(drawable);
    }

    @Override
    public GlideOptions d0(Priority priority) {
        return (GlideOptions) super.d0(priority);
    }

    @Override
    public GlideOptions j0(Option option, Object o) {
        return (GlideOptions) super.j0(option, o);
    }

    @Override
    public GlideOptions k0(Key key) {
        return (GlideOptions) super.k0(key);
    }

    @Override
    public GlideOptions l0(float f) {
        return (GlideOptions) super.l0(f);
    }

    @Override
    public GlideOptions m0(boolean z) {
        return (GlideOptions) super.m0(z);
    }

    @Override
    public GlideOptions n0(Resources.Theme theme) {
        return (GlideOptions) super.n0(theme);
    }

    @Override
    public GlideOptions o0(Transformation transformation) {
        return (GlideOptions) super.o0(transformation);
    }

    /**
     * Final here, unlike the GlideRequest version, so subclasses cannot replace the varargs
     * handling.
     */
    @Override
    public final GlideOptions s0(Transformation... transformations) {
        return (GlideOptions) super.s0(transformations);
    }

    @Override
    public GlideOptions t0(boolean z) {
        return (GlideOptions) super.t0(z);
    }

    @Override
    public GlideOptions a(BaseRequestOptions options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

}
