/*
 * Static helpers for YouTube links: a single case-insensitive regex pulls the video id out of many
 * URL shapes, and getStartTimeSeconds reads the t query parameter after parseQueryParams splits
 * the query into decoded lists of values per key, in order.
 */
package com.solnotra.sdk.mediaplayer.util;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeUtils {

    /**
     * Extracts video ID from a Youtube URL, handling both regular watch URLs
     * (www.youtube.com) and share URLs (youtu.be).
     *
     * @param youtubeVideoUrl Full url to youtube video
     * @return Youtube video ID from url, or null if none is found. A null or
     * empty url returns a default video id
     */

    public static String getVideoId(String youtubeVideoUrl) {
        String videoId = "";

        // A null or empty URL gives the fixed fallback id rather than null; any other URL can
        // still come back null from extractVideoId.
        if (youtubeVideoUrl == null || youtubeVideoUrl.isEmpty()) {
            videoId = "hzUxkHSoIEo";

        } else {
            videoId = extractVideoId(youtubeVideoUrl);
        }
        return videoId;
    }

    public static String extractVideoId(String videoUrl) {
        if (videoUrl == null || videoUrl.trim().isEmpty()) {
            return null;
        }

        videoUrl = videoUrl.trim();

        // The greedy leading .* makes the last marker in the URL win, and the id runs up to the
        // next #, &, ? or /; watch?v=abc&t=5 gives abc, and youtu.be/xyz?t=5 gives xyz.
        String pattern = "^.*(?:(?:youtu\\.be\\/|v\\/|e\\/|vi\\/|u\\/\\w\\/|embed\\/|shorts\\/)|(?:(?:watch)?\\?v(?:i)?=|\\&v(?:i)?=))([^#\\&\\?/]*).*";
        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(videoUrl);

        if (matcher.matches()) {
            return matcher.group(1);
        } else {
            return null;
        }
    }

    public static final class YOUTUBE_QUERY_PARAM {
    }

    private static Map parseQueryParams(URL url) throws UnsupportedEncodingException {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final String query = url.getQuery();
        if (query == null) {
            return new HashMap();
        }
        final String[] pairs = query.split("&");
        for (String pair : pairs) {
            final int idx = pair.indexOf("=");
            // The key is decoded only when = follows at least one character; the value is null
            // when there is no = or nothing after it, so t=15s&t=20&x gives t→[15s, 20] and
            // x→[null].
            final String key = idx > 0 ? URLDecoder.decode(pair.substring(0, idx), "UTF-8") : pair;
            if (!params.containsKey(key)) {
                params.put(key, new LinkedList<>());
            }
            final String value = idx > 0 && pair.length() > idx + 1 ? URLDecoder.decode(pair.substring(idx + 1), "UTF-8") : null;
            params.get(key).add(value);
        }
        return params;
    }

    public static int getStartTimeSeconds(String videoUrl) {
        // reads the "t" query parameter, e.g. t=15s
        try {
            // new URL needs a scheme, so a bare youtu.be/abc throws MalformedURLException and
            // returns 0.
            Map params = parseQueryParams(new URL(videoUrl));

            if (params.containsKey("t") &&
                    !((List<String>) params.get("t")).isEmpty()) {
                String startTime = ((List<String>) params.get("t")).get(0);
                if (startTime == null) {
                    return 0;
                }
                // Only the first t value counts; 15s and 15 both give 15, while 1m30s fails to
                // parse and returns 0 through the catch.
                if (startTime.contains("s")) {
                    return Integer.parseInt(startTime.split("s")[0]);
                } else {
                    return Integer.parseInt(startTime);
                }
            } else {
                return 0;
            }

        } catch (UnsupportedEncodingException e) {
            Log.e("YoutubeUtils", e.getLocalizedMessage());
        } catch (MalformedURLException e) {
            Log.e("YoutubeUtils", e.getLocalizedMessage());
        } catch (NumberFormatException e) {
            Log.e("YoutubeUtils", e.getLocalizedMessage());
        }
        return 0;
    }

}
