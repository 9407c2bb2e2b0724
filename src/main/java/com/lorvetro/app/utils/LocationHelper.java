/*
 * Drives device location through the fused location client. It reads the last known fix or
 * receives periodic updates and saves each valid fix in PreferenceManager. It then decides whether
 * to ask UserDataRepository to register it. Outcomes are posted on the RxBus as LocationEvents.
 * initLocationClient must run first, because it creates the client, callback and request the other
 * methods use. The fetch and update methods return quietly when it has not run or location
 * permissions are missing.
 */
package com.lorvetro.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.lorvetro.app.R;
import com.lorvetro.app.application.Constants;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.core.utility.LogUtils;

public class LocationHelper {

    /**
     * Null until initLocationClient runs; the fetch and start methods use it as their readiness
     * check.
     */
    private FusedLocationProviderClient fusedClient;
    private LocationCallback locationCallback;
    private Context context;
    private LocationRequest locationRequest;
    /**
     * Makes initLocationClient run once per instance, so contexts passed to later calls are
     * ignored.
     */
    private boolean isInitialized = false;
    PreferenceManager preferenceManager;
    UserDataRepository userDataRepository;
    RxBus rxBus;

    public LocationHelper(PreferenceManager preferenceManager, UserDataRepository userDataRepository, RxBus rxBus) {
        this.preferenceManager = preferenceManager;
        this.userDataRepository = userDataRepository;
        this.rxBus = rxBus;
    }

    /**
     * Checks device settings against locationRequest. Success posts GPSAvailableEvent. A
     * resolvable failure starts the system dialog from the given context, which must be an
     * Activity, with request code 9899. Settings that cannot be changed post nothing. Other codes
     * post LocationRegistered(false). Every failure is logged after its case runs.
     */
    public void checkGpsSettings(Context context) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        LocationSettingsRequest settingsRequest = builder.build();
        LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest);

        LocationServices.getSettingsClient(context).checkLocationSettings(builder.build()).addOnCompleteListener(task -> {
            try {
                task.getResult(ApiException.class);
                rxBus.post(new LocationEvents.GPSAvailableEvent());
            } catch (ApiException exception) {
                switch (exception.getStatusCode()) {
                    case CommonStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            resolvable.startResolutionForResult((Activity) context, 9899);
                        } catch (Exception e) {
                            LogUtils.logErrorWithThrowable("LocationHelper", "exception in gps setup", e);
                        }
                        break;

                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        break;
                    default: {
                        rxBus.post(new LocationEvents.LocationRegistered(false));
                    }
                }

                LogUtils.logErrorWithThrowable("LocationHelper", "exception in gps setup with code = " + exception.getStatusCode(), exception);
            }
        });
    }

    /**
     * Like fetchLastLocation, but a missing fix or a failed task posts LocationFetchFailed, so
     * subscribers learn the read ended without a fix.
     */
    public void fetchLastLocationWithFallback() {
        if (fusedClient == null || !PermissionUtils.hasAllPermissions(Constants.locationPermissions)) {
            return;
        }

        fusedClient.getLastLocation()
                .addOnSuccessListener(location -> {
                    if (location != null) {
                        handleLocation(location);
                    } else {
                        rxBus.post(new LocationEvents.LocationFetchFailed());
                    }

                })
                .addOnFailureListener(e -> {
                    LogUtils.logErrorWithThrowable("LocationHelper", "Error getting fallack location", e);
                    rxBus.post(new LocationEvents.LocationFetchFailed());
                });
    }

    /**
     * Silent variant: a null fix posts nothing, and a failure is only logged.
     */
    public void fetchLastLocation() {
        if (fusedClient == null || !PermissionUtils.hasAllPermissions(Constants.locationPermissions)) return;

        fusedClient.getLastLocation()
                .addOnSuccessListener(location -> {
                    if (location != null) {
                        handleLocation(location);
                    }
                })
                .addOnFailureListener(e -> {
                    LogUtils.logErrorWithThrowable("LocationHelper", "Error fetching last location", e);
                });
    }

    /**
     * Stores the cube of one more than the truncated cube root. For example, 10 has a root of
     * 2.15, which truncates to 2, giving 3 and then 27; 100 has a root of 4.64, giving 5 and then
     * 125.
     */
    public void saveRoundedCubeValue(int number) {
        int base = (int) Math.cbrt(number) + 1;
        int result = (int) Math.pow(base, 3);
        preferenceManager.setLocationRequestNextMilestone(result);
    }

    public void initLocationClient(Context context) {
        if (isInitialized) return;

        this.context = context;

        // Balanced-power priority with a 4 s requested interval and a 2 s floor on how often
        // updates may arrive.
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(4000);
        locationRequest.setFastestInterval(2000);

        fusedClient = LocationServices.getFusedLocationProviderClient(context);
        // Passes only the latest fix of each batch to handleLocation.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                handleLocation(locationResult.getLastLocation());
            }
        };
        isInitialized = true;
    }

    public void handleLocation(Location location) {
        // Ignores null fixes and the exact (0, 0) point. Every other fix is saved before
        // registration is decided.
        if (location == null || (location.getLatitude() == 0.0 && location.getLongitude() == 0.0)) return;

        preferenceManager.setUserLatitude(location.getLatitude());
        preferenceManager.setUserLongitude(location.getLongitude());

        long now = System.currentTimeMillis();
        long elapsed = now - preferenceManager.getLastLocationUpdateTime();
        // The preference holds hours; 6 gives 3600 × 1000 × 6 = 21,600,000 ms. The long literal
        // keeps the product out of int overflow.
        long intervalInMs = 3600 * 1000L * preferenceManager.getLocationRegisterInterval();
        boolean isRegistered = preferenceManager.isLocationRegistered();

        // A registered user whose last update is older than the interval is registered again; no
        // event is posted on this path.
        if (isRegistered && elapsed > intervalInMs) {
            userDataRepository.registerLocation("USER_LOCATION_SYNC", null);
            return;
        }

        // A last update time of 0 starts a first registration, unless one is already running.
        if (preferenceManager.getLastLocationUpdateTime() == 0 && !preferenceManager.registerLocationRunning()) {
            userDataRepository.registerLocation("USER_LOCATION_SYNC", null);
            return;
        }

        // Reached only when no registration was started; posts a successful LocationRegistered
        // with the default sync key.
        rxBus.post(new LocationEvents.LocationRegistered(true));
    }

    /**
     * Dialog texts are tenant-specific strings. The positive button opens this app's details page
     * in system settings; the negative button only closes the dialog.
     */
    public void showPermissionDialog(Context context) {
        new AlertDialog.Builder(context).setTitle(Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.y3))
                .setMessage(Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.w3))
                .setPositiveButton(Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.x3), (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .setNegativeButton(Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.v3), (dialog, which) -> {
                })
                .setCancelable(true)
                .create()
                .show();
    }

    public void startLocationUpdates() {
        if (fusedClient != null && PermissionUtils.hasAllPermissions(Constants.locationPermissions)) {
            // A null Looper delivers callbacks on the calling thread's Looper.
            fusedClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    public void stopLocationUpdates() {
        // isInitialized guarantees locationCallback has been created.
        if (fusedClient != null && isInitialized) {
            fusedClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Performs a single last-location read; continuous updates need startLocationUpdates.
     */
    public void startLocationTracking(Context context) {
        if (PermissionUtils.hasAllPermissions(Constants.locationPermissions)) {
            initLocationClient(context);
            fetchLastLocation();
        }
    }

    public static class LocationEvents {
        public static class LocationRegistered {
            public boolean registered;
            public String syncKey;

            /**
             * Defaults the sync key to the same key handleLocation passes to registerLocation.
             */
            public LocationRegistered(boolean registered) {
                this.registered = registered;
                this.syncKey = "USER_LOCATION_SYNC";
            }

            public LocationRegistered(boolean registered, String syncKey) {
                this.registered = registered;
                this.syncKey = syncKey;
            }
        }

        public static class LocationFetchFailed {
        }

        public static class GPSAvailableEvent {
        }
    }

}
