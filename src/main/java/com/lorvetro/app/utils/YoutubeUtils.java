/*
 * Reads YouTube video ids and query values from URL strings. extractVideoId is the core: it
 * matches one case-insensitive regex, which isYoutubeUrl and getVideoIdOrDefault rely on.
 * getUtmSourceUrl and getStartTimeSeconds parse query parameters with Utilities.parseQueryParams
 * and fall back to fixed values when a URL is malformed or lacks the key. hasYoutubeVideo only
 * checks that a News item's ext69 field is non-empty.
 */
package com.lorvetro.app.utils;

import android.text.TextUtils;

import com.lorvetro.app.database.dao.News;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeUtils {
  public static String getVideoIdOrDefault(String videoId) {
    // The fixed fallback applies only to null or empty input; a non-empty string that matches no
    // pattern returns null.
    return videoId != null && !videoId.isEmpty() ? extractVideoId(videoId) : "hzUxkHSoIEo";
  }

  public static boolean hasYoutubeVideo(News news) {
    if (news == null) {
      return false;
    }
    // Only checks that getExt69 is non-empty; the value is not validated as a URL.
    return !TextUtils.isEmpty(news.getExt69());
  }

  public static boolean isYoutubeUrl(String youTubeUrl) {
    boolean success;
    if (TextUtils.isEmpty(youTubeUrl)) {
      return false;
    }
    // True only when the regex captures a non-empty id, so a string ending in "youtu.be/" gives an
    // empty group and returns false.
    success = !TextUtils.isEmpty(extractVideoId(youTubeUrl));
    return success;
  }

  /**
   * Extracts the YouTube Video ID from any regular YouTube link.
   *
   * @param videoId The string to be parsed for getting the video id.
   * @return Returns the extracted Video ID, or null if none is found.
   */
  public static String extractVideoId(String videoId) {
    // The group takes every character after a marker up to the first '#', '&', '?' or '/', so
    // "watch?v=abc123&t=30s" yields "abc123". The leading .* is greedy, so when several markers
    // appear the rightmost one that still matches is used.
    String pattern = "^.*(?:(?:youtu\\.be\\/|v\\/|e\\/|vi\\/|u\\/\\w\\/|embed\\/|shorts\\/)|(?:(?:watch)?\\?v(?:i)?=|\\&v(?:i)?=))([^#\\&\\?/]*).*";
    if (videoId != null && videoId.trim().length() > 0) {
      videoId = videoId.trim();
      Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
      Matcher matcher = compiledPattern.matcher(videoId);
      if (matcher.matches()) {
        return matcher.group(1);
      }
    }
    return null;
  }

  public static String getUtmSourceUrl(String youtubeUrl) {
    try {
      Map<String, List<String>> utmSource = Utilities.parseQueryParams(new URL(youtubeUrl));
      // Only the first utm_source value is used, appended unchanged to the fixed base; a missing
      // key or a malformed URL gives the default string.
      if (utmSource.containsKey("utm_source") && !utmSource.get("utm_source").isEmpty()) {
        List<String> utmSourceList = utmSource.get("utm_source");
        return "https://www.newsapp.example?utm_source=" + utmSourceList.get(0);
      }
    } catch (UnsupportedEncodingException | MalformedURLException e) {
      e.printStackTrace();
    }
    return "https://www.newsapp.example?utm_source=newsapp";
  }

  public static int getStartTimeSeconds(String youtubeUrl) {
    try {
      Map<String, List<String>> timeList = Utilities.parseQueryParams(new URL(youtubeUrl));
      if (timeList.containsKey("t") && !timeList.get("t").isEmpty()) {
        List<String> timeNew = timeList.get("t");
        String time = timeNew.get(0);
        if (time == null) {
          return 0;
        }
        // "t=90" and "t=90s" both give 90. "t=1m30s" splits to "1m30", which throws
        // NumberFormatException and so returns 0.
        if (time.contains("s")) {
          String[] parts = time.split("s");
          return Integer.parseInt(parts[0]);
        } else {
          return Integer.parseInt(time);
        }
      }
    } catch (UnsupportedEncodingException | MalformedURLException | NumberFormatException e) {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * The resume point of a video from its URL's t value. Like the player's seek times it is in
   * seconds, despite the name.
   */
  public static float getSeekTimeMillis(String youtubeUrl) {
    return getStartTimeSeconds(youtubeUrl);
  }
}
