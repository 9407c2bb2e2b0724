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
 * Every override narrows the return type so chained calls keep the GlideRequest subtype. The
 * return types are raw, so TranscodeType is not carried through a chain, and each cast assumes the
 * superclass call returns a GlideRequest.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only code in this package can create one; GlideRequests.b is the one
     * shown.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest d0(Priority priority) {
        return (GlideRequest) super.d0(priority);
    }

    @Override
    public GlideRequest j0(Option option, Object o) {
        return (GlideRequest) super.j0(option, o);
    }

    @Override
    public GlideRequest k0(Key key) {
        return (GlideRequest) super.k0(key);
    }

    @Override
    public GlideRequest l0(float f) {
        return (GlideRequest) super.l0(f);
    }

    @Override
    public GlideRequest m0(boolean z) {
        return (GlideRequest) super.m0(z);
    }

    @Override
    public GlideRequest n0(Resources.Theme theme) {
        return (GlideRequest) super.n0(theme);
    }

    @Override
    public GlideRequest o0(Transformation transformation) {
        return (GlideRequest) super.o0(transformation);
    }

    @Override
    public GlideRequest s0(Transformation... transformations) {
        return (GlideRequest) super.s0(transformations);
    }

    @Override
    public GlideRequest W0(TransitionOptions options) {
        return (GlideRequest) super.W0(options);
    }

    @Override
    public GlideRequest t0(boolean z) {
        return (GlideRequest) super.t0(z);
    }

    @Override
    public GlideRequest u0(RequestListener listener) {
        return (GlideRequest) super.u0(listener);
    }

    @Override
    public GlideRequest a(BaseRequestOptions options) {
        return (GlideRequest) super.a(options);
    }

    @Override
    public GlideRequest c() {
        return (GlideRequest) super.c();
    }

    /**
     * Named wrapper over super.d(). It returns the same result the override chain would give.
     */
    public GlideRequest dontTransform() {
        return (GlideRequest) super.d();
    }

    @Override
    public GlideRequest clone() {
        return (GlideRequest) super.clone();
    }

    @Override
    public GlideRequest f(Class c) {
        return (GlideRequest) super.f(c);
    }

    @Override
    public GlideRequest g(DiskCacheStrategy strategy) {
        return (GlideRequest) super.g(strategy);
    }

    @Override
    public GlideRequest j(DownsampleStrategy strategy) {
        return (GlideRequest) super.j(strategy);
    }

    @Override
    public GlideRequest k(int i) {
        return (GlideRequest) super.k(i);
    }

    /**
     * The result is cast to GlideRequest even though the builder passed in may be a plain
     * RequestBuilder.
     */
    @Override
    public GlideRequest B0(RequestBuilder builder) {
        return (GlideRequest) super.B0(builder);
    }

    /**
     * Named wrapper over super.l(). Its callers do not reference the short name directly.
     */
    public GlideRequest fitCenter() {
        return (GlideRequest) super.l();
    }

    /**
     * Named wrapper over super.m(format), cast like the other overrides.
     */
    public GlideRequest format(DecodeFormat format) {
        return (GlideRequest) super.m(format);
    }

    @Override
    public GlideRequest J0(RequestListener listener) {
        return (GlideRequest) super.J0(listener);
    }

    @Override
    public GlideRequest K0(Bitmap bitmap) {
        return (GlideRequest) super.K0(bitmap);
    }

    @Override
    public GlideRequest L0(Drawable drawable) {
        return (GlideRequest) super.L0(drawable);
    }

    @Override
    public GlideRequest M0(Uri uri) {
        return (GlideRequest) super.M0(uri);
    }

    @Override
    public GlideRequest N0(File file) {
        return (GlideRequest) super.N0(file);
    }

    @Override
    public GlideRequest O0(Integer integer) {
        return (GlideRequest) super.O0(integer);
    }

    /**
     * Accepts any model object. The typed overloads around it cover Bitmap, Drawable, Uri, File,
     * Integer and String.
     */
    @Override
    public GlideRequest P0(Object o) {
        return (GlideRequest) super.P0(o);
    }

    @Override
    public GlideRequest Q0(String s) {
        return (GlideRequest) super.Q0(s);
    }

    @Override
    public GlideRequest S() {
        return (GlideRequest) super.S();
    }

    @Override
    public GlideRequest T(boolean z) {
        return (GlideRequest) super.T(z);
    }

    @Override
    public GlideRequest U() {
        return (GlideRequest) super.U();
    }

    @Override
    public GlideRequest V() {
        return (GlideRequest) super.V();
    }

    @Override
    public GlideRequest W() {
        return (GlideRequest) super.W();
    }

    @Override
    public GlideRequest Z(int i) {
        return (GlideRequest) super.Z(i);
    }

    @Override
    public GlideRequest a0(int i, int i1) {
        return (GlideRequest) super.a0(i, i1);
    }

    @Override
    public GlideRequest b0(int i) {
        return (GlideRequest) super.b0(i);
    }

    @Override
    public GlideRequest c0(Drawable drawable) {
        return (GlideRequest) super.c0(drawable);
    }
}
