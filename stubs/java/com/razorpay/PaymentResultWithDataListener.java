/*
 * Stand-in for Razorpay's checkout SDK interface com.razorpay.PaymentResultWithDataListener.
 */
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int errorCode, String errorDescription, PaymentData paymentData);
}
