/*
 * Holds the device registration id and receive flag read back from a response, which Gson maps
 * from the JSON keys device_reg_id and receive_toss. The fields are set once, either by Gson or by
 * the two-argument constructor, and are only read after that. Each getter and toString checks
 * HanselCrashReporter for a patch keyed by this class and the method name; a non-null patch runs
 * in place of the body, and its value is returned.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class TossLoginLogoutResponse {
    @SerializedName("device_reg_id")
    private String deviceRegId;
    @SerializedName("receive_toss")
    private boolean receiveToss;

    /**
     * The private empty constructor leaves deviceRegId null and receiveToss false until Gson fills
     * them from the parsed JSON.
     */
    private TossLoginLogoutResponse() {

    }

    public TossLoginLogoutResponse(String deviceRegId, boolean receiveToss) {
        this.deviceRegId = deviceRegId;
        this.receiveToss = receiveToss;
    }

    public String getDeviceRegId() {
        Patch patch = HanselCrashReporter.getPatch(TossLoginLogoutResponse.class, "getDeviceRegId", null);
        if (patch != null) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
        }
        return deviceRegId;
    }

    public boolean isReceiveToss() {
        Patch patch = HanselCrashReporter.getPatch(TossLoginLogoutResponse.class, "isReceiveToss", null);
        if (patch != null) {
            // Conversions.booleanValue unwraps the Object returned by the patch into the boolean
            // this getter declares.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint()));
        }
        return receiveToss;
    }

    @Override
    public String toString() {
        Patch patch = HanselCrashReporter.getPatch(TossLoginLogoutResponse.class, "toString", null);
        if (patch != null) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
        }
        // When no patch is present, the text is assembled from the fields as they stand, so an
        // unset deviceRegId appears as null.
        return "TossLoginLogoutRequest{"
                + "deviceRegId='"
                + deviceRegId
                + '\''
                + ", receiveToss='"
                + receiveToss
                + "}";
    }
}
