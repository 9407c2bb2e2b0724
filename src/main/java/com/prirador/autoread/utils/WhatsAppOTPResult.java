/*
 * Carries the outcome of reading an OTP: a success flag, the OTP text and an error message fixed
 * at construction, plus a status code that starts at 1 and can be changed later.
 */
package com.prirador.autoread.utils;

import java.util.Locale;

/**
 * class to represent the result of reading an OTP via WhatsApp.
 */
public class WhatsAppOTPResult {
    private final boolean success;
    private final String otp;
    private final String errorMessage;
    private int statusCode = 1;
    public WhatsAppOTPResult(boolean success, String otp, String errorMessage) {
        this.success = success;
        this.otp = otp;
        this.errorMessage = errorMessage;
    }

    /**
     * Returns this same instance, so it can be chained straight after the constructor.
     */
    public WhatsAppOTPResult setStatusCode(int code){
        this.statusCode = code;
        return this;
    }
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getOtp() {
        return this.otp;
    }

    public boolean isSuccess() {
        return this.success;
    }

    @Override
    public String toString() {
        return String.format(Locale.US,"isSuccess: %s, otp: %s, errorMessage: %s, status: %d ", success, otp, errorMessage, statusCode);
    }
}
