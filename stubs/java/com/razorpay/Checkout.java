/*
 * Stand-in for Razorpay's checkout SDK class com.razorpay.Checkout (a billing service; the SDK is not
 * taken into this build). It takes no payment: open() answers the activity, when it listens, with a
 * payment error, so every checkout stays unpaid. Only a test's own call of setTestPayment makes the
 * next open() answer with that payment.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int NETWORK_ERROR = 0;
    public static final int INVALID_OPTIONS = 1;
    public static final int PAYMENT_CANCELED = 2;

    private static PaymentData testPayment;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            return;
        }
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        PaymentData payment = takeTestPayment();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (options == null || keyId == null || keyId.isEmpty()) {
                listener.onPaymentError(INVALID_OPTIONS, "Invalid checkout options", null);
            } else if (payment != null) {
                listener.onPaymentSuccess(payment.getPaymentId(), payment);
            } else {
                listener.onPaymentError(NETWORK_ERROR, "Razorpay checkout is not available", null);
            }
        });
    }

    public static void clearUserData(Context context) {
    }

    static PaymentData takeTestPayment() {
        PaymentData payment = testPayment;
        testPayment = null;
        return payment;
    }

    /** For tests only: the next open() (or Razorpay.submit()) reports this payment as made. */
    public static void setTestPayment(PaymentData payment) {
        testPayment = payment;
    }
}
