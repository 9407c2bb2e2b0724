/*
 * Downloads the HTML page of each cacheable custom card into a local cache directory, then prunes
 * that directory. startCaching packs a card list into a Bundle and starts the service; onCreate
 * injects dataManager and preferenceManager and resolves cacheDir. onHandleIntent runs on the
 * IntentService worker thread and hands the intent to cacheCustomCards, which calls
 * downloadCardHtml for each card and finally removeInvalidFiles. Each download that succeeds
 * records its file path both in the database and on the card object. Each method other than the
 * constructors first asks HanselCrashReporter for a patch; when one exists, it is applied with the
 * target and arguments instead of the method's own body.
 */
package com.lorvetro.app.syncing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.ServiceUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Map;

import nis_main_db.CustomCard;

/**
 * This Service caches custom cards locally on device
 */

@HanselInclude
public class CustomCardCacheToDiskService extends IntentService {

    /**
     * Package-private so the members injector in this package can assign it; it is null until
     * onCreate has run the injection.
     */
    DataManager dataManager;

    /**
     * Supplies the user type, language, device id, region and auth token that are sent as request
     * headers.
     */
    PreferenceManager preferenceManager;

    /**
     * Directory the HTML files are written to, resolved in onCreate. File paths are built by
     * appending the file name straight onto this string.
     */
    private String cacheDir;

    public CustomCardCacheToDiskService(String name) {
        super(name);
    }

    /**
     * No-argument constructor that Android needs to create the service; it names the worker thread
     * CustomCardCacheToDisk.
     */
    public CustomCardCacheToDiskService() {
        super("CustomCardCacheToDisk");
    }

    @Override
    public void onCreate() {

        Patch patch = HanselCrashReporter.getPatch(CustomCardCacheToDiskService.class, "onCreate", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        } else {
            super.onCreate();

            // Injection has to happen before any intent is handled, because downloadCardHtml and
            // removeInvalidFiles read both injected fields.
            InShortsApp.getInstance().getComponent().inject(this);
            cacheDir = Utilities.getCustomCardCacheDir(this);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        Patch patch = HanselCrashReporter.getPatch(CustomCardCacheToDiskService.class, "onBind", Intent.class);
        if (patch != null) {
            return (IBinder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
        } else {

            // The service is only started, never bound, so binding yields no interface.
            return null;
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Patch patch = HanselCrashReporter.getPatch(CustomCardCacheToDiskService.class, "onHandleIntent", Intent.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
        } else {

            // Runs on the IntentService worker thread, one intent at a time, so the blocking
            // network and file I/O below stays off the main thread.
            cacheCustomCards(intent);
        }
    }

    private void cacheCustomCards(Intent intent) {

        Patch patch = HanselCrashReporter.getPatch(CustomCardCacheToDiskService.class, "a", Intent.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
        } else {

            try {

                // Without a cache directory nothing is downloaded, and this early return also
                // skips removeInvalidFiles.
                if (TextUtils.isEmpty(cacheDir)) {
                    return;
                }

                // A null intent or one without the list extra downloads nothing but still reaches
                // the pruning step.
                if (intent != null && intent.getExtras() != null && intent.hasExtra("CUSTOM_CARD_CACHE_LIST")) {

                    // This is an unchecked cast. A value under this key that is not an ArrayList
                    // throws ClassCastException, which the catch below logs.
                    ArrayList<CustomCard> cacheList = (ArrayList<CustomCard>) intent.getExtras()
                            .getSerializable("CUSTOM_CARD_CACHE_LIST");

                    if (!Utilities.isCollectionEmpty(cacheList)) {

                        for (CustomCard card : cacheList) {
                            // Null entries and cards that are not cacheable are skipped. The rest
                            // are downloaded one after another in list order.
                            if (card != null && card.isCacheable()) {
                                downloadCardHtml(card);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failure here stops the remaining downloads, but pruning below still runs.
                LogUtils.logError("CustomCardCacheToDisk", "caught exception in cacheFallbackUrl", e);
            }

            // Runs after the downloads, so files fetched in this pass are checked as well.
            removeInvalidFiles();
        }
    }

    private void downloadCardHtml(CustomCard card) {

            Patch patch = HanselCrashReporter.getPatch(CustomCardCacheToDiskService.class, "a", CustomCard.class);
            if (patch != null) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{card})
                        .toPatchJoinPoint());
            } else {

                // A card with no web URL is skipped without touching the cache.
                String webUrl = card.getWebUrl();
                if (TextUtils.isEmpty(webUrl)) {
                    return;
                }

                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(webUrl).openConnection();

                    String type = preferenceManager.getUserType();
                    String lang = preferenceManager.getLanguage();

                    // Headers are built from stored preferences. If getRegion() returns null, this
                    // line throws and the download is logged as failed.
                    Map<String, String> headers = Utilities.getRequestHeaders(type, preferenceManager.getDeviceId(),
                            preferenceManager.getRegion().string(), preferenceManager.getAuthToken(), lang);

                    if (!Utilities.isMapEmpty(headers)) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            connection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }

                    connection.connect();

                    // Only an HTTP 200 response is stored. Any other status leaves no file, no
                    // database entry and no path on the card.
                    if (connection.getResponseCode() == 200) {

                        // The file is named after the card id, so id 42 becomes 42.html, and a
                        // later download of the same card overwrites it.
                        String fileName = card.getCardId() + ".html";

                        InputStream input = new BufferedInputStream(connection.getInputStream());

                        // The file lands inside the directory only if cacheDir ends with a
                        // separator; for example, cards/ plus 42.html gives cards/42.html.
                        String filePath = cacheDir + fileName;
                        OutputStream output = null;
                        try {
                            output = new BufferedOutputStream(new FileOutputStream(filePath));

                            // Copies in 50-byte chunks. read returns -1 at the end of the stream,
                            // and each write covers only the count bytes actually read.
                            byte data[] = new byte[50];
                            int count;

                            while ((count = input.read(data)) != -1) {
                                output.write(data, 0, count);
                            }

                            output.flush();
                        } finally {
                            // The nested finally closes the input stream even when closing the
                            // output throws.
                            try {
                                if (output != null) {
                                    output.close();
                                }
                            } finally {
                                input.close();
                            }
                        }

                        // The database path is recorded only after the copy finished and both
                        // streams closed. A copy that throws leaves the database unchanged.
                        dataManager.getDbManager().customCardHelper.updateCachedFilePath(card.getCardId(), filePath);

                        // Keeps the card object in step with the database row.
                        card.setCachedFilePath(filePath);
                    }
                } catch (SocketException | UnknownHostException e) {
                    // Network errors are ignored
                } catch (Exception e) {
                    // Other failures, such as file errors, are logged, and the loop in
                    // cacheCustomCards moves on to the next card.
                    LogUtils.logError("CustomCardCacheToDisk", "exception in downloadHtmlToDisk()", e);
                } finally {
                    if (connection != null) {
                        // The connection is released whether the download succeeded, was skipped
                        // by its status or failed.
                        connection.disconnect();
                    }
                }
            }
        }

    private void removeInvalidFiles() {

        Patch patch = HanselCrashReporter.getPatch(CustomCardCacheToDiskService.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        } else {

            try {
                File directory = new File(cacheDir);
                File[] files = directory.listFiles();

                // listFiles returns null when the path is not a directory or cannot be read; in
                // that case nothing is deleted.
                if (files != null) {

                    for (File file : files) {
                        String filePath = file.getAbsolutePath();

                        // Files that dataManager does not report as read are deleted right away.
                        if (!dataManager.isCustomCardRead(filePath)) {
                            // The result of delete is ignored, so a file that cannot be removed is
                            // checked again on a later run.
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception stops the scan and leaves the remaining files in place.
                LogUtils.logError("CustomCardCacheToDisk", "exception in removeInvalidCustomCardFiles", e);
            }
        }
    }

    @Override
    public void onDestroy() {

        Patch patch = HanselCrashReporter.getPatch(CustomCardCacheToDiskService.class, "onDestroy", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        } else {

            super.onDestroy();
        }
    }

    /**
     * Entry point for callers. The list goes under CUSTOM_CARD_CACHE_LIST, the same key
     * cacheCustomCards reads, so the two must stay in step.
     */
    public static void startCaching(Context context, ArrayList<CustomCard> cacheList) {

        Patch patch = HanselCrashReporter.getPatch(CustomCardCacheToDiskService.class, "a", Context.class, ArrayList.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(CustomCardCacheToDiskService.class)
                    .setArguments(new Object[]{context, cacheList})
                    .toPatchJoinPoint());
        } else {

            try {
                Bundle bundle = new Bundle();
                // Stored as a Serializable, which is how cacheCustomCards reads it back.
                bundle.putSerializable("CUSTOM_CARD_CACHE_LIST", cacheList);

                ServiceUtils.startServiceWithExtras(context, bundle, CustomCardCacheToDiskService.class);
            } catch (Exception e) {
                // A failure to start is only logged, and the cards are then not cached.
                LogUtils.logError("CustomCardCacheToDisk", "caught exception in startService", e);
            }
        }
    }
}
