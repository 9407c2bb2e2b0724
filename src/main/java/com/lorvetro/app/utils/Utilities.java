/*
 * Static helpers shared across the app: window-inset and status-bar handling, tenant-aware string
 * and resource lookup, unread-story labels, Gson and org.json conversions to lists and Bundles,
 * date parsing and formatting, device, storage, memory and standby-bucket readings, view size and
 * margin setters, and count formatting with k/m/b/t suffixes. Besides the suffix table used by
 * formatCountWithSuffix, the class keeps no state. Tenant text goes from getTenantString or
 * getTenantFormattedString through getResourceIdForTenant and getResourceIdByName, which fall back
 * to the original resource id. Several helpers take resources, Gson or system services from the
 * InShortsApp singleton, so the application must already exist when they run.
 */
package com.lorvetro.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.UserHandle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.firebase.ui.auth.AuthUI;
import com.google.gson.reflect.TypeToken;
import com.lorvetro.app.R;
import com.lorvetro.app.application.Constants;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.CardData;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingCardData;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.UspCard;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utilities {

  /**
   * Suffixes indexed by how many times formatCountWithSuffix has divided by 1000: index 0 for
   * thousands, 1 for millions, and so on.
   */
  private static final char[] suffixes = {'k', 'm', 'b', 't'};

  /**
   * Returns -1, 0 or 1 by comparison instead of x - y, which overflows when the operands are far
   * apart, e.g. Integer.MIN_VALUE minus 1 wraps to a positive value.
   */
  public static int compareInts(int x, int y) {
    return (x < y) ? -1 : ((x == y) ? 0 : 1);
  }

  /**
   * Long counterpart of compareInts with the same -1, 0 or 1 result.
   */
  public static int compareLongs(long x, long y) {
    return (x < y) ? -1 : ((x == y) ? 0 : 1);
  }

  /**
   * Registers a listener that runs on every insets dispatch to the view. It paints a colored strip
   * as tall as the top system-bar inset behind the status bar, sets the status-bar icon
   * appearance, and pushes the view inward by margins equal to all four system-bar insets. The
   * view's layout params must be MarginLayoutParams or the cast throws.
   */
  public static void applyWindowInsets(final View view, final Window window, final int bgColorId,
      Boolean isLightStatusBar) {
    ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
      final Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
      final int statusBarHeight = systemInsets.top;

      // Status Bar Size
      setStatusBarBackground(window, R.id.oi,
          ContextCompat.getColor(v.getContext(), bgColorId),
          statusBarHeight, Gravity.TOP);

      // Built per dispatch from the window and its decor view; passing true asks for dark icons
      // that suit a light bar.
      final WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(
          window, window.getDecorView());
      controller.setAppearanceLightStatusBars(isLightStatusBar);

      ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
      mlp.leftMargin = systemInsets.left;
      mlp.topMargin = systemInsets.top;
      mlp.rightMargin = systemInsets.right;
      mlp.bottomMargin = systemInsets.bottom;
      // Reassigning the params requests a new layout so the margins take effect.
      v.setLayoutParams(mlp);

      // Return CONSUMED if we don't want the window insets to keep being
      // passed down to descendant views.
      return WindowInsetsCompat.CONSUMED;
    });
  }

  /**
   * Looks up the strip by id on the decor view so repeated inset dispatches reuse one view instead
   * of adding a new one each time. An existing strip is made visible again and recolored, and its
   * height follows the latest inset.
   */
  private static void setStatusBarBackground(Window window,
      int id, int color, int height, int gravity) {
    ViewGroup decorView = (ViewGroup) window.getDecorView();
    View view = decorView.findViewById(id);
    if (view == null) {
      decorView.addView(createStatusBarView(
          window.getContext(), color, height, id, gravity));
    } else {
      view.setVisibility(View.VISIBLE);
      view.setBackgroundColor(color);
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.height = height;
      view.setLayoutParams(layoutParams);
    }
  }

  /**
   * Builds the strip with full width, the given height and gravity, and the id that
   * setStatusBarBackground later searches for.
   */
  private static View createStatusBarView(Context context, int color,
      int statusBarHeight, int id, int gravity) {
    View mStatusBarView = new View(context);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        statusBarHeight);
    lp.gravity = gravity;
    mStatusBarView.setLayoutParams(lp);
    mStatusBarView.setBackgroundColor(color);
    mStatusBarView.setId(id);
    return mStatusBarView;
  }

  /**
   * Display no stories left text if all stories are read. Display stories left text.
   */
  public static String getUnreadStoriesText(Context context, int unreadCount, int maxStoryLimit,
      Tenant tenant) {
    String text;
    // Zero unread shows the tenant's no-stories text alone; above the limit the limit itself is
    // shown, e.g. 15 unread with a limit of 10 gives "10 " followed by the plural text; exactly
    // one uses the singular text.
    if (unreadCount == 0) {
      text = getTenantString(context, tenant, R.string.P8);
    } else if (unreadCount > maxStoryLimit) {
      text = "" + maxStoryLimit + " " + getTenantString(context, tenant, R.string.O8);
    } else if (unreadCount == 1) {
      text = "" + unreadCount + " " + getTenantString(context, tenant, R.string.Q8);
    } else {
      text = "" + unreadCount + " " + getTenantString(context, tenant, R.string.O8);
    }
    return text;
  }

  /**
   * Builds the count line in English, or in Hindi for the Hindi tenant, and returns null when
   * fewer than one story is unread. Above the limit the count becomes the limit plus "+", so 15
   * unread with a limit of 10 gives "10+ unread stories left for today" for other tenants, and 1
   * unread gives "1 unread story left for today".
   */
  public static String getUnreadStoriesMessage(int unreadCount, int maxStoryLimit,
      Tenant tenant) {
    boolean isHindiTenant = Tenant.HINDI == tenant;
    String maxStoryString =
        unreadCount > maxStoryLimit ? maxStoryLimit + "+" : String.valueOf(unreadCount);
    if (unreadCount < 1) {
      return null;
    }

    // The Hindi form puts a Hindi prefix before the count and a Hindi suffix after the story word,
    // reusing the same count text.
    if (isHindiTenant) {
      return "आज की " + maxStoryString + unreadStories(unreadCount, isHindiTenant)
          + storyString(unreadCount, isHindiTenant) + " बाकी हैं";
    }
    return maxStoryString + unreadStories(unreadCount, isHindiTenant)
        + storyString(unreadCount, isHindiTenant) + " left for today";
  }

  /**
   * Returns the unread word with a space on each side, in Hindi for the Hindi tenant, or an empty
   * string for a zero count.
   */
  private static String unreadStories(int unreadCount, boolean isHindiTenant) {
    String string = "";
    if (unreadCount != 0) {
      if (isHindiTenant) {
        string = " अपठित ";
      } else {
        string = " unread ";
      }
    }
    return string;
  }

  /**
   * Picks the singular word for exactly one and the plural otherwise, replacing the English word
   * with the Hindi one for the Hindi tenant.
   */
  private static String storyString(int unreadCount, boolean isHindiTenant) {
    String string;
    if (unreadCount == 1) {
      string = "story";
      if (isHindiTenant) {
        string = "खबर";
      }
    } else {
      string = "stories";
      if (isHindiTenant) {
        string = "\u0916\u093c\u092c\u0930\u0947\u0902";
      }
    }
    return string;
  }


  /**
   * Loads a javascript: URL that calls the named function with every argument as a single-quoted
   * string, and wraps the call in try/catch so a script error is swallowed inside the page. For
   * functionName f and one argument a'b the loaded text is
   * javascript:try{f('a\'b')}catch(error){}.
   */
  public static void callJavascriptFunction(WebView webView, String functionName,
      String... paramNames) {
    final StringBuilder builder = new StringBuilder();
    builder.append("javascript:try{");
    builder.append(functionName);
    builder.append("(");
    for (int i = 0; i < paramNames.length; i++) {
      String param = paramNames[i];
      // escape so the value stays inside its single-quoted JS string literal
      if (param != null) {
        // Backslashes are doubled before quotes are escaped, so the backslash added in front of a
        // quote is not doubled again.
        param = param.replace("\\", "\\\\").replace("'", "\\'");
      }
      builder.append("'");
      // A null argument appends the text null, so the function receives the string 'null' rather
      // than a script null.
      builder.append(param);
      builder.append("'");
      if (i < paramNames.length - 1) {
        builder.append(",");
      }
    }
    builder.append(")}catch(error){}");
    webView.loadUrl(builder.toString());
  }

  /** This app's version name, or "" when the package manager cannot tell. */
  public static String getVersionName(Context context) {
    try {
      String versionName = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), 0).versionName;
      return versionName != null ? versionName : "";
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * Any lookup failure, such as the package not being found, is swallowed and reported as not
   * installed.
   */
  public static boolean isPackageInstalled(Context context, String packageName) {
    try {
      PackageInfo packageInfo = context.getPackageManager()
          .getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
      if (packageInfo != null) {
        return true;
      }
    } catch (Exception e) {
      // ignore.
    }
    return false;
  }

  /**
   * Strips the notification-related extras and the action from the intent so later reads of it no
   * longer see the notification that started it.
   */
  public static void clearNotificationExtras(Intent myIntent) {
    myIntent.removeExtra("entry-from");
    myIntent.removeExtra("com.lorvetro.app.EXTRA_HASH_ID");
    myIntent.removeExtra("com.lorvetro.app.EXTRA_TITLE");
    myIntent.removeExtra("com.lorvetro.app.EXTRA_TENANT");
    myIntent.removeExtra("com.lorvetro.app.EXTRA_NOTIFICATION_ID");
    myIntent.removeExtra("com.lorvetro.app.EXTRA_NOTIFICATION_SOURCE");
    myIntent.removeExtra("com.lorvetro.app.EXTRA_PUSH_ID");
    myIntent.removeExtra("com.lorvetro.app.EXTRA_NOTIFICATION_TYPE");
    myIntent.removeExtra("com.lorvetro.app.EXTRA_CARD_ID");
    myIntent.removeExtra("com.lorvetro.app.EXTRA_NOTIFICATION_SHARE");
    myIntent.removeExtra("com.lorvetro.app.EXTRA_NEWS_TEMP");
    myIntent.removeExtra("com.lorvetro.app.EXTRA_QUESTION_ID");
    myIntent.setAction(null);
  }

  /**
   * Parses updatedAt with a pattern that needs milliseconds and a numeric zone offset such as
   * +0000, and returns true when that instant is at or before timeInMillis; an unparsable string
   * is logged and gives false. A new formatter is made per call because SimpleDateFormat is not
   * safe to share across threads.
   */
  public static boolean isBeforeTime(String updatedAt, long timeInMillis) {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    Date date = null;
    try {
      date = dateFormat.parse(updatedAt);
    } catch (ParseException e) {
      LogUtils.logErrorWithThrowable("Utilities", e.getMessage(), e);
      return false;
    }
    long dateInMillis = date.getTime();
    return dateInMillis <= timeInMillis;
  }

  /**
   * True for null as well as empty, so callers can skip a separate null check.
   */
  public static boolean isCollectionEmpty(Collection collection) {
    return collection == null || collection.isEmpty();
  }

  /**
   * Same as isCollectionEmpty: a null or empty collection.
   */
  public static boolean isEmpty(Collection collection) {
    return isCollectionEmpty(collection);
  }

  public static boolean isMapEmpty(Map map) {
    return map == null || map.isEmpty();
  }

  /**
   * Text that Instant.parse rejects gives false instead of an exception, and so does an instant
   * that is not strictly later than now.
   */
  public static boolean isFutureDate(String dateTime) {
    try {
      final Instant instant = Instant.parse(dateTime);
      return instant.isAfter(Instant.now());
    } catch (DateTimeParseException e) {
      return false;
    }
  }

  /**
   * Serializes a non-empty list with the app's Gson instance as a JSON array of strings; a null or
   * empty list, or any failure while serializing, yields null rather than "[]".
   */
  public static String listToJson(List<String> tags) {
    try {
      if (!isCollectionEmpty(tags)) {
        return InShortsApp.getInstance().getGson().toJson(tags, new TypeToken<List<String>>() {
        }.getType());
      } else {
        return null;
      }
    } catch (Exception | IncompatibleClassChangeError e) {
      LogUtils.logErrorWithThrowable("Utilities", "caught exception in convertListToString", e);
      return null;
    }
  }

  /**
   * Always returns a new list, never null: blank and null entries from the parsed JSON are
   * dropped, and a parse failure or a null parse result leaves the list empty, the same result as
   * an empty array.
   */
  public static List<String> jsonToList(String listString) {
    ArrayList<String> tags = new ArrayList<>();
    try {
      List<String> gsonList =
          InShortsApp.getInstance().getGson().fromJson(listString,
              new TypeToken<List<String>>() {
              }.getType());
      if (!isCollectionEmpty(gsonList)) {
        for (String tag : gsonList) {
          if (!TextUtils.isEmpty(tag)) {
            tags.add(tag);
          }
        }
      }
    } catch (Exception | IncompatibleClassChangeError e) {
      LogUtils.logErrorWithThrowable("Utilities", "caught exception in convertStringToList", e);
    }
    return tags;
  }

  /**
   * Returns 0 for unparsable or null input, which is also the epoch itself, so callers cannot tell
   * a failure from a real epoch timestamp.
   */
  public static long parseIsoToEpochMillis(String isoDate) {
    try {
      return Instant.parse(isoDate).toEpochMilli();
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Any failure, including a missing permission or a missing telephony service, yields null.
   */
  public static String getDeviceId(Context context) {
    try {
      return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * From Android 12 the default vibrator comes from VibratorManager, before that from the older
   * vibrator service; with no vibrator the call returns silently. From Android 8 the one-shot
   * effect uses the default amplitude.
   */
  public static void vibrate(Context context, int durationMillis) {
    Vibrator vibrator = null;
    if (getSdkVersion() >= Build.VERSION_CODES.S) {
      VibratorManager vibratorManager =
          (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
      if (vibratorManager != null) {
        vibrator = vibratorManager.getDefaultVibrator();
      }
    } else {
      vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    if (vibrator == null) {
      return;
    }
    if (getSdkVersion() >= Build.VERSION_CODES.O) {
      vibrator.vibrate(VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE));
    } else {
      vibrator.vibrate(durationMillis);
    }
  }

  /**
   * Wraps the message in a new IllegalStateException so the logger receives a throwable whose
   * stack trace points at this call site.
   */
  public static void logFeedLoadError(String message) {
    LogUtils.logErrorWithThrowable("FeedLoadError", message, new IllegalStateException(message));
  }

  /**
   * Returns the secure Android id unless it is empty or one of three rejected values; the first
   * two are compared after lowercasing, the third exactly. Any exception is swallowed and also
   * gives null.
   */
  public static String getAndroidId(Context context) {
    try {
      String androidId =
          Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      if (!TextUtils.isEmpty(androidId)) {
        if (!"9774d56d682e549c".equals(androidId.toLowerCase(Locale.US)) &&
            !"unknown".equals(androidId.toLowerCase(Locale.US)) &&
            !("000000000000000".equals(androidId))) {
          return androidId;
        }
      }
    } catch (Exception e) {
      // ignore
    }
    return null;
  }

  /**
   * Builds a fixed single-entry map keyed "LOGIN_" plus the English language code, holding a login
   * card whose option list holds PHONE and three USP cards in list order; isReadDataSaverOn is
   * passed through unchanged.
   */
  public static Map getLoginOnboardingCards(Boolean isReadDataSaverOn) {
    CardData loginCardData =
        new CardData("", "Welcome Back!", "Please login to continue", null, null,
            ListUtils.asList("PHONE"),
            null, Collections.emptyList());

    List<UspCard> uspCards = Arrays.asList(
        new UspCard("SUMMARY", "Read Short News Summaries", null,
            "https://static.news-app.example/news-app/images/app_assets/usp_card_3.svg"),
        new UspCard("FACTS", "Know the Facts of Every News", null,
            "https://static.news-app.example/news-app/images/app_assets/usp_card_2.svg"),
        new UspCard("NOTIFICATION", "Get Trending News Alerts", null,
            "https://static.news-app.example/news-app/images/app_assets/usp_card_4.svg"));

    OnboardingCardData onboardingCardData = new OnboardingCardData(1, "LOGIN", loginCardData,
        isReadDataSaverOn, null, uspCards, Boolean.TRUE, null,
        null, null, null, null, null, null, null, null,
        null);

    Map<String, OnboardingCardData> map = new HashMap<>();
    map.put("LOGIN_" + Tenant.ENGLISH.getLanguageCode(), onboardingCardData);

    return map;
  }

  /**
   * Falls back to a fixed message if reading the release string throws.
   */
  public static String getOsVersion() {
    String version;
    try {
      version = Build.VERSION.RELEASE;
    } catch (Exception e) {
      version = "Unable to get version";
    }
    return version;
  }

  /**
   * Avoids repeating the brand when the model name already starts with it, checked
   * case-sensitively: then only the title-cased model is returned, otherwise the title-cased
   * manufacturer, a space and the raw model.
   */
  public static String getDeviceName() {
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    if (model.startsWith(manufacturer)) {
      return StringUtils.toTitleCase(model);
    } else {
      return StringUtils.toTitleCase(manufacturer) + " " + model;
    }
  }

  /**
   * Uses the system display metrics, not the app's, and keeps the fraction; e.g. 30 px at density
   * 2.0 gives 15.0.
   */
  public static float pxToDp(float px) {
    return px / Resources.getSystem().getDisplayMetrics().density;
  }

  /**
   * Converts with the application's display metrics and truncates toward zero, e.g. 10.7 dp at
   * density 2.0 gives 21.4 and returns 21.
   */
  public static int dpToPx(float dps) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps,
        InShortsApp.getInstance().getResources().getDisplayMetrics());
  }

  /**
   * Integer overload of dpToPx with the same truncation.
   */
  public static int dpIntToPx(int dps) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps,
        InShortsApp.getInstance().getResources().getDisplayMetrics());
  }

  /**
   * Clears the intent's action and data once it has been handled, so the same launch intent is not
   * handled again when the activity reads it later.
   */
  public static void consumeIntent(Intent intent) {
    intent.setAction(null);
    intent.setData(null);
  }

  /**
   * Builds a sign-in intent with Smart Lock off, the app logo, a theme chosen by the app's
   * dark-mode flag and the providers listed in Constants.
   */
  public static Intent getSignInIntent() {
    // make Builder
    AuthUI.SignInIntentBuilder builder = AuthUI.getInstance()
        .createSignInIntentBuilder()
        .setIsSmartLockEnabled(false)
        .setLogo(R.drawable.J1)
        .setTheme(InShortsApp.getInstance().isDarkMode() ? R.style.b : R.style.c)
        .setAvailableProviders(Constants.authProviders);

    // return the built intent
    return builder.build();
  }

  /**
   * Returns only the host for a parsable URL; text with no recognized protocol, such as a bare
   * host name, comes back unchanged.
   */
  public static String getHostFromUrl(String url) {
    try {
      url = new URL(url).getHost();
    } catch (Exception e) {
      // keep the input when it is not a valid URL
    }
    return url;
  }

  /**
   * Adds FLAG_IMMUTABLE on every version, unlike addMutableFlag.
   */
  public static int addImmutableFlag(int flags) {
    return flags | PendingIntent.FLAG_IMMUTABLE;
  }

  // adds PendingIntent.FLAG_MUTABLE on Android 12 and above
  public static int addMutableFlag(int flags) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? flags | PendingIntent.FLAG_MUTABLE : flags;
  }

  /**
   * Free space on the data partition in MB as a decimal string: free blocks times block size,
   * divided by 1024 * 1024, e.g. 256 free blocks of 4096 bytes give "1.0". The product is taken as
   * a long before the float conversion.
   */
  public static String getInternalAvailableSpace() {
    final StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
    final long blockSize = stat.getBlockSizeLong();
    final long availableBlocks = stat.getAvailableBlocksLong();
    return String.valueOf(availableBlocks * blockSize * 1.0f / (1024 * 1024.0));
  }

  /**
   * Total size of the data partition in MB, computed the same way from the block count.
   */
  public static String getInternalTotalSpace() {
    final StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
    final long blockSize = stat.getBlockSizeLong();
    final long totalBlocks = stat.getBlockCountLong();
    return String.valueOf(totalBlocks * blockSize * 1.0f / (1024 * 1024.0));
  }

  /**
   * Reports "0" when isExternalStorageAvailable is false, otherwise free MB of the primary
   * external storage directory; getExternalTotalSpace does the same with the total block count.
   */
  public static String getExternalAvailableSpace() {
    if (isExternalStorageAvailable()) {
      final File path = Environment.getExternalStorageDirectory();
      StatFs stat = new StatFs(path.getPath());
      long blockSize = stat.getBlockSizeLong();
      long availableBlocks = stat.getAvailableBlocksLong();
      return String.valueOf(availableBlocks * blockSize * 1.0f / (1024 * 1024.0));
    } else {
      return "0";
    }
  }

  public static String getExternalTotalSpace() {
    if (isExternalStorageAvailable()) {
      final File path = Environment.getExternalStorageDirectory();
      StatFs stat = new StatFs(path.getPath());
      long blockSize = stat.getBlockSizeLong();
      long totalBlocks = stat.getBlockCountLong();
      return String.valueOf(totalBlocks * blockSize * 1.0f / (1024 * 1024.0));
    } else {
      return "0";
    }
  }

  /**
   * True only when primary external storage is both mounted and removable, so built-in storage
   * that is not removable counts as unavailable.
   */
  public static boolean isExternalStorageAvailable() {
    String state = Environment.getExternalStorageState();
    return state.equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable();
  }

  /**
   * Available system memory in MB as reported by ActivityManager; getTotalMemory reads totalMem
   * the same way.
   */
  public static String getAvailableMemory() {
    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
    ActivityManager activityManager = (ActivityManager) InShortsApp.getInstance()
        .getSystemService(Context.ACTIVITY_SERVICE);
    activityManager.getMemoryInfo(mi);
    return String.valueOf(mi.availMem * 1.0f / (1024 * 1024.0));
  }

  public static String getTotalMemory() {
    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
    ActivityManager activityManager = (ActivityManager) InShortsApp.getInstance()
        .getSystemService(Context.ACTIVITY_SERVICE);
    activityManager.getMemoryInfo(mi);
    return String.valueOf(mi.totalMem * 1.0f / (1024 * 1024.0));
  }

  /**
   * Returns the bucket name on Android 9 and above; earlier versions, a missing service or an
   * unnamed bucket give an empty string.
   */
  public static String getAppStandbyBucket(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      UsageStatsManager usageStatsManager =
          (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
      if (usageStatsManager != null) {
        return getStandbyBucketName(usageStatsManager.getAppStandbyBucket());
      }
    }
    return "";
  }

  /**
   * Only four buckets have names; any other value maps to an empty string.
   */
  public static String getStandbyBucketName(int appStandbyBucket) {
    switch (appStandbyBucket) {
      case UsageStatsManager.STANDBY_BUCKET_ACTIVE:
        return "STANDBY_BUCKET_ACTIVE";
      case UsageStatsManager.STANDBY_BUCKET_FREQUENT:
        return "STANDBY_BUCKET_FREQUENT";
      case UsageStatsManager.STANDBY_BUCKET_RARE:
        return "STANDBY_BUCKET_RARE";
      case UsageStatsManager.STANDBY_BUCKET_WORKING_SET:
        return "STANDBY_BUCKET_WORKING_SET";
      default:
        return "";
    }
  }

  /**
   * Splits the query on & and groups values by key in first-seen order, keeping repeats:
   * "a=1&a=2&b" gives a -> [1, 2] and b -> [null]. A key is decoded only when = follows at least
   * one character, so a pair without = keeps its raw text as the key; a missing or empty value is
   * stored as null. A URL with no query returns an empty map.
   */
  public static Map<String, List<String>> parseQueryParams(URL url)
      throws UnsupportedEncodingException {
    final Map<String, List<String>> query_pairs = new LinkedHashMap<>();
    String query = url.getQuery();
    if (query == null) {
      return new HashMap<>();
    }
    final String[] pairs = query.split("&");
    for (String pair : pairs) {
      final int idx = pair.indexOf("=");
      final String key =
          idx > 0 ? URLDecoder.decode(pair.substring(0, idx), "UTF-8") : pair;
      if (!query_pairs.containsKey(key)) {
        query_pairs.put(key, new LinkedList<>());
      }
      final String value =
          idx > 0 && pair.length() > idx + 1 ? URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
              : null;
      query_pairs.get(key).add(value);
    }
    return query_pairs;
  }

  /**
   * For every tenant except English, looks for a resource of the same type whose name is the
   * original name plus "_" and the tenant's language code; if that lookup returns 0 or throws, the
   * original id is used.
   */
  public static int getResourceIdForTenant(Context context, Tenant tenant, int originalResId) {
    if (Tenant.ENGLISH != tenant) {
      try {
        int localizedId = getResourceIdByName(context,
            context.getResources().getResourceName(originalResId) + "_" + tenant.getLanguageCode());
        if (localizedId != 0) {
          // Use localized string
          return localizedId;
        }
      } catch (Exception e) {
        LogUtils.logErrorWithThrowable("Utilities", "exception in getResourceIdForTenant()", e);
      }
    }

    return originalResId;
  }

  /**
   * getIdentifier gets the full package:type/entry name, so no separate type or package is needed;
   * 0 means not found.
   */
  public static int getResourceIdByName(Context context, String resourceName) {
    try {
      return context.getResources().getIdentifier(resourceName, null, null);
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("Utilities", "exception in getResourceId()", e);
    }

    return 0;
  }

  /**
   * Resolves through the tenant lookup; only a zero id or a failing getString gives null.
   */
  public static String getTenantString(Context context, Tenant tenant, int originalResId) {
    int resId = getResourceIdForTenant(context, tenant, originalResId);
    if (resId != 0) {
      try {
        return context.getResources().getString(resId);
      } catch (Exception e) {
        LogUtils.logErrorWithThrowable("Utilities", "exception in getStringResourceForTenant()", e);
      }
    }
    return null;
  }

  /**
   * Same lookup as getTenantString, with values passed as format arguments to the resource string.
   */
  public static String getTenantFormattedString(Context context, Tenant tenant, int originalResId,
      Object... values) {
    int resId = getResourceIdForTenant(context, tenant, originalResId);
    if (resId != 0) {
      try {
        return context.getResources().getString(resId, values);
      } catch (Exception e) {
        LogUtils.logErrorWithThrowable("Utilities", "exception in getStringResourceForTenant()", e);
      }
    }
    return null;
  }

  public static int getSdkVersion() {
    return Build.VERSION.SDK_INT;
  }

  /**
   * Picks the hi or en path segment from the tenant matching the news source's language code; the
   * title is appended as is, without encoding. getNewsWebUrl makes the same choice for the plain
   * web address.
   */
  public static String getNewsAppLink(News news) {
    if (Tenant.HINDI == Tenant.fromLanguageCode(news.getSource())) {
      return "android-app://com.lorvetro.app/http/www.news-app.example/hi/news/" + news.getTitle();
    } else {
      return "android-app://com.lorvetro.app/http/www.news-app.example/en/news/" + news.getTitle();
    }
  }

  public static String getNewsWebUrl(News news) {
    if (Tenant.HINDI == Tenant.fromLanguageCode(news.getSource())) {
      return "http://www.news-app.example/hi/news/" + news.getTitle();
    } else {
      return "http://www.news-app.example/en/news/" + news.getTitle();
    }
  }

  /**
   * Null counts as size 0; getMapSize does the same for maps.
   */
  public static int getCollectionSize(Collection collection) {
    return (collection == null) ? 0 : collection.size();
  }

  /**
   * Treats http, https and about: schemes, checked case-insensitively, and any string without a
   * colon, such as a relative path, as web; any other scheme, e.g. tel:1, gives false.
   */
  public static boolean isWebUrl(String url) {
    String lowerCaseUrl = url.toLowerCase(Locale.US);
    if (lowerCaseUrl.startsWith("http://")
        || lowerCaseUrl.startsWith("https://")
        || lowerCaseUrl.startsWith("about:")
        || !lowerCaseUrl.contains(":")) {
      return true;
    }

    return false;
  }

  public static int getMapSize(Map map) {
    return (map == null) ? 0 : map.size();
  }

  /**
   * The view's layout params must be MarginLayoutParams; only the top margin changes, and
   * reassigning the params makes the change take effect. setBottomMargin and setLeftMargin follow
   * the same pattern.
   */
  public static void setTopMargin(View view, int value) {
    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view
        .getLayoutParams();
    marginParams.setMargins(marginParams.leftMargin, value, marginParams.rightMargin,
        marginParams.bottomMargin);
    view.setLayoutParams(marginParams);
  }

  public static void setBottomMargin(View view, int value) {
    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view
        .getLayoutParams();
    marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin,
        marginParams.rightMargin, value);
    view.setLayoutParams(marginParams);
  }

  public static void setLeftMargin(View view, int value) {
    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view
        .getLayoutParams();
    marginParams.setMargins(value, marginParams.topMargin, marginParams.rightMargin,
        marginParams.bottomMargin);
    view.setLayoutParams(marginParams);
  }

  /**
   * Passes the resolved id, not a string, so the text view loads it itself; tenants without a
   * localized resource show the original string.
   */
  public static void setTenantText(Context context, Tenant tenant, TextView textView,
      int originalResId) {
    textView.setText(getResourceIdForTenant(context, tenant, originalResId));
  }

  /**
   * Needs layout params already set on the view; reassigning them requests a relayout.
   * setViewHeight and setWidth follow the same pattern.
   */
  public static void setSize(View view, int width, int height) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = height;
    view.setLayoutParams(layoutParams);
  }

  public static void setViewHeight(View view, int height) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.height = height;
    view.setLayoutParams(layoutParams);
  }

  /**
   * Parses with the device's default locale but formats with Locale.US through formatDate; a parse
   * failure prints the stack trace and returns null.
   */
  public static String formatDateString(String inputStringDate, String inputFormat,
      String targetFormat) {
    DateFormat inputDateFormat = new SimpleDateFormat(inputFormat, Locale.getDefault());
    try {
      return formatDate(inputDateFormat.parse(inputStringDate), targetFormat);
    } catch (ParseException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Null or empty input and any parse failure give an empty string; the text must carry a zone or
   * offset for ZonedDateTime to parse it, and the output has the day, the full English month name
   * and the year.
   */
  public static String formatIsoDate(String date) {
    if (date == null || date.isEmpty()) {
      return "";
    }

    try {
      ZonedDateTime zonedDateTime = ZonedDateTime.parse(date);
      return zonedDateTime.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ENGLISH));
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("Utilities", "caught exception in formatIsoDate", e);
      return "";
    }
  }

  public static String formatDate(Date date, String outputFormat) {
    SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputFormat, Locale.US);
    return outputDateFormat.format(date);
  }

  /**
   * Converts each element to its string form, so numbers and nested objects become text; an
   * element that throws is logged and skipped.
   */
  private static ArrayList jsonArrayToList(JSONArray jsonArray) {
    ArrayList arrayList = new ArrayList<>();
    if (jsonArray != null) {
      int len = jsonArray.length();
      for (int i = 0; i < len; i++) {
        try {
          arrayList.add(jsonArray.get(i).toString());
        } catch (JSONException e) {
          LogUtils.logErrorWithThrowable("Utilities", "Exception in list from JSON array", e);
        }
      }
    }
    return arrayList;
  }

  /**
   * Null or empty text, or text that is not a JSON object, gives an empty Bundle; a parse failure
   * is logged at debug level only.
   */
  public static Bundle jsonToBundle(String json) {
    try {
      if (!TextUtils.isEmpty(json)) {
        return jsonObjectToBundle(new JSONObject(json));
      }
    } catch (JSONException e) {
      LogUtils.logDebug("Utilities", "Json to Bundle error: " + e + " " + json);
    }
    return new Bundle();
  }

  /**
   * Copies each key into the Bundle by the value's runtime class name: nested objects become
   * nested Bundles, arrays become string lists, and the listed boxed types keep their type. Any
   * other value class, such as JSONObject.NULL, is skipped without error.
   */
  public static Bundle jsonObjectToBundle(JSONObject jsonObject) throws JSONException {
    final Bundle bundle = new Bundle();
    Iterator iter = jsonObject.keys();
    while (iter.hasNext()) {
      String key = (String) iter.next();
      final Object value = jsonObject.get(key);

      switch (value.getClass().getName()) {
        case "org.json.JSONObject":
          // The nested object is turned back into text and parsed again through jsonToBundle, so
          // an error inside it yields an empty nested Bundle instead of failing the whole
          // conversion.
          bundle.putBundle(key, jsonToBundle(jsonObject.getString(key)));
          break;
        case "java.lang.Double":
          bundle.putDouble(key, (Double) value);
          break;
        case "java.lang.String":
          bundle.putString(key, (String) value);
          break;
        case "java.lang.Long":
          bundle.putLong(key, (Long) value);
          break;
        case "java.lang.Boolean":
          bundle.putBoolean(key, (Boolean) value);
          break;
        case "java.lang.Integer":
          bundle.putInt(key, (Integer) value);
          break;
        case "org.json.JSONArray":
          bundle.putStringArrayList(key, jsonArrayToList((JSONArray) value));
          break;
        default:
          // not supported yet;
      }
    }
    return bundle;
  }

  public static void setPaddingAll(View view, int value) {
    view.setPadding(value, value, value, value);
  }

  /**
   * Returns second, which may itself be null, only when first is null.
   */
  public static <T> T firstNonNull(T first, T second) {
    return (first == null ? second : first);
  }

  /**
   * True when both are null or the same reference, otherwise decided by x.equals(y); a null x with
   * a non-null y gives false.
   */
  public static boolean areEqual(Object x, Object y) {
    return x == y || (x != null && x.equals(y));
  }

  /**
   * Random UUID in its standard 36-character text form.
   */
  public static String generateUuid() {
    return java.util.UUID.randomUUID().toString();
  }

  /**
   * Activity is itself a ContextWrapper, so the loop checks for it before unwrapping; a chain that
   * ends in a context that is neither gives null.
   */
  public static Activity getActivity(Context context) {
    // unwrap context wrappers until an activity is found
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }

  /**
   * Puts the separator only between elements: ["a", "b", "c"] with "," gives "a,b,c"; a null or
   * empty list gives "" and a null element is appended as the text null.
   */
  public static String joinList(String separator, List<String> strings) {
    if (strings == null || (strings.size() <= 0)) {
      return "";
    }

    StringBuilder stringBuilder = new StringBuilder();
    for (int i = 0; i < strings.size(); i++) {
      stringBuilder.append(strings.get(i));
      if (i != strings.size() - 1) {
        stringBuilder.append(separator);
      }
    }
    return stringBuilder.toString();
  }

  public static void setWidth(View view, int width) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.width = width;
    view.setLayoutParams(layoutParams);
  }

  /**
   * Sorts newsList in place with the News comparator built from the hash id list and the list
   * size; nothing happens when either list is null or empty.
   */
  public static void sortByHashId(List<News> newsList, List<String> hashIdsList) {
    if (!isCollectionEmpty(newsList) && !isCollectionEmpty(hashIdsList)) {
      Collections.sort(newsList, new News.HashIdComparator(hashIdsList, newsList.size()));
    }
  }

  /**
   * Returns subList views of the input, not copies, so later structural changes to list affect
   * them; e.g. 5 items in chunks of 2 give ranges [0,2), [2,4) and [4,5). chunkSize must be
   * positive for the loop to advance.
   */
  public static <T> List<List<T>> partitionList(List<T> list, final int chunkSize) {
    List<List<T>> partitionList = new ArrayList<>();
    for (int i = 0; i < list.size(); i += chunkSize) {
      partitionList.add(list.subList(i, i + Math.min(list.size() - i, chunkSize)));
    }
    return partitionList;
  }

  /**
   * Scales by densityDpi over the 160 dpi baseline and truncates: 10 at 320 dpi gives 20.
   */
  public static int scaleDpForDensity(float value, Context context) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    float scale = displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
    return (int) (value * scale);
  }

  /**
   * Like dpToPx but with caller-supplied metrics, also truncated toward zero.
   */
  public static int dpToPxWithMetrics(float value, DisplayMetrics displayMetrics) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics);
  }

  /**
   * Null counts as dead and an activity as alive until it is finishing or destroyed; any other
   * non-null context is treated as alive.
   */
  public static boolean isContextAlive(Context context) {
    if (context == null) {
      return false;
    }

    if (context instanceof Activity) {
      final Activity activity = (Activity) context;
      return !activity.isDestroyed() && !activity.isFinishing();
    }

    return true;
  }

  /**
   * Sets the size in raw pixels, so the user's font scale is not applied.
   */
  public static void setTextSizePx(TextView textView, float px) {
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
  }

  /**
   * Adds three values per storage volume, in MB and in order: app, cache, data. A volume whose
   * id is no UUID (a memory card's short serial) or whose query throws adds nothing, so the list
   * length is always a multiple of 3. A volume with no UUID is queried as the default volume.
   */
  public static List getAppStorageSizes() {
    List sizes = new ArrayList<>();
    StorageStatsManager storageStatsManager =
        (StorageStatsManager) InShortsApp.getInstance().getSystemService(Context.STORAGE_STATS_SERVICE);
    StorageManager storageManager = (StorageManager) InShortsApp.getInstance().getSystemService(Context.STORAGE_SERVICE);
    if (storageManager != null && storageStatsManager != null) {
      for (StorageVolume volume : storageManager.getStorageVolumes()) {
        UserHandle userHandle = android.os.Process.myUserHandle();
        String uuidStr = volume.getUuid();
        try {
          UUID uuid = (uuidStr == null) ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
          StorageStats storageStats =
              storageStatsManager.queryStatsForPackage(uuid, "com.lorvetro.app",
                  userHandle);
          // Dividing by 1024 * 1024 turns bytes into MB; each value is stored as a Double in the
          // untyped list.
          final float divisor = 1024 * 1024;
          double appBytes = 1.0f * storageStats.getAppBytes() / divisor;
          double cacheBytes = 1.0f * storageStats.getCacheBytes() / divisor;
          double dataBytes = 1.0f * storageStats.getDataBytes() / divisor;
          sizes.add(appBytes);
          sizes.add(cacheBytes);
          sizes.add(dataBytes);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    return sizes;
  }

  /**
   * Starts at the thousands suffix.
   */
  public static String formatCount(double count) {
    return formatCountWithSuffix(count, 0);
  }

  /**
   * Divides by 1000 in two steps, then shows one decimal unless the tenths digit is zero or the
   * scaled value exceeds 9.99, recursing with the next suffix while it is still 1000 or more.
   * Worked: 1500 scales to 1.5 and gives "1.5k"; 2000 gives "2k"; 12345 scales to 12.345 and gives
   * "12k"; 1,500,000 reaches 1500, recurses and gives "1.5m". Below 1000 the count is truncated to
   * an int, and the decimal separator follows the default locale.
   */
  public static String formatCountWithSuffix(double count, int suffixIdx) {
    if (count < 1_000) {
      return "" + (int) count;
    }

    double scaledDown = count / 100;
    scaledDown = scaledDown / 10;
    boolean round = ((scaledDown * 10) % 10) == 0;
    if (scaledDown < 1_000) {
      return (round || (scaledDown > 9.99) ? (int) (scaledDown * 10) / 10 : "" + String
          .format(Locale.getDefault(), "%.01f", scaledDown)) + "" + suffixes[suffixIdx];
    }
    return formatCountWithSuffix(scaledDown, suffixIdx + 1);
  }

  /**
   * Clips the view (background and content) to a rectangle with the given corner radius in px.
   */
  public static void setCornerRadius(View view, float radius) {
    view.setOutlineProvider(new android.view.ViewOutlineProvider() {
      @Override
      public void getOutline(View v, android.graphics.Outline outline) {
        // The outline is computed from the view's current size each time the system asks, so the
        // rounded clip follows later resizes.
        outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
      }
    });
    view.setClipToOutline(true);
  }
}
