/*
 * Converts between a list of strings and its JSON text, using the application's shared Gson
 * instance. Both directions return null on empty input or on any failure, and failures are logged.
 * IncompatibleClassChangeError is caught alongside exceptions.
 */
package com.lorvetro.app.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.core.utility.LogUtils;

import java.util.List;

public class JsonUtils {

    public static String toJsonStringList(List<String> values) {
        try {
            // When isCollectionEmpty reports the list empty, null is returned. Otherwise the
            // TypeToken fixes serialization to List<String>.
            if (!(com.lorvetro.app.utils.Utilities.isCollectionEmpty(values))) {
                return InShortsApp.getInstance().getGson().toJson(values, new TypeToken<List<String>>(){}.getType());
            }
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable("JsonUtils", "exception in getJsonStringList", e);
        }

        return null;
    }

    public static List<String> parseJsonStringList(String jsonString) {
        try {
            // Null or empty text returns null before Gson is touched. Malformed JSON is logged and
            // also gives null, so callers cannot tell the two apart.
            if (TextUtils.isEmpty(jsonString)) {
                return null;
            }

            return InShortsApp.getInstance().getGson().fromJson(jsonString, new TypeToken<List<String>>() {}.getType());
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable("JsonUtils", "exception in parseJsonStringList", e);
        }

        return null;
    }

}
