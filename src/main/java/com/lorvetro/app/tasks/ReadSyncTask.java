/*
 * Uploads pending read records to the news service. a() fetches up to 200 pending reads, or 1000
 * when fetchAll is set, splits them with Utilities.partition at size 200 and posts each batch
 * through a(List). a(List) uses the static a(List, List, List) to split a batch into news ids and
 * custom card ids, and marks the batch synced only when the post succeeds. b() runs a registered
 * Hansel patch if there is one and otherwise calls a().
 */
package com.lorvetro.app.tasks;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.network.models.news.ReadNewsRequest;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import nis_main_db.Read;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Uploads locally stored reads to the server in batches.
 */
@HanselInclude
public class ReadSyncTask extends Task {

    /**
     * Raises the fetch limit from 200 to 1000. The one-argument constructor leaves it false.
     */
    private boolean fetchAll = false;

    public ReadSyncTask(InShortsApp app, boolean fetchAll) {
        super(app);
        this.fetchAll = fetchAll;
    }

    public ReadSyncTask(InShortsApp app) {
        this(app, false);
    }

    @Override
    public Object b() {
        Patch patch = HanselCrashReporter.getPatch(ReadSyncTask.class, "b", null);
        return patch != null
                ? (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint()) : a();
    }

    /**
     * Returns null on every unpatched path. Exceptions from the local query or the batch loop are
     * logged and swallowed.
     */
    public Void a() {
        // A registered Hansel patch replaces the body of this method
        Patch patch = HanselCrashReporter.getPatch(ReadSyncTask.class, "a", null);
        Void result;
        if (patch != null) {
            result = (Void) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            try {

                if (!Connectivity.isConnected(app)) {
                    return null;
                }
                int limit = 200;
                if (fetchAll) {
                    // With fetchAll, up to 1000 pending reads are taken at once, and the loop
                    // below sends them as several batches instead of one request.
                    limit = 1_000;
                }
                List<Read> reads = localStore.readStore.getPending(limit);

                if (Utilities.isEmpty(reads)) {
                    return null;
                }

                // Cancellation is checked here and again before each batch, so a cancel stops the
                // next upload but not one already being posted.
                if (this.isCancelled()) {
                    return null;
                }

                List<List<Read>> partitionedReads = Utilities.partition(reads, 200);
                for (List<Read> partReads : partitionedReads) {
                    // An empty batch ends the whole run rather than being skipped.
                    if (Utilities.isEmpty(partReads)) {
                        return null;
                    }

                    if (this.isCancelled()) {
                        return null;
                    }
                    // Batches are posted one after another. A failed batch returns quietly, so
                    // later batches are still posted while the failed reads are never passed to
                    // markReadsSynced.
                    a(partReads);
                }
            } catch (Exception e) {
                LogUtils.logError("ReadSyncTask", "exception in run", e);
            }
            result = null;
        }
        return result;
    }

    private void a(List<Read> reads) {
        Patch patch = HanselCrashReporter.getPatch(ReadSyncTask.class, "a", List.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{reads})
                    .toPatchJoinPoint());
            return;
        }
        List<String> newsIds = new ArrayList<>();
        List<String> customCardIds = new ArrayList<>();
        a(reads, newsIds, customCardIds);

        Response<ResponseBody> responseBody = null;
        try {
            Tenant tenant = preferences.getTenant();
            Region region = preferences.getRegion();
            ReadNewsRequest body = new ReadNewsRequest(newsIds, customCardIds);

            // Any exception, such as a null region or tenant, is ignored and leaves responseBody
            // null, so the method returns without marking anything.
            responseBody = apiManager.getNewsService().postReadNews(region.string(), tenant.string(), body).execute();
        } catch (Exception ignored) {
        }

        if (responseBody == null || !responseBody.isSuccessful()) {
            return;
        }

        // The whole batch is marked, including reads whose content type matched neither list and
        // so were never sent.
        dataRepository.markReadsSynced(reads);
    }

    /**
     * Appends each read's content id to the caller's lists by type: NEWS goes to newsIds and
     * CUSTOM_CARD to customCardIds. Reads with any other or a null type are dropped, and
     * duplicates are kept. Calling equals on the literal avoids a null check.
     */
    public static void a(List<Read> reads, List<String> newsIds, List<String> customCardIds) {
        Patch patch = HanselCrashReporter.getPatch(ReadSyncTask.class, "a", List.class, List.class, List.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ReadSyncTask.class)
                    .setArguments(new Object[]{reads, newsIds, customCardIds}).toPatchJoinPoint());
            return;
        }
        for (Read read : reads) {

            if ("NEWS".equals(read.getContentType())) {
                newsIds.add(read.getContentId());
            } else if ("CUSTOM_CARD".equals(read.getContentType())) {
                customCardIds.add(read.getContentId());
            }
        }
    }
}
