/*
 * Rewrites image URLs so the server returns a smaller or differently encoded image. The rule is
 * chosen by what the URL contains. Each public builder first asks the injected ImageUrlFetcher
 * whether the URL is bucketed; if so, the fetcher builds it from a size bucket and a format.
 * Otherwise substring host checks pick one of three rewrites: a query-string rewrite, a
 * path-segment rewrite or a size parameter. getImageUrl and getDefaultImageUrl derive a width from
 * the screen's short side, then delegate to getImageUrlForWidth or toResizedUrl. Nearly every path
 * catches exceptions and returns the input URL unchanged.
 */
package com.lorvetro.app.utils;

import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.utils.imageDimen.Formats;
import com.lorvetro.app.utils.imageDimen.ImageSizeUtil;
import com.lorvetro.app.utils.imageDimen.ImageUrlFetcher;
import com.lorvetro.app.utils.imageDimen.Sizes;
import com.lorvetro.core.utility.LogUtils;

import java.net.URI;

import javax.inject.Singleton;

@Singleton
public class ImageUtils {

    /**
     * Decides which URLs are bucketed and builds their resized form; every public method except
     * hasQuery consults it first.
     */
    private final ImageUrlFetcher urlFetcher;

    public ImageUtils(ImageUrlFetcher urlFetcher) {
        this.urlFetcher = urlFetcher;
    }

    private String akamaiWebpUrl(String inputUrl, int maxWidth) {
        String format = "webp";
        return akamaiFormatUrl(inputUrl, maxWidth, format);
    }

    /**
     * Drops any existing query and puts output-format and downsize in its place, e.g.
     * "img.jpg?v=2", 480, "png" gives "img.jpg?output-format=png&downsize=480px:*". A null input
     * throws inside the try, is logged, and null comes back.
     */
    private String akamaiFormatUrl(String inputUrl, int maxWidth, String format) {
        try {
            String imageUrl;

            int queryPos = inputUrl.indexOf('?');
            if (queryPos >= 0) {
                imageUrl = inputUrl.substring(0, queryPos);
            } else {
                imageUrl = inputUrl;
            }

            String queryPart = "?output-format=" + format + "&downsize=" + maxWidth + "px:*";
            return imageUrl + queryPart;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("ImageUtils", "exception in akamaiImageUrl", e);
        }

        return inputUrl;
    }

    /**
     * Same query replacement, but with a width and an output-quality, e.g. "a.jpg?x=1", 240, 75
     * gives "a.jpg?downsize=240px:*&output-quality=75".
     */
    private String akamaiSizeQualityUrl(String inputUrl, int maxWidth, int quality) {
        try {
            String imageUrl;

            int queryPos = inputUrl.indexOf('?');
            if (queryPos >= 0) {
                imageUrl = inputUrl.substring(0, queryPos);
            } else {
                imageUrl = inputUrl;
            }

            String queryPart = "?downsize=" + maxWidth + "px:*&output-quality=" + quality;
            return imageUrl + queryPart;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("ImageUtils", "exception in akamaiImageUrl", e);
        }

        return inputUrl;
    }

    /**
     * Asks the fetcher for the fixed M size bucket in WEBP.
     */
    private String mediumWebpUrl(String inputUrl, int maxWidth) {
        Formats format = Formats.WEBP;
        Sizes size = Sizes.M;
        return urlFetcher.convertUrl(inputUrl, size, format);
    }

    /**
     * ImageSizeUtil maps the width to a size bucket; the fetcher then builds the WEBP URL.
     */
    private String fetchWebpBySize(String inputUrl, int maxWidth) {
        Formats format = Formats.WEBP;
        Sizes size = ImageSizeUtil.getSizeForWidth(maxWidth);
        return urlFetcher.convertUrl(inputUrl, size, format);
    }

    private String fetchWebpByScreenSize(String inputUrl, int maxWidth) {
        Formats format = Formats.WEBP;
        Sizes size = ImageSizeUtil.getSizeForWidth(maxWidth);
        return urlFetcher.convertUrl(inputUrl, size, format);
    }

    /**
     * A width of zero or less returns the input untouched. Otherwise the parameters are inserted
     * after every "upload/" and .png, .jpeg and .webp become .jpg. For example,
     * ".../upload/pic.png", small, 240 gives ".../upload/q_25,f_auto,w_240/pic.jpg".
     */
    private String cloudinaryJpgUrl(String inputUrl, boolean isLarge, int width) {
        if (width <= 0) {
            return inputUrl;
        }

        // q_<n> -> quality
        // f_auto -> automatic format
        // w_<n> -> width in px
        String webpUrlParams = "q_25,f_auto,w_";
        if (isLarge) {
            webpUrlParams = "q_50,f_auto,w_";
        }

        return inputUrl.replace("upload/", "upload/" + webpUrlParams + width + "/").replace(".png", ".jpg").replace(".jpeg", ".jpg").replace(".webp", ".jpg");
    }

    /**
     * Plain substring checks, so a match anywhere in the URL counts, path and query included; a
     * null URL throws.
     */
    private boolean isEdgeOrAssetsUrl(String url) {
        return url.contains("edgesuite.net") || url.contains("assets.dailybrief.example");
    }

    private boolean isCloudinaryUrl(String url) {
        return url.contains("res.cloudinary.com");
    }

    /**
     * Matches either domain after a dot (a subdomain) or after a slash (a bare host following
     * "//").
     */
    private boolean isInshortsUrl(String url) {
        return url.contains(".readbrief.example") || url.contains(".dailybrief.example") || url.contains("/readbrief.example") || url.contains("/dailybrief.example");
    }

    /**
     * The bucketed check runs before the empty test, so a fetcher failure on null or empty input
     * lands in the catch and the input comes back. Hosts that are neither bucketed nor edge/assets
     * are left as they are.
     */
    public String toResizedUrl(String inputUrl, int maxWidth, int qualityPercentage) {
        String url = inputUrl;
        try {
            if (urlFetcher.isBucketedAkamaiUrl(inputUrl)) {
                url = mediumWebpUrl(inputUrl, maxWidth);
            } else {
                if (!(TextUtils.isEmpty(inputUrl)) && isEdgeOrAssetsUrl(inputUrl)) {
                    url = akamaiSizeQualityUrl(inputUrl, maxWidth, qualityPercentage);
                }
            }
        } catch (Exception ignored) {
        }
        return url;
    }

    public String getDefaultImageUrl(String inputUrl, boolean isLarge) {
        String url = inputUrl;
        try {
            // Width is capped at 1080 px. Large images use the whole capped short side; small ones
            // use a fifth of it, but never less than 240. A short side of 1440 gives 1080 large
            // and max(216, 240) = 240 small; 720 gives 720 large and 240 small.
            int shortSide = Math.min(InShortsApp.getScreenShortSidePx(), 1080);
            int maxWidth;

            if (isLarge) {
                maxWidth = shortSide;
            } else {
                maxWidth = Math.max(shortSide / 5, 240);
            }

            // Used only by the edge/assets rewrite; the bucketed path takes no quality.
            int qualityPercentage = 75;
            url = toResizedUrl(inputUrl, maxWidth, qualityPercentage);
        } catch (Exception ignored) {
        }
        return url;
    }

    /**
     * The bucketed check comes first, so a URL that also matches a host check still goes through
     * the fetcher. URLs that match nothing come back unchanged. A null input fails a host check
     * inside the try and comes back as null.
     */
    public String getImageUrlForWidth(String inputUrl, int maxWidth, boolean isLarge) {
        String url = inputUrl;

        try {
            if (urlFetcher.isBucketedAkamaiUrl(inputUrl)) {
                url = fetchWebpBySize(inputUrl, maxWidth);
            } else if (isEdgeOrAssetsUrl(inputUrl)) {
                url = akamaiWebpUrl(inputUrl, maxWidth);
            } else if (isCloudinaryUrl(inputUrl)) {
                url = cloudinaryJpgUrl(inputUrl, isLarge, maxWidth);
            } else if (isInshortsUrl(inputUrl)) {
                String sizeParam = isLarge ? "large" : "small";
                // With an existing query, the size is appended with "&". Otherwise any stray "?"
                // is removed before "?size=" is added, so ".../img?" becomes ".../img?size=large".
                if (hasQuery(inputUrl)) {
                    url = inputUrl + "&size=" + sizeParam;
                } else {
                    url = inputUrl.replace("?","");
                    url = url + "?size=" + sizeParam;
                }
                // Replaces every "crud." in the whole URL, not only in the host, after the size
                // parameter is added.
                url = url.replace("crud.","api.");
            } else {
                url = inputUrl;
            }
        } catch (Exception ignored) {
        }

        return url;
    }

    public String getImageUrl(String inputUrl, boolean isLarge) {
        String url = inputUrl;

        try {
            int shortSide = Math.min(InShortsApp.getScreenShortSidePx(), 1080);
            int maxWidth;

            if (isLarge) {
                maxWidth = shortSide;
            } else {
                maxWidth = Math.max(shortSide / 5, 240);
            }
            // isLarge is passed on as well, because the path-segment and size-parameter rewrites
            // read it directly.
            url = getImageUrlForWidth(inputUrl, maxWidth, isLarge);
        } catch (Exception ignored) {
        }

        return url;
    }

    /**
     * A bucketed URL still gets the fetcher's WEBP form; only edge/assets hosts get
     * output-format=jpg.
     */
    public String getJpgUrl(String inputUrl, int maxWidth) {
        String url = inputUrl;

        try {
            if (urlFetcher.isBucketedAkamaiUrl(inputUrl)) {
                url = fetchWebpBySize(inputUrl, maxWidth);
            } else if (!(TextUtils.isEmpty(inputUrl)) && isEdgeOrAssetsUrl(inputUrl)) {
                String format = "jpg";
                url = akamaiFormatUrl(inputUrl, maxWidth, format);
            }
        } catch (Exception ignored) {
        }

        return url;
    }

    public String getPngUrl(String inputUrl, int maxWidth) {
        String url = inputUrl;
        try {
            if (urlFetcher.isBucketedAkamaiUrl(inputUrl)) {
                url = fetchWebpByScreenSize(inputUrl, maxWidth);
            } else if (!TextUtils.isEmpty(inputUrl) && isEdgeOrAssetsUrl(inputUrl)) {
                String format = "png";
                url = akamaiFormatUrl(inputUrl, maxWidth, format);
            }
        } catch (Exception ignored) {
        }
        return url;
    }

    /**
     * There is no catch here, so a fetcher or rewrite exception reaches the caller. Null or empty
     * input is returned before any check.
     */
    public String getWebpUrl(String inputUrl, int maxWidth) {
        String url = inputUrl;
        if (!TextUtils.isEmpty(inputUrl)) {
            if (urlFetcher.isBucketedAkamaiUrl(inputUrl)) {
                url = fetchWebpBySize(inputUrl, maxWidth);
            } else if (isEdgeOrAssetsUrl(inputUrl)) {
                url = akamaiWebpUrl(inputUrl, maxWidth);
            }
        }
        return url;
    }

    /**
     * True only for a non-empty query part, so "x/img?" gives false. Null or malformed input
     * throws inside the try and gives false.
     */
    public boolean hasQuery(String inputUrl) {
        try {
            URI uri = URI.create(inputUrl);
            if (inputUrl != null) {
                if (uri.getQuery() != null && !uri.getQuery().isEmpty()) return true;
            }
        } catch (Exception ignored) {}
        return false;
    }
}
