/*
 * Decides when to refresh the device location and when to turn it into an address, keeping both
 * states as timestamps in PreferenceManager. a(Context, PreferenceManager) starts LocationService
 * once the stored location is older than the configured number of days. a(Location,
 * PreferenceManager) takes a new fix and checks it. A fix within tolerance of the stored one only
 * refreshes the timestamp; otherwise it stores the new coordinates and starts GeocoderService. A
 * geocode is pending whenever geocodedAt is earlier than locationUpdatedAt; a(Context,
 * PreferenceManager, AnalyticsManager) then resolves the stored coordinates, reports an analytics
 * event when the admin area changes, and saves the address fields. Each method first asks
 * HanselCrashReporter for a patch and, if one is returned, passes its arguments to it and returns
 * its result instead of running its own body.
 */
package com.lorvetro.app.common;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.syncing.GeocoderService;
import com.lorvetro.app.syncing.LocationService;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Holds no fields; every method is static and works only on its arguments and the stored
 * preferences.
 */
@HanselInclude
public class LocationHelper {
    public static boolean a(Context context) {
        // The method name and parameter types given here pick out this overload, so they have to
        // match the method's own signature; the same lookup opens every method below.
        Patch patch = HanselCrashReporter.getPatch(LocationHelper.class, "a", Context.class);
        if(patch != null){
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LocationHelper.class).setArguments(new Object[]{context}).toPatchJoinPoint()));
        }
        // Starts false, so any exception during the lookup, such as a null LocationManager,
        // reports the network provider as disabled.
        boolean z = false;
        try {
            z = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }
        return z;
    }

    public static boolean a(PreferenceManager preferenceManager) {
        Patch patch = HanselCrashReporter.getPatch(LocationHelper.class, "a", PreferenceManager.class);
        if(patch != null){
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LocationHelper.class).setArguments(new Object[]{preferenceManager}).toPatchJoinPoint()));
        }
        // Returns true once the stored location is due for a refresh. Example: an interval of 1
        // day is 86,400,000 ms. An update 3 hours ago gives 10,800,000, which is below that, so
        // the result is false; after 25 hours the result is true.
        long locationUpdatedAt = preferenceManager.getLocationUpdatedAt();
        // interval is stored in days
        return !(System.currentTimeMillis() - locationUpdatedAt < ((long) preferenceManager.getLocationUpdateIntervalDays()) * 86400000);
    }

    public static boolean b(PreferenceManager preferenceManager) {
        Patch patch = HanselCrashReporter.getPatch(LocationHelper.class, "b", PreferenceManager.class);
        if(patch != null){
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LocationHelper.class).setArguments(new Object[]{preferenceManager}).toPatchJoinPoint()));
        }
        long locationUpdatedAt = preferenceManager.getLocationUpdatedAt();
        // The comparison is strict, so equal timestamps mean the stored address already matches
        // the stored coordinates.
        return preferenceManager.getGeocodedAt() < locationUpdatedAt;
    }

    public static void a(Context context, PreferenceManager preferenceManager) {
        Patch patch = HanselCrashReporter.getPatch(LocationHelper.class, "a", Context.class, PreferenceManager.class);
        if(patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LocationHelper.class).setArguments(new Object[]{context,preferenceManager}).toPatchJoinPoint());
            return;
        }
        // The conditions short-circuit left to right, so the provider is queried only when
        // tracking is on and the stored location is stale.
        if (InShortsApp.isLocationTrackingEnabled() && a(preferenceManager) && a(context)) {
            context.startService(new Intent(context, LocationService.class));
        }
    }

    public static void b(Context context, PreferenceManager preferenceManager) {
        Patch patch = HanselCrashReporter.getPatch(LocationHelper.class, "b", Context.class, PreferenceManager.class);
        if(patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LocationHelper.class).setArguments(new Object[]{context,preferenceManager}).toPatchJoinPoint());
            return;
        }
        // Starts GeocoderService only while a geocode is pending, so repeated calls do nothing
        // once geocodedAt has caught up.
        if (b(preferenceManager)) {
            context.startService(new Intent(context, GeocoderService.class));
        }
    }

    private static boolean a(double d) {
        Patch patch = HanselCrashReporter.getPatch(LocationHelper.class, "a", double.class);
        if(patch != null){
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LocationHelper.class).setArguments(new Object[]{d}).toPatchJoinPoint()));
        }
        // Bounds are inclusive; NaN fails both comparisons and is rejected.
        return -90.0d <= d && d <= 90.0d;
    }

    private static boolean b(double d) {
        Patch patch = HanselCrashReporter.getPatch(LocationHelper.class, "b", double.class);
        if(patch != null){
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LocationHelper.class).setArguments(new Object[]{d}).toPatchJoinPoint()));
        }
        return -180.0d <= d && d <= 180.0d;
    }

    public static boolean a(double d, double d2) {
        Patch patch = HanselCrashReporter.getPatch(LocationHelper.class, "a", double.class,double.class);
        if(patch != null){
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LocationHelper.class).setArguments(new Object[]{d,d2}).toPatchJoinPoint()));
        }
        // Latitude must lie in [-90, 90] and longitude in [-180, 180]; for example, (95, 10) fails
        // on latitude.
        return a(d) && b(d2);
    }

    /**
     * Compares the pair (d, d2) with (d3, d4) axis by axis, using an inclusive tolerance of 0.001
     * degrees. For example, 12.9716 against 12.9720 differs by 0.0004 and matches, while 12.9716
     * against 12.9730 differs by 0.0014 and does not.
     */
    public static boolean a(double d, double d2, double d3, double d4) {
        Patch patch = HanselCrashReporter.getPatch(LocationHelper.class, "a", double.class,double.class,double.class,double.class);
        if(patch != null){
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LocationHelper.class).setArguments(new Object[]{d,d2,d3,d4}).toPatchJoinPoint()));
        }
        // two coordinates count as the same place within this tolerance
        return Math.abs(d - d3) <= 0.001d && Math.abs(d2 - d4) <= 0.001d;
    }

    public static void a(Location location, PreferenceManager preferenceManager) {
        Patch patch = HanselCrashReporter.getPatch(LocationHelper.class, "a", Location.class, PreferenceManager.class);
        if(patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LocationHelper.class).setArguments(new Object[]{location,preferenceManager}).toPatchJoinPoint());
            return;
        }
        // Wraps all handling, so a null location or a preference failure is logged instead of
        // being thrown to the caller.
        try {
            long currentTimeMillis = System.currentTimeMillis();
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // An out-of-range fix is dropped without touching any timestamp, so
            // a(PreferenceManager) keeps reporting the location as stale.
            if (a(latitude, longitude)) {
                double storedLatitude = preferenceManager.getLatitude();
                double storedLongitude = preferenceManager.getLongitude();
                // The same-place path needs valid stored coordinates; if the stored values are out
                // of range, the fix is treated as a new place.
                if (a(storedLatitude, storedLongitude) && a(latitude, longitude, storedLatitude, storedLongitude)) {
                    // If no geocode is pending, geocodedAt is moved to the same instant as the new
                    // locationUpdatedAt, so b(PreferenceManager) stays false and the unchanged
                    // place is not geocoded again. If one is pending, geocodedAt is left older so
                    // that geocode still runs.
                    if (!b(preferenceManager)) {
                        preferenceManager.setGeocodedAt(currentTimeMillis);
                    }
                    preferenceManager.setLocationUpdatedAt(currentTimeMillis);
                    // The stored coordinates are kept as they were, and each fix is compared with
                    // them rather than with the previous fix, so small drifts within tolerance do
                    // not add up to a moved position.
                    return;
                }
                // The timestamp is written before the geocoder is started; b(PreferenceManager)
                // then sees geocodedAt older than this new value and starts GeocoderService,
                // provided geocodedAt was earlier than now.
                preferenceManager.setLocationUpdatedAt(currentTimeMillis);
                preferenceManager.setLatitude(latitude);
                preferenceManager.setLongitude(longitude);
                b(InShortsApp.getAppContext(), preferenceManager);
            }
        } catch (Exception e) {
            LogUtils.logError("LocationHelper", "caught exception in handleNewLocation", e);
        }
    }

    private static Address c(PreferenceManager preferenceManager) {
        Patch patch = HanselCrashReporter.getPatch(LocationHelper.class, "c", PreferenceManager.class);
        if(patch != null){
            return (Address) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LocationHelper.class).setArguments(new Object[]{preferenceManager}).toPatchJoinPoint());
        }
        // Locale.US matches the locale of the Geocoder used later. Only the five fields that
        // a(Address, PreferenceManager) saves are filled.
        Address address = new Address(Locale.US);
        address.setAdminArea(preferenceManager.getAdminArea());
        address.setSubAdminArea(preferenceManager.getSubAdminArea());
        address.setLocality(preferenceManager.getLocality());
        address.setSubLocality(preferenceManager.getSubLocality());
        address.setPostalCode(preferenceManager.getPostalCode());
        return address;
    }

    private static boolean a(Address address, Address address2) {
        Patch patch = HanselCrashReporter.getPatch(LocationHelper.class, "a", Address.class, Address.class);
        if(patch != null){
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LocationHelper.class).setArguments(new Object[]{address,address2}).toPatchJoinPoint()));
        }
        // Returns true only when the new admin area is non-empty and differs from the stored one.
        // A stored null counts as different, and an empty new admin area gives false whatever is
        // stored. No other field is compared.
        return (TextUtils.isEmpty(address.getAdminArea()) || address.getAdminArea().equals(address2.getAdminArea())) ? false : true;
    }

    private static void a(Address address, PreferenceManager preferenceManager) {
        Patch patch = HanselCrashReporter.getPatch(LocationHelper.class, "a", Address.class, PreferenceManager.class);
        if(patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LocationHelper.class).setArguments(new Object[]{address,preferenceManager}).toPatchJoinPoint());
            return;
        }
        // Copies the fields one by one; a null field in the geocoded address is passed to its
        // setter as it is.
        preferenceManager.setAdminArea(address.getAdminArea());
        preferenceManager.setSubAdminArea(address.getSubAdminArea());
        preferenceManager.setLocality(address.getLocality());
        preferenceManager.setSubLocality(address.getSubLocality());
        preferenceManager.setPostalCode(address.getPostalCode());
    }

    public static void a(Context context, PreferenceManager preferenceManager, AnalyticsManager analyticsManager) {
        Patch patch = HanselCrashReporter.getPatch(LocationHelper.class, "a", Context.class, PreferenceManager.class, AnalyticsManager.class);
        if(patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LocationHelper.class).setArguments(new Object[]{context,preferenceManager,analyticsManager}).toPatchJoinPoint());
            return;
        }
        try {
            // Does nothing unless a geocode is pending.
            if (b(preferenceManager)) {
                double latitude = preferenceManager.getLatitude();
                double longitude = preferenceManager.getLongitude();
                // This update time is read before the geocoder call, which may be slow, and is
                // checked again afterward.
                long locationUpdatedAt = preferenceManager.getLocationUpdatedAt();
                if (a(latitude, longitude)) {
                    Geocoder geocoder = new Geocoder(context, Locale.US);
                    List list = null;
                    try {
                        // Asks for at most one result. Any failure leaves list null, so the method
                        // ends with geocodedAt unchanged and the geocode stays pending for a later
                        // call.
                        list = geocoder.getFromLocation(latitude, longitude, 1);
                    } catch (Exception e) {
                    }
                    if (!Utilities.isEmpty((Collection) list)) {
                        Address address = (Address) list.get(0);
                        if (address != null) {
                            // The comparison uses the address saved by the previous geocode, so it
                            // must run before a(address, preferenceManager) overwrites that
                            // address.
                            if (a(address, c(preferenceManager))) {
                                analyticsManager.trackLocationChanged(latitude, longitude, address.getAdminArea(), address.getSubAdminArea(), address.getLocality(), address.getSubLocality(), address.getPostalCode());
                            }
                            // only store the result if no newer location arrived meanwhile
                            if (locationUpdatedAt == preferenceManager.getLocationUpdatedAt()) {
                                // Uses the value read earlier rather than the current time, so
                                // geocodedAt equals locationUpdatedAt and b(PreferenceManager)
                                // stays false until the next location update.
                                preferenceManager.setGeocodedAt(locationUpdatedAt);
                                a(address, preferenceManager);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logError("LocationHelper", "caught exception in reverseGeocodeStoredLocation", e);
        }
    }
}
