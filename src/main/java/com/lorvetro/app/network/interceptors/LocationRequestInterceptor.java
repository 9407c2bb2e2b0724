/*
 * Adds the stored device location to outgoing OkHttp requests as X- headers. intercept reads the
 * coordinates and address parts from the PreferenceManager given at construction. It passes the
 * request on untouched when the location is invalid or manual. Otherwise it copies the request
 * with one header for each non-empty value and hands the copy down the chain. A patch from
 * HanselCrashReporter, when one exists, replaces the whole body.
 */
package com.lorvetro.app.network.interceptors;

import android.text.TextUtils;
import android.util.Pair;

import com.lorvetro.app.common.LocationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.utils.StringUtils;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@HanselInclude
public class LocationRequestInterceptor implements Interceptor {
    /**
     * Source of the coordinates and address strings read on every request; it is set once in the
     * constructor.
     */
    private PreferenceManager preferenceManager;

    public LocationRequestInterceptor(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
			// The patch is looked up under the key "a" with a Chain parameter; when one exists,
			// its result is returned and none of the code below runs.
			Patch patch = HanselCrashReporter.getPatch(LocationRequestInterceptor.class, "a", Chain.class);
			if (patch != null) {
				return (Response) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { chain }).toPatchJoinPoint());
			}
			double lat = preferenceManager.getLatitude();
			double lon = preferenceManager.getLongitude();
			// An invalid coordinate pair or a manually chosen location sends the original request
			// on with no location headers added.
			if (!LocationHelper.isValidLocation(lat, lon) || LocationHelper.isManualLocation(preferenceManager)) {
				return chain.proceed(chain.request());
			}
			String latitude = String.valueOf(lat);
			String longitude = String.valueOf(lon);
			// Address parts pass through nullToEmpty, and any that end up empty are dropped by the
			// emptiness check in the loop.
			String adminArea = StringUtils.nullToEmpty(preferenceManager.getAdminArea());
			String subAdminArea = StringUtils.nullToEmpty(preferenceManager.getSubAdminArea());
			String locality = StringUtils.nullToEmpty(preferenceManager.getLocality());
			String subLocality = StringUtils.nullToEmpty(preferenceManager.getSubLocality());
			String pinCode = StringUtils.nullToEmpty(preferenceManager.getPincode());

			// The order of this list is the order in which the headers are added to the request.
			List<Pair<String, String>> locationParams = new ArrayList<>();
			locationParams.add(Pair.create("X-LATITUDE", latitude));
			locationParams.add(Pair.create("X-LONGITUDE", longitude));
			locationParams.add(Pair.create("X-ADMIN-AREA", adminArea));
			locationParams.add(Pair.create("X-SUB-ADMIN-AREA", subAdminArea));
			locationParams.add(Pair.create("X-LOCALITY", locality));
			locationParams.add(Pair.create("X-SUB-LOCALITY", subLocality));
			locationParams.add(Pair.create("X-PINCODE", pinCode));

			Request.Builder builder = chain.request().newBuilder();
			for (Pair<String, String> header : locationParams) {
				String key = header.first;
				String value = header.second;
				// Empty values are skipped, so a request may carry only the two coordinate
				// headers. addHeader appends rather than replaces, so a header of the same name
				// already on the request stays beside the new one.
				if (!TextUtils.isEmpty(value)) {
					try {
						// OkHttp throws on header values containing characters it does not allow;
						// catching here drops only that header and lets the request continue.
						builder.addHeader(key, value);
					} catch (Exception ignored) {
						// Headers that cannot be added are skipped
					}
				}
			}

			return chain.proceed(builder.build());
    }
}
