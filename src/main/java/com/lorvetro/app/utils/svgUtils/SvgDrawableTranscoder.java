/*
 * Glide transcoder that takes the SVG produced by SvgDecoder and records it into a Picture wrapped
 * in a PictureDrawable. The drawable can then be shown in an ImageView.
 */
package com.lorvetro.app.utils.svgUtils;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;

public class SvgDrawableTranscoder implements com.bumptech.glide.load.resource.transcode.ResourceTranscoder<SVG, PictureDrawable> {
    @Override
    public com.bumptech.glide.load.engine.Resource<PictureDrawable> transcode(
            com.bumptech.glide.load.engine.Resource<SVG> toTranscode,
            Options options) {
        SVG svg = toTranscode.get();
        // Renders at the document width and height, which SvgDecoder may have set to the requested
        // size.
        Picture picture = svg.renderToPicture();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new SimpleResource<>(drawable);
    }
}
