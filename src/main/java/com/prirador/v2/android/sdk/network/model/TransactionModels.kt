package com.prirador.v2.android.sdk.network.model

import org.json.JSONObject

/** How long (ms) and how often (ms) to poll a transaction's status. */
data class TimerSettings(
    val timeout: Long? = null,
    val interval: Long? = null
)

/**
 * The channel the server chose for a transaction: its auth token, the session ids, the intent
 * (URL or passkey request) to open, and whether the status must be polled.
 */
data class QuantumLeap(
    val channel: String,
    val channelAuthToken: String? = null,
    val communicationMode: String? = null,
    val asId: String? = null,
    val uid: String? = null,
    val intent: String? = null,
    val pollingRequired: Boolean = false,
    val timerSettings: TimerSettings? = null
)

/** The signed-in result of a finished transaction, handed to the host as a ONETAP response. */
data class OneTap(
    val token: String? = null,
    val userId: String? = null,
    val identifierType: String? = null,
    val identifierValue: String? = null
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("token", token)
        put("userId", userId)
        put("identifierType", identifierType)
        put("identifierValue", identifierValue)
    }
}

data class User(
    val uid: String? = null
)

/** The server's view of a transaction: its status, the channel in use and the delivery. */
data class AuthDetail(
    val status: String? = null,
    val channel: String? = null,
    val communicationMode: String? = null,
    val communicationDelivered: Boolean = false,
    val token: String? = null,
    val errorDetails: String? = null,
    val user: User = User()
)

/** Answer of POST /v3/lp/user/transaction/intent/{state}. */
data class IntentResponse(
    val quantumLeap: QuantumLeap,
    val oneTap: OneTap? = null
)

/** Answer of the status, silent-auth-status, otp and code calls of a transaction. */
data class TransactionStatusResponse(
    val state: String? = null,
    val authDetail: AuthDetail? = null,
    val quantumLeap: QuantumLeap? = null,
    val oneTap: OneTap? = null
)

/** Body of POST /v3/lp/user/transaction/intent/{state}. */
data class PostIntentRequestBody(
    val channel: String,
    val email: String?,
    val whatsapp: String?,
    val identifierType: String?,
    val extras: String?,
    val mobile: String?,
    val waId: String?,
    val simNumberRequired: Boolean,
    val biometric: Boolean,
    val type: String?,
    val value: String?,
    val expiry: String?,
    val deliveryChannel: String?,
    val otpLength: String?,
    val identifierValue: List<String?>?,
    val autoReadOtp: Boolean,
    val requestId: String?,
    val traceId: String?,
    val openIdNonce: String?,
    val isMobileAlreadyVerified: Boolean,
    var webAuthnFallback: Boolean = false
)
