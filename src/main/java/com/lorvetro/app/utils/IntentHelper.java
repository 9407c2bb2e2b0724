/*
 * Static helpers that launch other apps: the Play Store, web links, intent: URIs, a feedback mail
 * and app sharing. Most actions build an ordered list of candidate intents, pick the first one an
 * installed activity can handle, and start it. When none resolves, a long toast is shown. Failures
 * are caught and logged rather than thrown, except in openIntentUri. That method lets
 * URISyntaxException, and the last ActivityNotFoundException, reach the caller. No state is kept
 * between calls.
 */
package com.lorvetro.app.utils;

import android.app.Activity;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IntentHelper {

    /**
     * Shares openPlayStoreOrToast with openPlayStoreForRating; only the toast text differs.
     */
    public static void openPlayStoreForUpdate(Activity activity) {
        String message = "Unable to open the Play Store. Please go to the Play Store and update the app.";
        openPlayStoreOrToast(activity, message);
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI resolves only to activities registered for mailto, in
     * practice mail clients. A null subject or body leaves that extra out.
     */
    private static Intent buildMailtoIntent(String[] emailAddresses, String subject, String body) {
        Intent result = new Intent(Intent.ACTION_SENDTO);
        result.setData(Uri.parse("mailto:"));
        result.putExtra(Intent.EXTRA_EMAIL, emailAddresses);

        if (subject != null) {
            result.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        if (body != null) {
            result.putExtra(Intent.EXTRA_TEXT, body);
        }

        return result;
    }

    /**
     * ACTION_SEND with text/plain matches any app that accepts shared text. It is the only builder
     * that adds FLAG_ACTIVITY_NEW_TASK.
     */
    private static Intent buildSendIntent(String[] emailAddresses, String subject, String body) {
        Intent result = new Intent(Intent.ACTION_SEND);
        result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        result.setType("text/plain");
        result.putExtra(Intent.EXTRA_EMAIL, emailAddresses);

        if (subject != null) {
            result.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        if (body != null) {
            result.putExtra(Intent.EXTRA_TEXT, body);
        }

        return result;
    }

    private static Intent buildSendIntentWithAttachment(String[] emailAddresses, String subject, String body, Uri attachmentUri) {
        Intent result = new Intent(Intent.ACTION_SEND);
        result.setType("*/*");
        result.putExtra(Intent.EXTRA_EMAIL, emailAddresses);

        if (subject != null) {
            result.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            result.putExtra(Intent.EXTRA_TEXT, body);
        }
        if (attachmentUri != null) {
            result.putExtra(Intent.EXTRA_STREAM, attachmentUri);
        }
        return result;
    }

    /**
     * Returns the first intent, in iteration order, that canResolve accepts. Returns null when
     * none does or the iterable is empty.
     */
    public static Intent findResolvableIntent(Activity activity, Iterable<Intent> intents) {
        for (Intent intent : intents) {
            if (canResolve(activity, intent)) {
                return intent;
            }
        }

        return null;
    }

    /**
     * Uses day-month-year in Locale.US, so digits do not change with the device locale. Returns
     * null after logging if formatting throws.
     */
    private static String formatDate(long timeInMilliSeconds) {
        try {
            Date dateTime = new Date(timeInMilliSeconds);
            DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            return format.format(dateTime);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("IntentHelper", "exception in getFormattedDate", e);
        }

        return null;
    }

    private static String marketUrl(String packageName) {
        return "market://details?id=" + packageName;
    }

    private static String appMarketUrl() {
        return marketUrl("com.lorvetro.app");
    }

    private static String appWebUrl() {
        return playStoreWebUrl("com.lorvetro.app");
    }

    private static String playStoreWebUrl(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    public static Intent viewIntent(String url) {
        Uri uri = Uri.parse(url);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * True only when an activity is registered for the intent; a null intent gives false.
     */
    public static boolean canResolve(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();

        if (intent == null) {
            return false;
        }

        ComponentName componentName = intent.resolveActivity(packageManager);
        return componentName != null;
    }

    /**
     * Tries the store app's market: link first and the https store page second, so a device
     * without the store app can use a browser. A toast shows when neither resolves. An exception
     * is only logged, with no toast.
     */
    private static void openPlayStoreOrToast(Activity activity, String errorMessage) {
        Exception ex;

        try {
            List<Intent> intents = Arrays.asList(
                viewIntent(appMarketUrl()),
                viewIntent(appWebUrl())
            );

            Intent intent = findResolvableIntent(activity, intents);
            if (intent != null) {
                activity.startActivity(intent);
                return;
            }

            showToast(activity, errorMessage);
            return;
        } catch (Exception e) {
            ex = e;
        }

        LogUtils.logErrorWithThrowable("IntentHelper", "caught exception in openPlayStoreForOurApp", ex);
    }

    /**
     * Starts without checking resolution. ActivityNotFoundException or a bad URL is caught, shown
     * as a toast naming the URL, and logged.
     */
    public static void openUrl(Activity activity, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
            return;
        } catch (Exception e) {
            showToast(activity, "Couldn't open " + url);
            LogUtils.logErrorWithThrowable("IntentHelper", "caught exception in openUrl", e);
        }
    }

    public static void openIntentUri(Context context, String intentSchemaUrl) throws URISyntaxException {
        // Parses an intent: scheme string into an Intent; a malformed string throws
        // URISyntaxException to the caller.
        Intent intent = Intent.parseUri(intentSchemaUrl, Intent.URI_INTENT_SCHEME);
        if(intent == null) {
            return;
        }

        // Clearing component and selector forces resolution through intent filters rather than a
        // named target. BROWSABLE limits matches to activities that accept links. Removing the
        // grant flags stops the started activity from receiving URI permissions through this
        // intent.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);

        PackageManager packageManager = context.getPackageManager();

        // MATCH_DEFAULT_ONLY counts only activities whose filters include CATEGORY_DEFAULT.
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(intent);
        } else {
            // The fallback comes from a browser_fallback_url extra in the parsed URI. It is opened
            // only for http or https; any other scheme ends the method without starting anything.
            String fallbackUrl = intent.getStringExtra("browser_fallback_url");

            if (!TextUtils.isEmpty(fallbackUrl)) {
                Uri fallbackUri = Uri.parse(fallbackUrl);
                String fallbackScheme = fallbackUri.getScheme();
                if ("http".equalsIgnoreCase(fallbackScheme) || "https".equalsIgnoreCase(fallbackScheme)) {
                    Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, fallbackUri);
                    fallbackIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    context.startActivity(fallbackIntent);
                }
                return;
            }

            // With no resolvable activity and no fallback, API R and later still try to start the
            // intent, first restricted to a non-browser handler. If none exists, the flag is
            // dropped and a second start is tried; its ActivityNotFoundException propagates. Below
            // R, nothing is started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    intent
                            .addCategory(Intent.CATEGORY_BROWSABLE)
                            .addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent.removeFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
                    context.startActivity(intent);
                }
            }
        }
    }

    public static void openPlayStoreForRating(Activity activity) {
        String message = "Unable to open the Play Store. Please go to the Play Store and rate us.";
        openPlayStoreOrToast(activity, message);
    }

    /**
     * Unlike findResolvableIntent, this pins the resolved component onto the intent before
     * starting it. It returns false when no intent resolves.
     */
    private static boolean startFirstResolvable(Activity activity, List<Intent> intents) {
        PackageManager packageManager = activity.getPackageManager();

        for (Intent intent : intents) {
            ComponentName componentName = intent.resolveActivity(packageManager);

            if (componentName != null) {
                intent.setComponent(componentName);
                activity.startActivity(intent);
                return true;
            }
        }

        return false;
    }

    /**
     * Gathers a subject and a device-info body, then offers them through mail-only, plain-text and
     * generic share intents, in that order. Any exception while gathering data or starting the
     * activity is only logged, with no toast.
     */
    public static void sendFeedback(Activity activity, PreferenceManager preferenceManager, AnalyticsManager analyticsManager) {
        try {
            String[] emailAddresses = new String[]{preferenceManager.getFeedbackEmail()};

            String dateTime = formatDate(System.currentTimeMillis());
            // The subject reads "<dd-MM-yyyy date>: Feedback for ..."; if formatDate returns null,
            // only the fixed text remains.
            String subject = dateTime == null
                    ? ""        // Use if dateTime can't be retrieved
                    : dateTime + ": ";
            subject += "Feedback for dailybrief android app";

            Tenant tenant = preferenceManager.getTenant();
            // Only the Hindi tenant adds a Language line; other tenants leave locale null and skip
            // it.
            String locale = (Tenant.HINDI == tenant)
                    ? "Hindi"
                    : null;

            // Keys missing from this map are appended as "null" by StringBuilder.
            Map<String, String> deviceInfo = analyticsManager.buildDeviceInfoMap();

            StringBuilder body = new StringBuilder();
            body.append("Device Id: ").append(preferenceManager.getDeviceId());
            body.append("\nAndroid Id: ").append(preferenceManager.getAndroidId());
            body.append("\nDevice Name: ").append(deviceInfo.get("deviceName"));
            body.append("\nAndroid Version: ").append(deviceInfo.get("androidVersion"));
            body.append("\nApp Version: ").append(deviceInfo.get("appVersion"));
            body.append("\nApp Version Code: ").append(deviceInfo.get("appVersionCode"));
            body.append("\nDevice Width (in DP): ").append(InShortsApp.getScreenShortSideDp());
            body.append("\nDevice Height (in DP): ").append(InShortsApp.getScreenLongSideDp());
            body.append("\nScreen Height (in Inches): ").append(InShortsApp.getScreenDiagonalInches());

            if (FirebaseUserUtils.isLoggedIn()) {
                body.append("\nUser Id: ").append(preferenceManager.getFirebaseUserId());
            }

            int sdkVersion = Build.VERSION.SDK_INT;

            // getCurrentWebViewPackage needs API O and getAppStandbyBucket needs API P, hence the
            // version checks.
            if (sdkVersion >= Build.VERSION_CODES.O) {
                PackageInfo webviewPackage = WebView.getCurrentWebViewPackage();
                body.append("\nWebview Version: ").append(webviewPackage.versionName);
            }

            if (sdkVersion >= Build.VERSION_CODES.P) {
                UsageStatsManager standbyBucketsManager = (UsageStatsManager) activity.getSystemService(Context.USAGE_STATS_SERVICE);
                if (standbyBucketsManager != null) {
                    String bucketName = Utilities.getStandbyBucketName(standbyBucketsManager.getAppStandbyBucket());
                    body.append("\nApp Standby Bucket: ").append(bucketName);
                }
            }

            if (locale != null) {
                body.append("\nLanguage: ").append(locale);
            }

            body.append("\n--- Please don't edit anything above this line, to help us serve you better ---\n\n");

            String bodyContent = body.toString();

            List<Intent> intents = Arrays.asList(
                    buildMailtoIntent(emailAddresses, subject, bodyContent),        // mail apps only
                    buildSendIntent(emailAddresses, subject, bodyContent),          // then apps accepting plain text
                    buildSendIntentWithAttachment(emailAddresses, subject, bodyContent, null) // then any share app (no attachment)
            );
            // When none of the three intents resolves, a toast gives the user the address to write
            // to.
            if (!startFirstResolvable(activity, intents)) {
                String message = "Please send an email to feedback@dailybriefapp.example with your feedback";
                showToast(activity, message);
            }

        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("IntentHelper", "caught exception in sendFeedback", e);
        }
    }

    /**
     * Delegates to Sharer.shareApp; any exception turns into an "Unable to share" toast, without
     * logging.
     */
    public static void shareApp(AppCompatActivity activity, PreferenceManager preferenceManager, AnalyticsManager analyticsManager) {
        try {
            Sharer.shareApp(activity, preferenceManager, analyticsManager);
        } catch (Exception e) {
            String message = "Unable to share";
            showToast(activity, message);
        }
    }

    /**
     * Toast failures are logged and swallowed, so callers inside catch blocks do not throw again.
     */
    private static void showToast(Activity activity, String message) {
        try {
            Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("IntentHelper", "caught exception in showToast", e);
        }
    }
}
