/*
 * Static helpers for custom card content: resolving and creating a private html directory,
 * assembling request headers from device and user values, and adding a device_id query parameter
 * to a URL. No state is kept between calls.
 */
package com.lorvetro.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.core.utility.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CustomCardUtils {

    private static final String TAG = "CustomCardUtils";


    /**
     * Returns the app's files directory path followed by html and a trailing separator, so callers
     * can append a file name. The path is returned whether or not mkdirs succeeds; only an
     * exception makes the method log it and return null.
     */
    public static String getCustomCardHtmlDir(Context context) {
        try {
            String filePath = String.valueOf(context.getFilesDir()) + File.separator + "html" + File.separator;
            File dir = new File(filePath);

            if (!dir.exists()) {
                dir.mkdirs();
            }

            return filePath;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getDirPathForCustomCardHtml", e);
        }
        return null;
    }

    public static Map buildRequestHeaders(String deviceId, String deviceRegistrationId, String languageCode, boolean nightMode, String advertisingId, String authToken,
                                           String osVersion, String deviceName, String userId, String userToken, String subDistrictCode) {
        // A HashMap keeps null values, so any null argument below is stored under its header name
        // instead of being skipped.
        Map headers = new HashMap<>();

        // A screen whose shortest side is 600 dp or more is reported as Tablet; a smaller one is
        // reported as Phone.
        boolean isTablet = InShortsApp.getScreenShortSideDp() >= 600.0F;
        String deviceType = isTablet ? "Tablet" : "Phone";

        headers.put("X-DEVICE-ID", deviceId);

        headers.put("X-DEVICE-REG-ID", deviceRegistrationId);
        headers.put("X-LANGUAGE", languageCode);
        headers.put("X-NIGHT-MODE", String.valueOf(nightMode));
        headers.put("X-OS-TYPE", "ANDROID");
        headers.put("X-OS-VERSION", osVersion);
        headers.put("X-APP-VERSION", String.valueOf(934));
        headers.put("X-AUTH-TOKEN", authToken);
        headers.put("X-DEVICE-NAME", deviceName);
        headers.put("X-SUB-DISTRICT-CODE", subDistrictCode);
        headers.put("X-DEVICE-TYPE", deviceType);
        headers.put("X-SYNC-ENABLED", "true");
        headers.put("X-USER-ID", userId);
        headers.put("X-USER-TOKEN", userToken);

        // The advertising id is the only value checked for emptiness; when it is empty or null,
        // its key is left out of the map.
        if (!TextUtils.isEmpty(advertisingId)) {
            headers.put("X-ADVERTISING-ID", advertisingId);
        }

        return headers;
    }

    /**
     * Picks the separator from whether a query already exists. For example, /p becomes
     * /p?device_id=D and /p?a=1 becomes /p?a=1&device_id=D. A null or empty url is returned
     * unchanged.
     */
    public static String appendDeviceId(String url, String deviceId) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                url += "&device_id=" + deviceId;
            } else {
                url += "?device_id=" + deviceId;
            }

        }
        return url;
    }
}
