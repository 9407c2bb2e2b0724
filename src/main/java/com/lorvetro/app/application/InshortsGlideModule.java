/*
 * Configures Glide for the app. The OkHttp library module is excluded, so this module's
 * registration installs the OkHttp-backed loader for GlideUrl requests, using the client injected
 * from the app component. It also registers an SVG decoder for input streams and a transcoder from
 * SVG to PictureDrawable. Legacy manifest module parsing is turned off.
 */
package com.lorvetro.app.application;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.Excludes;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;
import com.lorvetro.app.utils.svgUtils.SvgDecoder;
import com.lorvetro.app.utils.svgUtils.SvgDrawableTranscoder;

import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

@Excludes({OkHttpLibraryGlideModule.class})
@GlideModule
public final class InshortsGlideModule extends AppGlideModule {
    @Inject
    OkHttpClient httpClient;

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Needs the Application to have set instance and built appComponent, so Glide must not be
        // initialized before Application.onCreate has done both.
        InShortsApp.getInstance().getAppComponent().inject(this);
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(httpClient));

        registry
                .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());

    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
