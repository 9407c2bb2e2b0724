/*
 * Registers this device for push messages with the app's server on the IntentService worker
 * thread. onHandleIntent gets the instance ID and token from Google Play services and picks a
 * device id. It then calls registerWithServer, which contacts the server only when the token has
 * changed or the registration TTL has passed. handleRegisterResponse then either deletes the
 * instance ID and restarts the service with a retry count (hard refresh), or updates topic
 * subscriptions and saves the token and time in PreferenceManager. Each method first hands control
 * to a HanselCrashReporter patch when one exists.
 */
package com.lorvetro.app.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.network.models.parse.RegisterGcmResponse;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.ServiceUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

@HanselInclude
public class GcmRegistrationService extends IntentService {
    /**
     * Intent extra holding how many hard-refresh retries have already run; when it is absent the
     * count is 0.
     */
    private static final String EXTRA_RETRY_COUNT = "com.lorvetro.app.RETRY_COUNT";

    /**
     * Set by the app component in onCreate; null until then.
     */
    @Inject DataManager dataManager;
    @Inject PreferenceManager preferenceManager;
    @Inject AnalyticsManager analyticsManager;

    public GcmRegistrationService() {
        super("GcmRegistration");
    }

    /**
     * Starts this service to register the GCM token with the server.
     */
    public static void startRegistration( Context context) {
        // A hot patch delivered for this method, if any, runs instead of its body.
        Patch patch = HanselCrashReporter.getPatch(GcmRegistrationService.class, "a", Context.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GcmRegistrationService.class)
                    .setArguments(new Object[]{context}).toPatchJoinPoint());
            return;
        }
        ServiceUtils.startServiceAsync(context.getApplicationContext(), GcmRegistrationService.class);
    }

    /**
     * Starts the service again with the retry count in its extras. handleRegisterResponse calls it
     * with 1 after a hard refresh, and onHandleIntent reads the count back.
     */
    public static void scheduleRetry(Context context, int retryCount) {
        Patch patch = HanselCrashReporter.getPatch(GcmRegistrationService.class, "a", Context.class, int.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GcmRegistrationService.class)
                    .setArguments(new Object[]{context, retryCount}).toPatchJoinPoint());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_RETRY_COUNT, retryCount);
        ServiceUtils.startServiceWithExtras(context.getApplicationContext(),bundle, GcmRegistrationService.class);
    }

    @Override
    public void onCreate() {
        Patch patch = HanselCrashReporter.getPatch(GcmRegistrationService.class, "onCreate", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onCreate();
        // Injection must finish before onHandleIntent, which reads all three injected fields.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }
    /**
     * IntentService runs this on its own worker thread, one intent at a time, so the blocking Play
     * services and network calls below are allowed here.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Patch patch = HanselCrashReporter.getPatch(GcmRegistrationService.class, "onHandleIntent", Intent.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
            return;
        }
        String instanceId = null;
        String gcmToken = null;
        String deviceId = null;
        // Any failure from Play services leaves instanceId and gcmToken null, and registration
        // still goes on using the fallbacks below.
        try{
            InstanceID instance = InstanceID.getInstance(this);
            instanceId = instance.getId();
            gcmToken = instance.getToken(getString(R.string.gcm_defaultSenderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
        } catch (Exception ignore) {

        }

        try {
            deviceId = instanceId;
            // The device id falls back in order: instance ID, then the id saved in preferences,
            // then Utilities.getDeviceId().
            if(TextUtils.isEmpty(deviceId)) {
                deviceId = preferenceManager.getDeviceId();
                if(TextUtils.isEmpty(deviceId)) {
                    deviceId = Utilities.getDeviceId();
                }
            }
            int retryCount = 0;
            // A null intent is treated as a first attempt, with retry count 0.
            if(intent != null) {
                retryCount = intent.getIntExtra(EXTRA_RETRY_COUNT, 0);
            }
            // An empty token is sent as the literal string "null", so registerWithServer's
            // non-empty check passes. handleRegisterResponse recognizes that string and never
            // hard-refreshes it.
            registerWithServer(TextUtils.isEmpty(gcmToken)?"null":gcmToken, deviceId ,retryCount);

            // Marks success whenever registerWithServer returns without throwing, including when
            // it skipped the call or the response was unsuccessful; only an exception records
            // false.
            preferenceManager.setGcmRegistered(true);
        } catch (Exception ignore){
            preferenceManager.setGcmRegistered(false);
        }
    }

    private void registerWithServer(String regId, String deviceId, int retryCount) {
        Patch patch = HanselCrashReporter.getPatch(GcmRegistrationService.class, "a", String.class, String.class,
                int.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{regId, deviceId, retryCount}).toPatchJoinPoint());
            return;
        }
        // Server token saved by an earlier registration; when present, an update call is made
        // instead of a new registration.
        String GcmTokenLocal = preferenceManager.getServerToken();
        long lastRegistrationTime = System.currentTimeMillis() - preferenceManager.getLastGcmRegistrationTime();
        // The TTL is in hours: 24 hours gives 24 * 3,600,000 = 86,400,000 ms, so a registration
        // made 25 hours ago counts as expired. The 60L keeps the product in long arithmetic.
        boolean ttlExpired = lastRegistrationTime > preferenceManager.getGcmRegistrationTtlHours() * 60L * 60 * 1000;

        // Skips the network entirely when the token matches the one saved after the last accepted
        // registration and the TTL has not run out.
        if (!TextUtils.isEmpty(regId) && (!regId.equals(preferenceManager.getGcmRegId()) || ttlExpired)) { // check if there are any updations in GcmToken and the lastRegistrationTime(ttl)
            Response<RegisterGcmResponse> response;
            boolean hasToken = false;
            if (!TextUtils.isEmpty(GcmTokenLocal)) {
                hasToken = true;
                response = dataManager.updateGcmRegistration(GcmTokenLocal, regId, deviceId);// register with server
            } else {
                response = dataManager.registerGcm(regId, deviceId);
            }
            handleRegisterResponse(regId, response, hasToken, retryCount);
        }
    }

    private void handleRegisterResponse(String regId, Response<RegisterGcmResponse> response, boolean hasToken, int retryCount) {
        Patch patch = HanselCrashReporter.getPatch(GcmRegistrationService.class, "a", String.class, Response.class,
                boolean.class, int.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{regId, response, hasToken, retryCount}).toPatchJoinPoint());
            return;
        }
        // A failed or missing response changes no preferences, so the next run sees the same token
        // mismatch or expired TTL and calls the server again.
        if (response == null || !response.isSuccessful()) {
            return;
        }
        RegisterGcmResponse body = response.body();
        if (body != null) {

            // The object id is kept only for a fresh registration; an update made with an existing
            // server token leaves it unchanged.
            if(!hasToken && !TextUtils.isEmpty(body.getObjectId())) {
                preferenceManager.setObjectId(body.getObjectId());
            }

            boolean hardRefresh = Utilities.valueOrDefault(body.getRefreshToken(), false);

            // A hard refresh happens at most once per chain, because the retry runs with count 1
            // and fails retryCount < 1. For example, a first run with count 0 and refresh true
            // deletes the ID and restarts with 1; that run takes the normal path even if refresh
            // is still true.
            if(!"null".equals(regId) &&  hardRefresh && retryCount < 1) {
                //Delete this app Instance Id from Google servers and schedule a retry.
                deleteInstanceId();
                // The retry starts even when deleteInstanceId failed and only logged the error.
                scheduleRetry(this.getApplicationContext(), retryCount + 1);
                return;
            }

            updateTopicSubscriptions(body, regId);

            // Saving the reg id and time is what makes registerWithServer skip later calls until
            // the token changes or the TTL expires. A new registration without an object id saves
            // nothing, so the next run tries again.
            if(hasToken || !TextUtils.isEmpty(body.getObjectId())) {
                preferenceManager.setGcmRegId(regId);
                preferenceManager.setLastGcmRegistrationTime(System.currentTimeMillis());
            }
            analyticsManager.logGcmRegistration();
        }
    }

    private void updateTopicSubscriptions(RegisterGcmResponse body, String regId) {
        Patch patch = HanselCrashReporter.getPatch(GcmRegistrationService.class, "a", RegisterGcmResponse.class,
                String.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{body, regId})
                    .toPatchJoinPoint());
            return;
        }
        if(body == null) {
            return;
        }
        // If getInstance fails, pubSub stays null and all topic changes are skipped.
        GcmPubSub pubSub = null;
        try {
            pubSub = GcmPubSub.getInstance(this);
        } catch (Exception ignore) {

        }

        if(pubSub == null) {
            return;
        }

        // Unsubscribes run before subscribes, each list in its own try, so an error in one list
        // does not stop the other; an error partway through a list skips the rest of that list.
        // Topic names get the /topics/ prefix, so "sports" becomes "/topics/sports".
        try {
            List<String> unsubscribe = body.getChannelsToUnsubscribe();
            if(!Utilities.isEmpty(unsubscribe)) {
                for(String topic : unsubscribe) {
                    pubSub.unsubscribe(regId, "/topics/" + topic);
                }
            }
        } catch (Exception ignore) {
        }

        try {
            List<String> subscribe = body.getChannelsToSubscribe();
            if(!Utilities.isEmpty(subscribe)) {

                for(String topic : subscribe) {
                    pubSub.subscribe(regId, "/topics/" + topic, null);
                }
            }
        } catch (Exception ignore) {
        }
    }


    private void deleteInstanceId() {
        Patch patch = HanselCrashReporter.getPatch(GcmRegistrationService.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Deleting the instance ID invalidates its tokens, so the retry's getToken call obtains a
        // new one.
        try {
            InstanceID instance = InstanceID.getInstance(this);
            instance.deleteInstanceID();
        } catch (Exception e) {
            LogUtils.logError("GcmRegistration", "caught exception in GcmRegistrationService hardRefresh", e);
        }
    }
}
