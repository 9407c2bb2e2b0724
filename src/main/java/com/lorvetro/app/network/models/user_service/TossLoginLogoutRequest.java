/*
 * Carries a device registration id and a receive flag as a request body. Gson maps the two fields
 * to the JSON keys device_reg_id and receive_toss. Instances are built through the two-argument
 * constructor. Every getter and toString first asks HanselCrashReporter for a patch registered
 * under this class and the method's name; when one is returned, the method hands back the patch's
 * result instead of the field.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class TossLoginLogoutRequest {
    @SerializedName("device_reg_id")
    private String deviceRegId;
    @SerializedName("receive_toss")
    private boolean receiveToss;

    /**
     * The no-argument constructor is private, so callers in code must supply both values, while
     * Gson can still call it reflectively when building an instance from JSON.
     */
    private TossLoginLogoutRequest() {

    }

    public TossLoginLogoutRequest(String deviceRegId, boolean receiveToss) {
        this.deviceRegId = deviceRegId;
        this.receiveToss = receiveToss;
    }

    public String getDeviceRegId() {
        Patch patch = HanselCrashReporter.getPatch(TossLoginLogoutRequest.class, "getDeviceRegId", null);
        if (patch != null) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
        }
        return deviceRegId;
    }

    public boolean isReceiveToss() {
        Patch patch = HanselCrashReporter.getPatch(TossLoginLogoutRequest.class, "isReceiveToss", null);
        if (patch != null) {
            // The patch result arrives as a plain Object, so Conversions.booleanValue turns it
            // into the primitive boolean this getter must return.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint()));
        }
        return receiveToss;
    }

    @Override
    public String toString() {
        Patch patch = HanselCrashReporter.getPatch(TossLoginLogoutRequest.class, "toString", null);
        if (patch != null) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
        }
        // With no patch, the string is built from the current field values, so a null deviceRegId
        // prints as the word null and the flag prints as true or false.
        return "TossLoginLogoutRequest{"
                + "deviceRegId='"
                + deviceRegId
                + '\''
                + ", receiveToss='"
                + receiveToss
                + "}";
    }
}
