/*
 * Stand-in for Razorpay's custom-UI SDK interface com.razorpay.ValidateVpaCallback.
 */
package com.razorpay;

import org.json.JSONObject;

public interface ValidateVpaCallback {
    void onResponse(JSONObject response);

    void onFailure();
}
