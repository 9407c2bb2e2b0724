package com.lorvetro.app.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options that are not already GlideOptions are wrapped before being applied
    @Override
    protected void z(RequestOptions toApply) {
        if (toApply instanceof GlideOptions) {
            super.z(toApply);
        } else {
            // Wrapping copies toApply into a fresh GlideOptions rather than casting it, so the
            // caller's object is left as passed.
            super.z(new GlideOptions().a(toApply));
        }
    }

    @Override
    public <T> GlideRequest<T> b(Class<T> resourceClass) {
        return new GlideRequest<>(this.a, this, resourceClass, this.b);
    }

    @Override
    public GlideRequest<Drawable> c() {
        return (GlideRequest<Drawable>) super.c();
    }

    /**
     * Named wrapper over super.s(file). It returns a Drawable request like the other typed loads.
     */
    public GlideRequest<Drawable> loadFile(File file) {
        return (GlideRequest<Drawable>) super.s(file);
    }

    @Override
    public GlideRequest<Bitmap> j() {
        return (GlideRequest<Bitmap>) super.j();
    }

    @Override
    public GlideRequest<Drawable> m() {
        return (GlideRequest<Drawable>) super.m();
    }

    @Override
    public GlideRequest<Drawable> q(Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.q(bitmap);
    }

    @Override
    public GlideRequest<Drawable> r(Drawable drawable) {
        return (GlideRequest<Drawable>) super.r(drawable);
    }

    @Override
    public GlideRequest<Drawable> t(Integer resourceId) {
        return (GlideRequest<Drawable>) super.t(resourceId);
    }

    @Override
    public GlideRequest<Drawable> u(String string) {
        return (GlideRequest<Drawable>) super.u(string);
    }
}
