/*
 * Glide decoder that parses a stream into an SVG and sets the document width and height to the
 * requested size, unless Glide passes Integer.MIN_VALUE, which keeps the SVG's own dimension.
 * handles() accepts every stream, so malformed data surfaces as a decode failure rather than being
 * skipped.
 */
package com.lorvetro.app.utils.svgUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements com.bumptech.glide.load.ResourceDecoder<InputStream, SVG> {
    @Override
    public com.bumptech.glide.load.engine.Resource<SVG> decode(
            @NonNull InputStream source,
            int width,
            int height,
            @NonNull Options options) throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);

            if (width != Integer.MIN_VALUE) svg.setDocumentWidth(width);
            if (height != Integer.MIN_VALUE) svg.setDocumentHeight(height);

            return new SimpleResource<>(svg);
        } catch (SVGParseException ex) {
            // Wrapped as IOException, the only checked exception decode declares, so Glide reports
            // it as a failed load.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    @Override
    public boolean handles(
            @NonNull InputStream source,
            @NonNull Options options) {
        return true;
    }
}
