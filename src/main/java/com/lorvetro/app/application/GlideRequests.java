/*
 * Glide request manager that hands out GlideRequest builders and stores its options as
 * GlideOptions. The as, asBitmap, asDrawable, asGif and load calls return GlideRequest, because
 * the override of as creates that type and the other methods cast what the superclass returns.
 */
package com.lorvetro.app.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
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
    protected void setRequestOptions(RequestOptions toApply) {
        // A GlideOptions value is stored as it is; any other RequestOptions is first copied into a
        // new GlideOptions, so stored options can be treated as GlideOptions.
        if (toApply instanceof GlideOptions) {
            super.setRequestOptions(toApply);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toApply));
        }
    }

    @Override
    public <T> GlideRequest<T> as(Class<T> resourceClass) {
        // Builders are made here, with this manager and its glide and context.
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    public GlideRequest<Drawable> loadFile(File file) {
        // Same result as load(File) on the superclass under another name, giving a Drawable
        // request for the file.
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }
}
