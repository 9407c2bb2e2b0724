/*
 * Checked exception for a failed ad load; buildErrorMessage puts the slot's placement id and the
 * error code into its message.
 */
package com.lorvetro.app.errors;

import com.lorvetro.app.network.models.config.AdSlot;

public class DFPAdLoadFailed extends Exception {

    public DFPAdLoadFailed(String message) {
        super(message);
    }

    public static String buildErrorMessage(AdSlot adSlot, int errorCode) {
        return "DFP ADS FETCHED FAILED FOR: " + adSlot.getPlacementId() + " with errorCode: " + errorCode;
    }

}
