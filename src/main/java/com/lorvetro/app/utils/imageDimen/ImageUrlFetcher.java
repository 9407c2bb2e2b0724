/*
 * Rewrites image URLs that point at an allowed host with a path shaped like
 * /inshorts/a/v1/b/jpg/M/dir/file.jpg into the variant with a requested format and size.
 * isBucketedAkamaiUrl checks the host and the path markers. convertUrl then reads the source
 * format from the path, allows only compatible target formats, and has buildUrl assemble the new
 * address. Any failure leaves the input URL unchanged. The allowed hosts are read again from
 * preferences on each host check, and the built-in list in Constants is always accepted as well.
 */
package com.lorvetro.app.utils.imageDimen;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lorvetro.app.application.Constants;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.core.utility.LogUtils;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class ImageUrlFetcher {

    PreferenceManager preferenceManager;

    public ImageUrlFetcher(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Returns an empty list when nothing is stored or the JSON cannot be parsed. In those cases
     * only the default hosts will match.
     */
    private List<String> loadAllowedHosts() {
        String imageHostsJson = preferenceManager.getImageHosts();
        List<String> newImageHosts = new ArrayList<>();

        try {
            if (!TextUtils.isEmpty(imageHostsJson)) {
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                newImageHosts = InShortsApp.getInstance().getGson().fromJson(imageHostsJson, listType);
            }
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable("ImageUrlFetcher","exception in fromJson", e);
        }

        return newImageHosts;
    }

    /**
     * Hosts are compared ignoring case, so "IMG.Example" matches "img.example".
     */
    private boolean isAllowedHost(String host) {
        List<String> hosts = loadAllowedHosts();

        // Check if host is present in preferences
        for (String s : hosts) {
            if (host.equalsIgnoreCase(s))
                return true;
        }

        // If not present in preferences, check if it's present in the default list
        for (String s : Constants.imageHosts) {
            if (host.equalsIgnoreCase(s))
                return true;
        }

        return false;
    }

    /**
     * Splitting "/inshorts/a/v1/b/jpg/M/dir/file.jpg" on '/' gives ["", "inshorts", "a", "v1",
     * "b", "jpg", "M", "dir", "file.jpg"]. Segments 2 and 4 are kept, 5 and 6 are replaced by the
     * format and size, and 7 up to the second-to-last are copied.
     */
    public String buildUrl(URL originalUrl, Formats format, Sizes size, String[] pathSegments) {
        Uri.Builder builder = new Uri.Builder();
        // The scheme and authority are taken from the original URL, so the host and any port stay
        // the same.
        builder.scheme(originalUrl.getProtocol())
                .authority(originalUrl.getAuthority())
                .appendPath("inshorts")
                .appendPath(pathSegments[2])
                .appendPath("v1")
                .appendPath(pathSegments[4]);

        builder.appendPath(format.toString()).appendPath(size.toString());

        for(int i = 7; i < pathSegments.length-1; i++)
            builder.appendPath(pathSegments[i]);

        String fileName = pathSegments[pathSegments.length-1];
        int extensionIndex = fileName.lastIndexOf(".");
        // Keeps the name up to and including the last dot and then appends the format. For
        // example, "photo.png" with WEBP becomes "photo.webp".
        builder.appendPath(fileName.substring(0,extensionIndex +1 ) + format);

        // The query string is passed through in its already-encoded form.
        builder.encodedQuery(originalUrl.getQuery());
        return builder.build().toString();
    }

    public String convertUrl(String urlString, Sizes desiredSize, Formats desiredFormat) {

        String url = urlString;

        try {
            // Throwing here routes non-matching URLs to the catch, which logs them and returns the
            // input unchanged.
            if(!isBucketedAkamaiUrl(url))
                throw new Exception("Not a valid bucketed Akamai Url");

            URL parsedImageUrl = new URL(url);
            String[] pathSegments = parsedImageUrl.getPath().split("[/]");

            boolean buildUrl = Boolean.FALSE;

            // Source format as given by its path segment
            Formats fileFormat = Formats.fromString(pathSegments[PathIndexes.VERSION.getIndex() + 2]);

            // Only convert to formats compatible with the source format
            switch (fileFormat) {
                case JPG:
                case JPEG:
                    if(desiredFormat == Formats.JPG || desiredFormat == Formats.JPEG || desiredFormat == Formats.WEBP)
                        buildUrl = Boolean.TRUE;
                    break;
                case PNG:
                    if(desiredFormat == Formats.PNG || desiredFormat == Formats.WEBP)
                        buildUrl = Boolean.TRUE;
                    break;
                case GIF:
                case WEBM:
                    if(desiredFormat == Formats.GIF || desiredFormat == Formats.WEBM) {
                        buildUrl = Boolean.TRUE;
                        // Animated sources are always served at size M. For example, a GIF
                        // requested as WEBM at L is built at M.
                        desiredSize = desiredSize != Sizes.M ? Sizes.M : desiredSize;
                    }
                    break;
            }

            // Combinations with no case above, such as a WEBP source or JPG converted to PNG, keep
            // the original URL.
            if(buildUrl) {
                url = buildUrl(
                        parsedImageUrl,
                        desiredFormat,
                        desiredSize,
                        pathSegments);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("ImageUrlFetcher", "exception in converting url", e);
        }

        return url;
    }

    public boolean isBucketedAkamaiUrl(String url) {
        boolean isBucketedAkamaiUrl = Boolean.FALSE;
        if(TextUtils.isEmpty(url))
            return false;
        try {
            URL thumbnailUrl = new URL(url);
            String host = thumbnailUrl.getHost();
            String path = thumbnailUrl.getPath();
            String[] pathSegments = path.split("[/]");

            // The length check ensures segments 1 and 3 exist before they are compared. The host
            // check runs first and reloads the preference list.
            if(isAllowedHost(host)
                    && pathSegments.length > PathIndexes.VERSION.getIndex()
                    && pathSegments[PathIndexes.APPLICATION.getIndex()].equalsIgnoreCase("inshorts")
                    && pathSegments[PathIndexes.VERSION.getIndex()].equalsIgnoreCase("v1"))
                isBucketedAkamaiUrl = Boolean.TRUE;
        } catch (MalformedURLException e) {
            // Not a valid URL, so not a bucketed one
        }
        return isBucketedAkamaiUrl;
    }
}
