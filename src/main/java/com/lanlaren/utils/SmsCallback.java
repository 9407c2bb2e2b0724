package com.lanlaren.utils;

/**
 * Receives the text of an incoming SMS from SMSListener, without the sender.
 */
public interface SmsCallback {

    void onSmsReceived(String smsText);
}
