/*
 * Background worker that reports custom cards to the server as acknowledged and records each
 * success locally. When started, onCreate fills dataManager and preferenceManager through the app
 * component. The IntentService worker thread then calls onHandleIntent, which brackets the work
 * between dataManager.beginCustomCardAck and endCustomCardAck. Between those calls it loads the
 * pending cards, sends one synchronous ack request per card, and saves each card with its acked
 * flag set when the server answers with a success status. Each method first checks
 * HanselCrashReporter for a patch under this class and a key, and runs that patch instead of its
 * body when one is found.
 */
package com.lorvetro.app.syncing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.utils.ServiceUtils;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import nis_main_db.CustomCard;

import okhttp3.ResponseBody;

import retrofit2.Response;

@HanselInclude
public class CustomCardAckService extends IntentService {

    /**
     * Set by the members injector during onCreate and null before that; both ack steps read it.
     */
    DataManager dataManager;

    PreferenceManager preferenceManager;

    /**
     * The name is handed to IntentService, which uses it to name its worker thread.
     */
    public CustomCardAckService(String name) {
        super(name);
    }

    public CustomCardAckService() {
        super("CustomCardAckService");
    }

    @Override
    public void onCreate() {
        Patch patch = HanselCrashReporter.getPatch(CustomCardAckService.class, "onCreate", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
            return;
        }
        super.onCreate();
        // Injection must come after super.onCreate and before onHandleIntent, because both ack
        // steps dereference dataManager.
        InShortsApp.getInstance().getAppComponent().injectAckService(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Patch patch = HanselCrashReporter.getPatch(CustomCardAckService.class, "onBind", Intent.class);
        if (patch != null) {
            return (IBinder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{intent}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
        }
        // A null binder means there is no binding interface; work arrives only as started intents
        // handled in onHandleIntent.
        return null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Patch patch = HanselCrashReporter.getPatch(CustomCardAckService.class, "onHandleIntent", Intent.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{intent}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
            return;
        }
        // The begin call has to come before the ack loop, and ackCustomCards finishes with the
        // matching endCustomCardAck.
        prepareAck();
        ackCustomCards();
    }

    private void prepareAck() {
        Patch patch = HanselCrashReporter.getPatch(CustomCardAckService.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
            return;
        }
        dataManager.beginCustomCardAck();
    }

    private void ackCustomCards() {
        Patch patch = HanselCrashReporter.getPatch(CustomCardAckService.class, "b", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
            return;
        }
        try {
            List<CustomCard> customCards = dataManager.getCustomCardsToAck();
            // A null or empty list skips the loop but still falls through to endCustomCardAck
            // below.
            if (customCards != null && customCards.size() > 0) {
                for (CustomCard customCard : customCards) {
                    // Region and tenant are rebuilt from the names stored on each card, so every
                    // ack goes out for the card's own tenant and region rather than the current
                    // selection.
                    Region region = Region.fromString(customCard.getRegionName());
                    Tenant tenant = Tenant.fromString(customCard.getTenantName());
                    // execute runs the Retrofit call on this worker thread and blocks until the
                    // server answers or the call throws.
                    Response<ResponseBody> response = dataManager.ackCustomCard(customCard.getId(), tenant, region).execute();
                    // Only a successful status marks the card acked and saves it; a failed status
                    // leaves the card unmarked, and the loop moves on to the next one.
                    if (response != null && response.isSuccessful()) {
                        customCard.setAcked(true);
                        dataManager.updateCustomCard(customCard);
                    }
                }
            }
        } catch (Exception ignored) {
            //Do nothing
        }
        // This runs after the try block whether the loop finished or an exception stopped it
        // partway. Cards saved before the exception stay acked, and the begin/end pair is still
        // closed.
        dataManager.endCustomCardAck();
    }

    @Override
    public void onDestroy() {
        Patch patch = HanselCrashReporter.getPatch(CustomCardAckService.class, "onDestroy", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
            return;
        }
        super.onDestroy();
    }

    /**
     * Entry point for callers: it passes the context and this class to ServiceUtils.startService.
     */
    public static void start(final Context context) {
        Patch patch = HanselCrashReporter.getPatch(CustomCardAckService.class, "a", Context.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{context}).setTarget(CustomCardAckService.class).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
            return;
        }
        ServiceUtils.startService(context, CustomCardAckService.class);
    }
}
