/*
 * String helpers: title casing, null and empty handling for strings and arrays, and pixel-width
 * measurement with a Paint. Measured width also drives the splitting of an overlong line in two:
 * wrapTextToWidth calls fitsWidth, which uses measureTextWidth. It also has checks for digit
 * strings and printable ASCII.
 */
package com.lorvetro.app.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StringUtils {

    /**
     * Lower-cases with Locale.US, splits on single spaces and skips the empty pieces left by runs
     * of spaces, so "hELLO  woRLD" becomes "Hello World". Each word is added after a space, and
     * the leading space is trimmed at the end.
     */
    static String toTitleCase(String text) {
        String[] words = text.toLowerCase(Locale.US).split(" ");
        String result = "";

        for(String word : words) {
            if (word.length() > 0) {
                String capitalized = Character.toUpperCase(word.charAt(0)) + word.substring(1);
                StringBuilder builder = new StringBuilder();
                builder.append(result);
                builder.append(" ");
                builder.append(capitalized);
                result = builder.toString();
            }
        }

        return result.trim();
    }

    public static String toStringOrNull(CharSequence sequence) {
        String result;
        if (sequence == null) {
            result = null;
        } else {
            result = sequence.toString();
        }

        return result;
    }

    /**
     * Returns fallback whenever first is null or empty, even if fallback is empty too.
     */
    public static <T extends CharSequence> T firstNonEmpty(T first, T fallback) {
        if (TextUtils.isEmpty(first)) {
            first = fallback;
        }

        return first;
    }

    /**
     * Never returns null: a null or empty array gives an empty list, and null or empty items are
     * dropped.
     */
    public static List nonEmptyList(String[] items) {
        ArrayList result = new ArrayList();
        if (items != null && items.length > 0) {

            for(String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    /**
     * Inserts at most one line break and only measures the whole text, so either resulting line
     * may still be wider than maxWidth. Text with no space comes back trimmed and unchanged.
     */
    public static String wrapTextToWidth(String text, Typeface typeface, float textSize, int maxWidth) {
        text = text.trim();
        if (fitsWidth(text, typeface, textSize, maxWidth)) {
            return text;
        } else {
            // 32 is the space character. The search starts at 55% of the length, so a 20-character
            // text is searched from index 11.
            int breakIndex = text.indexOf(32, text.length() * 55 / 100);
            StringBuilder builder = new StringBuilder(text);
            if (breakIndex >= 0 && breakIndex < text.length()) {
                builder.setCharAt(breakIndex, '\n');
                return builder.toString();
            } else {
                // lastIndexOf scans the whole string, so this finds a space before the 55% point.
                breakIndex = text.lastIndexOf(32);
                if (breakIndex >= 0 && breakIndex < text.length()) {
                    builder.setCharAt(breakIndex, '\n');
                    text = builder.toString();
                }

                return text;
            }
        }
    }

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static int measureTextWidth(String text, Typeface typeface, float textSize) {
        Rect bounds = new Rect();
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The result is the measureText width truncated toward zero.
        return (int)paint.measureText(text);
    }

    /**
     * Accepts an optional leading minus followed by at least one digit, and text must not be null.
     * "-12" is true, while "", "-", "1.5" and "+3" are false. Character.digit also accepts
     * non-ASCII decimal digits.
     */
    public static boolean isNumeric(String text) {
        if (text.isEmpty()) {
            return false;
        } else {
            for(int i = 0; i < text.length(); ++i) {
                if (i == 0 && text.charAt(i) == '-') {
                    if (text.length() == 1) {
                        return false;
                    }
                } else if (Character.digit(text.charAt(i), 10) < 0) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns null, not an empty array, for null or empty text. String.split drops trailing empty
     * parts, so "a,,b," gives [a, "", b].
     */
    public static String[] splitCommaSeparated(String text) {
        String[] parts;
        if (TextUtils.isEmpty(text)) {
            parts = null;
        } else {
            parts = text.split(",");
        }

        return parts;
    }

    private static boolean fitsWidth(String text, Typeface typeface, float textSize, int maxWidth) {
        return measureTextWidth(text, typeface, textSize) <= maxWidth;
    }

    /**
     * False for null and true for an empty string; otherwise every char must pass isPrintableChar.
     */
    public static boolean isPrintableAscii(String text) {
        if (text == null) {
            return false;
        } else {
            for(int i = 0; i < text.length(); ++i) {
                if (!isPrintableChar(text.charAt(i))) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * The printable range is space (32) through '~' (126); control characters and everything above
     * 126 fail.
     */
    private static boolean isPrintableChar(char c) {
        boolean printable;
        if (c > 31 && c < 127) {
            printable = true;
        } else {
            printable = false;
        }

        return printable;
    }
}
