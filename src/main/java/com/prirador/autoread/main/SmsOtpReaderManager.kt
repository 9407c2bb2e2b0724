/*
 * Starts listening as soon as it is constructed: init registers an SmsOtpReaderReceiver that
 * forwards results to onComplete, then starts the SMS Retriever client. If starting fails,
 * onComplete gets an error result and the receiver is unregistered. stopReceiver can be called any
 * number of times.
 */
package com.prirador.autoread.main

import android.content.Context
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.prirador.autoread.model.OTPAutoReadResult

class SmsOtpReaderManager(
    private val context: Context,
    private val onComplete: (OTPAutoReadResult) -> Unit
) {

    private var receiver: SmsOtpReaderReceiver? = null

    init {
        startSmsRetriever()
    }

    private fun registerReceiver() {
        if (receiver != null)
            return
        receiver = SmsOtpReaderReceiver { result: OTPAutoReadResult ->
            onComplete(result)
        }
        try {
            // Above API 33 the registration also passes RECEIVER_EXPORTED; in both branches the
            // sender must hold the SEND permission.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    receiver,
                    SmsOtpReaderReceiver.createIntentFilter(),
                    "com.google.android.gms.auth.api.phone.permission.SEND",
                    null,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(
                    receiver,
                    SmsOtpReaderReceiver.createIntentFilter(),
                    "com.google.android.gms.auth.api.phone.permission.SEND",
                    null
                )
            }
        } catch (e: Exception) {
            // If registration throws, no receiver is kept and stopReceiver has nothing to
            // unregister, but the retriever is still started.
            receiver = null
        }
    }

    private fun startSmsRetriever() {
        registerReceiver()
        val client = SmsRetriever.getClient(context)
        client.startSmsRetriever()
            .addOnFailureListener { exception: Exception ->
                handleStartFailure(this, exception)
            }
    }

    private fun handleStartFailure(
        manager: SmsOtpReaderManager,
        exception: Exception
    ) {
        val errorMessage =
            exception.message ?: "Runtime Error: Failed to initialize SMS retriever"
        manager.onComplete(
            OTPAutoReadResult(
                error = errorMessage
            )
        )
        manager.stopReceiver()
    }


    fun stopReceiver() {
        receiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (_: Exception) {
            } finally {
                // Cleared even when unregistering throws, so a second call does nothing.
                receiver = null
            }
        }
    }

}
