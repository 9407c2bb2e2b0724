/*
 * Callback that receives an OTP with its SMS text and sender, once when it is received and once
 * when it is confirmed.
 */
package com.razorpay

interface OtpListener {
    fun onOtpConfirmed(otp: String, message: String, sender: String)
    fun onOtpReceived(otp: String, message: String, sender: String)
}
