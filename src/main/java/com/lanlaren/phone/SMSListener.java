/*
 * Receives broadcast intents carrying SMS data, builds a message from the first PDU in the extras
 * and hands its display body to a static callback. The callback is set and cleared through static
 * methods, so every receiver instance shares it; while none is set, incoming texts are dropped.
 */
package com.lanlaren.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.lanlaren.utils.SmsCallback;

public class SMSListener extends BroadcastReceiver {

    private static SmsCallback callback;

    public static void setCallback(SmsCallback cb) {
        callback = cb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();

        // Starting from an empty array lets a missing bundle fall through the length check below.
        // Only pdus[0] is read, so a message split over several PDUs reaches the callback as its
        // first part only.
        Object[] pdus = new Object[0];

        if (bundle != null) {
            pdus = (Object[]) bundle.get("pdus");
        }

        if(pdus != null && pdus.length > 0) {

            // extract sms object from pdu
            SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdus[0]);

            // extract text string
            String smsText = sms.getDisplayMessageBody();

            // send text without sender
            if (callback != null) {
                callback.onSmsReceived(smsText);
            }
        }
    }

    public static void clearCallback() {
        callback = null;
    }

}
