/*
 * Models one segment of a custom text line, which is either literal text or a placeholder for the
 * item's time, parsed from a JSON array. Static helpers parse that array keeping only valid
 * segments, serialize it back, and report whether any segment is a time. They also join segments
 * into either a plain string or a styled CharSequence. Time segments get their text from
 * DateUtils.getTimeSinceDay when sinceDay is set, and from getTimeAgo otherwise. Each styled
 * segment gets the regular typeface and a color chosen by theme and by its bold flag.
 */
package com.lorvetro.app.network.models.news;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.utils.DateUtils;
import com.lorvetro.app.utils.FontStyle;
import com.lorvetro.app.utils.TypefaceColorSpan;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewsCustomText {

  /**
   * These are the type values isValid accepts. Any other type string, including a lower-case form,
   * makes a segment invalid.
   */
  private static final String TYPE_TIME = "TIME";
  private static final String TYPE_TEXT = "TEXT";
  private static final String TAG = "NewsCustomText";

  /**
   * Fallback colors, used when the color string is empty and passed as the default to
   * UIUtils.parseColorOrDefault. Day and night each have a separate bold variant.
   */
  private static final int DEFAULT_COLOR_DAY = 0xFFCFCFCF;
  private static final int DEFAULT_COLOR_NIGHT = 0xFF5C5D62;
  private static final int DEFAULT_COLOR_BOLD_DAY = 0xFFC7C7C7;
  private static final int DEFAULT_COLOR_BOLD_NIGHT = 0xFF6C6D72;

  @SerializedName("type") private String type;
  @SerializedName("text") private String text;
  @SerializedName("bold") private Boolean bold;
  @SerializedName("color") private String color;
  @SerializedName("color_night") private String colorNight;

  /**
   * Never returns null: null, empty or unparseable input gives an empty list, and the caught
   * exception is discarded without logging. Segments that fail isValid are dropped. For example,
   * [TEXT "Hi", TEXT "", TIME] yields the first and third segments.
   */
  public static ArrayList<NewsCustomText> fromJson(String json) {
    ArrayList<NewsCustomText> retval = new ArrayList<>();
    try {
      Gson gson = InShortsApp.getInstance()
          .getGson();
      Type type = new TypeToken<List<NewsCustomText>>() {}.getType();
      List<NewsCustomText> newsCustomTexts = gson.fromJson(json, type);
      if (Utilities.isCollectionEmpty(newsCustomTexts)) {
        return retval;
      }
      for (NewsCustomText newsCustomText : newsCustomTexts) {
        if (isValid(newsCustomText)) {
          retval.add(newsCustomText);
        }
      }
    } catch (Exception | IncompatibleClassChangeError e) {
    }
    return retval;
  }

  /**
   * Returns the segment's own text for TEXT and a DateUtils string built from ts for TIME. An
   * invalid segment gives null. isValid has already ruled out a null type, so the equals calls on
   * getType cannot throw.
   */
  private static String getPlainText(NewsCustomText newsCustomText, long ts, Tenant tenant, boolean sinceDay) {
    if (!isValid(newsCustomText)) {
      return null;
    }
    if (newsCustomText.getType()
            .equals(TYPE_TEXT)) {
      return newsCustomText.getText();
    } else if (newsCustomText.getType()
        .equals(TYPE_TIME)) {
      if (sinceDay) {
        return DateUtils.getTimeSinceDay(ts, tenant);
      }
      return DateUtils.getTimeAgo(ts, tenant);
    }
    return null;
  }

  /**
   * Concatenates each segment's plain text in order with no separator, skipping null or empty
   * pieces. It returns null rather than an empty string when nothing was appended. For example,
   * TEXT "Updated " followed by a TIME segment gives "Updated " plus the DateUtils string.
   */
  public static String getPlainText(List<NewsCustomText> newsCustomTexts, long ts, Tenant tenant, boolean sinceDay) {
    if (Utilities.isCollectionEmpty(newsCustomTexts)) {
      return null;
    }
    StringBuilder stringBuilder = null;
    for (NewsCustomText newsCustomText : newsCustomTexts) {
      String plainText = getPlainText(newsCustomText, ts, tenant, sinceDay);
      if (!TextUtils.isEmpty(plainText)) {
        if (stringBuilder == null) {
          stringBuilder = new StringBuilder(plainText);
        } else {
          stringBuilder.append(plainText);
        }
      }
    }
    if (stringBuilder == null) {
      return null;
    }
    return stringBuilder.toString();
  }

  /**
   * Covers the whole string with one TypefaceColorSpan. SPAN_EXCLUSIVE_INCLUSIVE means text
   * inserted at the end of the span is included in it. Any exception while building the span gives
   * null.
   */
  private static CharSequence getSpanned(String plainText, Typeface typeface,
                                         @ColorInt int color) {
    try {
      SpannableStringBuilder spannableStringBuilder =
          SpannableStringBuilder.valueOf(plainText);
      spannableStringBuilder.setSpan(new TypefaceColorSpan(typeface, color), 0,
          spannableStringBuilder.length(),
          Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
      return spannableStringBuilder;
    } catch (Exception ignored) {

    }
    return null;
  }

  /**
   * Uses the same type handling as the plain-text overload. It also chooses the night or day color
   * by isDarkTheme and returns the text styled with the regular font.
   */
  private static CharSequence getText(NewsCustomText newsCustomText, Context context,
                                      boolean isDarkTheme, long timestampMs, Tenant tenant, boolean sinceDay) {
    if (!isValid(newsCustomText)) {
      return null;
    }
    @ColorInt int color = isDarkTheme ? newsCustomText.getColorIntNight() : newsCustomText.getColorInt();
    String plainText = null;
    if (newsCustomText.getType()
        .equals(TYPE_TEXT)) {
      plainText = newsCustomText.getText();
    } else if (newsCustomText.getType()
        .equals(TYPE_TIME)) {
      if (sinceDay) {
        plainText = DateUtils.getTimeSinceDay(timestampMs, tenant);
      } else {
        plainText = DateUtils.getTimeAgo(timestampMs, tenant);
      }
    }
    return getSpanned(plainText, Utils.getTypefaceForStyle(context, FontStyle.REGULAR), color);
  }

  /**
   * Appends each segment's styled text in order, skipping null or empty results. It returns null
   * when no segment produced text.
   */
  public static CharSequence getText(List<NewsCustomText> newsCustomTexts, Context context,
                                     boolean isDarkTheme, long timestampMs, Tenant tenant, boolean sinceDay) {
    if (Utilities.isCollectionEmpty(newsCustomTexts)) {
      return null;
    }
    SpannableStringBuilder spannableStringBuilder = null;
    for (NewsCustomText newsCustomText : newsCustomTexts) {
      CharSequence sequence =
          getText(newsCustomText, context, isDarkTheme, timestampMs, tenant, sinceDay);
      if (!TextUtils.isEmpty(sequence)) {
        if (spannableStringBuilder == null) {
          // valueOf returns its argument itself when that is already a SpannableStringBuilder, so
          // the first segment's builder becomes the accumulator that later segments are appended
          // to.
          spannableStringBuilder = SpannableStringBuilder.valueOf(sequence);
        } else {
          spannableStringBuilder.append(sequence);
        }
      }
    }
    return spannableStringBuilder;
  }

  /**
   * Returns true as soon as a non-null segment has type TIME; null entries are skipped.
   */
  public static boolean hasTime(List<NewsCustomText> newsCustomTexts) {
    if (Utilities.isCollectionEmpty(newsCustomTexts)) {
      return false;
    }
    for (NewsCustomText newsCustomText : newsCustomTexts) {
      if (newsCustomText == null) {
        continue;
      }
      if (TYPE_TIME.equals(newsCustomText.getType())) {
        return true;
      }
    }
    return false;
  }

  /**
   * A segment is usable only if it is non-null and is either TEXT with non-empty text or TIME. A
   * TIME segment needs no text because its string comes from the timestamp.
   */
  public static boolean isValid(NewsCustomText newsCustomText) {
    if (newsCustomText == null) {
      return false;
    }
    if (TextUtils.isEmpty(newsCustomText.getType())) {
      return false;
    }
    if (TYPE_TEXT.equals(newsCustomText.getType())) {
      return !TextUtils.isEmpty(newsCustomText.getText());
    } else if (TYPE_TIME.equals(newsCustomText.getType())) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns null for a null or empty list instead of "[]". Serialization errors are logged and
   * also give null.
   */
  public static String toJson(List<NewsCustomText> newsCustomTexts) {
    if (Utilities.isCollectionEmpty(newsCustomTexts)) {
      return null;
    }

    try {
      Gson gson = InShortsApp.getInstance()
          .getGson();
      Type type = new TypeToken<List<NewsCustomText>>() {}.getType();
      return gson.toJson(newsCustomTexts, type);
    } catch (Exception | IncompatibleClassChangeError e) {
      LogUtils.logErrorWithThrowable(TAG, "caught exception in toJson", e);
      return null;
    }
  }

  /**
   * Treats a missing bold flag as false.
   */
  public boolean getBold() {
    return Utilities.firstNonNull(bold, false);
  }

  public String getColor() {
    return color;
  }

  /**
   * Uses the color string when it is non-empty, with the day default as the fallback. The default
   * is the bold variant when getBold is true.
   */
  public @ColorInt
  int getColorInt() {
    int whateverThisIs = getBold() ? DEFAULT_COLOR_BOLD_DAY : DEFAULT_COLOR_DAY;
    return !TextUtils.isEmpty(color) ? UIUtils.parseColorOrDefault(color, whateverThisIs) : whateverThisIs;
  }

  /**
   * Night counterpart of getColorInt: it reads colorNight and falls back to the night defaults.
   */
  public @ColorInt
  int getColorIntNight() {
    int whateverThisIs = getBold() ? DEFAULT_COLOR_BOLD_NIGHT : DEFAULT_COLOR_NIGHT;
    return !TextUtils.isEmpty(colorNight) ? UIUtils.parseColorOrDefault(colorNight, whateverThisIs) : whateverThisIs;
  }

  public String getColorNight() {
    return colorNight;
  }

  public String getText() {
    return text;
  }

  public String getType() {
    return type;
  }

}
