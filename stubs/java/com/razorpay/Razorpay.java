/*
 * Stand-in for Razorpay's custom-UI SDK class com.razorpay.Razorpay (a billing service; the SDK is not
 * taken into this build). It takes no payment: submit() answers with a payment error and VPA checks
 * fail, so every payment stays unpaid; only a test's own Checkout.setTestPayment makes the next
 * submit() succeed. Card numbers are checked by their Luhn digit.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

public class Razorpay extends BaseRazorpay {
    private final Activity activity;
    private final String key;
    private WebView webView;

    public Razorpay(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /** The OTP helper (the tree's RazorpayOtpAssist): none here, as no card page is ever opened. */
    public RazorpayOtpAssist getOtpAssist() {
        return null;
    }

    public boolean isValidCardNumber(String number) {
        String digits = number == null ? "" : number.replaceAll("\\s", "");
        if (digits.length() < 12 || !digits.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    public void isValidVpa(String vpa, ValidateVpaCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onFailure);
    }

    public void submit(JSONObject payload, PaymentResultWithDataListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            PaymentData payment = Checkout.takeTestPayment();
            if (payment != null) {
                listener.onPaymentSuccess(payment.getPaymentId(), payment);
            } else {
                listener.onPaymentError(Checkout.NETWORK_ERROR, "Razorpay is not available", null);
            }
        });
    }

    public void onBackPressed() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
