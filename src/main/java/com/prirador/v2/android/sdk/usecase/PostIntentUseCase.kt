/*
 * Sends an authentication intent to the server and turns the reply into a
 * PostIntentUseCaseResponse that tells the caller what to do next: open an intent URL, run a
 * passkey request, poll for status, show one-tap data, or hand SDK login parameters to a headless
 * flow. invoke records the request, stops earlier polling, clears the SDK's channel state, saves
 * the state number, builds the request body and passes it to makeRequest. makeRequest branches on
 * the API result, the polling flag, the channel and PriradorSDK.headless. Both response mappers
 * read requestState, so invoke must set it before they run.
 */
package com.prirador.v2.android.sdk.usecase

import android.net.Uri
import com.prirador.v2.android.sdk.dto.PriradorChannelType
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.dto.SdkAuthParams
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.network.model.IntentResponse
import com.prirador.v2.android.sdk.network.model.PostIntentRequestBody
import com.prirador.v2.android.sdk.network.model.QuantumLeap
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.utils.ApiResponse
import com.prirador.v2.android.sdk.utils.DeviceInfoUtils
import com.prirador.v2.android.sdk.utils.Logger
import com.prirador.v2.android.sdk.view.models.ContactType
import org.json.JSONObject

/**
 * The repository makes the network call. The provider supplies the transaction-status use case
 * whose polling is stopped before each new intent.
 */
internal class PostIntentUseCase(
    private val userAuthApiRepository: UserAuthApiRepository,
    private val useCaseProvider: UseCaseProvider
) {

    /**
     * Holds invoke's state argument, sent as otpLength in every initiate response built here. It
     * stays -1 until the first invoke.
     */
    private var requestState = -1

    /**
     * Turns SDK-side names into server names: "GOOGLE_SDK" becomes "GMAIL" and "FACEBOOK_SDK"
     * becomes "FACEBOOK". Any other value passes through unchanged, including the empty string
     * that optString returns for a missing key.
     */
    private fun mapChannelName(channel: String): String {
        return when (channel) {
            "GOOGLE_SDK" -> "GMAIL"
            "FACEBOOK_SDK" -> "FACEBOOK"
            else -> channel
        }
    }

    /**
     * Unlike toPriradorResponseFromIntent, this leaves the communication mode alone, and method and
     * channel both carry the raw server channel.
     */
    private fun toPriradorResponse(leap: QuantumLeap): PriradorResponse {
        val method = leap.channel
        return PriradorResponse.initiate(
            requestId = leap.channelAuthToken.orEmpty(),
            channel = method,
            authType = leap.channel,
            deliveryChannel = leap.communicationMode,
            otpLength = requestState
        )
    }

    /**
     * Runs at the start of every invoke so a previous attempt's values cannot carry over.
     * makeRequest sets them again from the new reply.
     */
    private fun resetSdkChannelState() {
        PriradorSDK.setCommunicationMode("NA")
        PriradorSDK.setAuthType("")
    }

    /**
     * Builds the traceId: a JSON object with "tid" only when the request JSON has a non-blank one,
     * plus every entry of request.extras with its key turned into a string.
     */
    private fun buildRequestJson(json: JSONObject, request: PriradorRequest): String? {
        return try {
            val requestObj = JSONObject().apply {
                if (json.optString("tid").isNotBlank())
                    put("tid", json.optString("tid"))

                request.extras?.forEach { (key, value) ->
                    put(key.toString(), value)
                }
            }
            requestObj.toString()
        } catch (e: Exception) {
            null
        }
    }

    private fun buildRequestBody(
        json: JSONObject,
        request: PriradorRequest,
        identifier: String?,
        extra: JSONObject
    ): PostIntentRequestBody {
        val channel = mapChannelName(json.optString("channel"))

        // Silent auth is only considered when the request carries a mobile number or a one-tap
        // verified contact of type PHONE.
        val shouldDoSna: Boolean =
            request.mobile != null || request.onetapData?.verifiedContact?.contactType == ContactType.PHONE

        // All four must hold: the merchant config enables silent auth (a missing config counts as
        // off), shouldDoSna, no delivery details on the request, and device support. The result is
        // sent as simNumberRequired.
        val silentAuth = (PriradorSDK.merchantConfig?.merchant?.config?.isSilentAuthEnabled
            ?: false) && shouldDoSna && request.hasDeliveryDetails().not() && DeviceInfoUtils.isSilentAuthSupported()

        val biometric = PriradorSDK.platformInfoProvider.isBiometricAvailable()

        // optString returns "" for missing keys, so ifBlank { null } sends absent fields as null,
        // while type, value and identifierType go as "". identifierValue is a one-element list
        // only for a non-blank identifier. autoReadOtp is true whenever "value" is blank: with no
        // "value" key, value is "" and autoReadOtp is true.
        return PostIntentRequestBody(
            channel = channel,
            email = json.optString("email").ifBlank { null },
            whatsapp = PriradorSDK.platformInfoProvider.appInfo.optString("hasWhatsapp"),
            identifierType = json.optString("identifierType"),
            extras = extra.toString(),
            mobile = json.optString("mobile").ifBlank { null },
            waId = json.optString("countryCode").ifBlank { null },
            simNumberRequired = silentAuth,
            biometric = biometric,
            type = json.optString("type"),
            value = json.optString("value"),
            expiry = json.optString("expiry").ifBlank { null },
            deliveryChannel = json.optString("deliveryChannel").ifBlank { null },
            otpLength = json.optString("otpLength").ifBlank { null },
            identifierValue = listOf(identifier).takeIf { !identifier.isNullOrBlank() },
            autoReadOtp = json.optString("value").isNullOrBlank(),
            requestId = json.optString("requestId").ifBlank { null },
            traceId = buildRequestJson(json = json, request = request),
            openIdNonce = PriradorSDK.asId,
            isMobileAlreadyVerified = true
        )
    }

    /**
     * Reads login parameters from the intent URL's query. client_id takes precedence over
     * clientId, and any missing value becomes "failed_to_fetch". For a query of
     * nonce=abc&clientId=42 the result is nonce "abc" and clientId "42". channel here is the
     * already mapped body channel, and null is looked up as "".
     */
    private fun buildSdkAuthParams(
        url: String,
        channel: String?
    ): SdkAuthParams {
        val uri = Uri.parse(url)
        val nonce = uri.getQueryParameter("nonce") ?: "failed_to_fetch"
        val clientId = uri.getQueryParameter("client_id")
            ?: uri.getQueryParameter("clientId") ?: "failed_to_fetch"
        return SdkAuthParams(
            nonce = nonce,
            clientId = clientId,
            channelType = PriradorChannelType.fromValue(channel ?: ""),
            permissions = listOf("email", "public_profile")
        )
    }

    /**
     * The order matters: polling and channel state are cleared before the call, and requestState
     * is set before makeRequest because the mappers read it. webAuthnFallback is only ever
     * switched on.
     */
    suspend operator fun invoke(
        request: PriradorRequest,
        identifier: String?,
        state: Int,
        webAuthnFallback: Boolean = false
    ): PostIntentUseCaseResponse {
        // The request is added to items on every call, before the network call, so failed attempts
        // are recorded too.
        PriradorSDK.platformInfoProvider.items.add(request)
        useCaseProvider.getTransactionStatusUseCase().stopPolling()
        resetSdkChannelState()
        requestState = state

        val json = request.toJson()
        val extra = PriradorSDK.platformInfoProvider.collectPlatformInfo()

        val body = buildRequestBody(
            json = json,
            request = request,
            identifier = identifier,
            extra = extra
        ).apply {
            // The body is built fresh on each call, so when the flag is false it keeps the
            // PostIntentRequestBody default.
            if (webAuthnFallback) this.webAuthnFallback = true
        }

        return makeRequest(body = body)
    }

    /**
     * A success with null data falls through to the 500 error response. An ApiResponse.Error
     * becomes an INITIATE response built from the error JSON.
     */
    private suspend fun makeRequest(body: PostIntentRequestBody): PostIntentUseCaseResponse {
        return when (val response =
            userAuthApiRepository.postIntent(PriradorSDK.state, body)) {
            is ApiResponse.Success -> {
                if (response.data != null) {
                    val timerSettings = response.data.quantumLeap.timerSettings
                    val tokenAsIdTimerSettings = TokenAsIdUIdAndTimerSettings(
                        token = response.data.quantumLeap.channelAuthToken,
                        asId = response.data.quantumLeap.asId,
                        uid = response.data.quantumLeap.uid.orEmpty(),
                        timerSettings = timerSettings
                    )
                    val isPollingChannel = response.data.quantumLeap.pollingRequired
                    // The auth type is set to the raw server channel before any branch. The
                    // mappers may then overwrite the communication mode.
                    PriradorSDK.setAuthType(response.data.quantumLeap.channel)

                    // When no polling is needed: a oneTap payload wins with status 200. Otherwise
                    // DEVICE yields a passkey request, headless mode yields SDK auth params, and
                    // anything else yields an intent URL.
                    if (!isPollingChannel) {
                        return if (response.data.oneTap != null) {
                            PostIntentUseCaseResponse(
                                priradorResponse = PriradorResponse(
                                    responseType = ResponseTypes.ONETAP,
                                    response = response.data.oneTap.toJson(),
                                    statusCode = 200
                                ),
                                uid = response.data.quantumLeap.uid,
                                isPollingRequired = false
                            )
                        } else {
                            // mapped is null for the DEVICE channel, so the passkey response
                            // carries no priradorResponse.
                            val mapped = toPriradorResponseFromIntent(response.data)
                            if (response.data.quantumLeap.channel == "DEVICE") {
                                PostIntentUseCaseResponse(
                                    passkeyRequestStr = response.data.quantumLeap.intent,
                                    priradorResponse = mapped,
                                    tokenAsIdUIdAndTimerSettings = tokenAsIdTimerSettings,
                                    isPollingRequired = false
                                )
                            } else if (PriradorSDK.headless) {
                                PostIntentUseCaseResponse(
                                    priradorResponse = mapped,
                                    uid = response.data.quantumLeap.uid,
                                    sdkAuthParams = buildSdkAuthParams(
                                        response.data.quantumLeap.intent.orEmpty(),
                                        body.channel
                                    ),
                                    tokenAsIdUIdAndTimerSettings = tokenAsIdTimerSettings,
                                    isPollingRequired = false
                                )
                            } else {
                                PostIntentUseCaseResponse(
                                    intent = response.data.quantumLeap.intent,
                                    priradorResponse = toPriradorResponseFromIntent(response.data),
                                    tokenAsIdUIdAndTimerSettings = tokenAsIdTimerSettings,
                                    isPollingRequired = false
                                )
                            }
                        }
                    }

                    // For polling channels, SILENT_AUTH sets its own communication mode and skips
                    // the mapper, which would otherwise replace it with the server's mode or "NA".
                    val initiateResponse = if (response.data.quantumLeap.channel == "SILENT_AUTH") {
                        PriradorSDK.setCommunicationMode("SILENT_AUTH")
                        null
                    } else {
                        toPriradorResponseFromIntent(response.data)
                    }

                    // In headless mode every polling channel returns SDK auth params with polling
                    // on, including SILENT_AUTH with a null priradorResponse.
                    return if (PriradorSDK.headless) {
                        PostIntentUseCaseResponse(
                            priradorResponse = initiateResponse,
                            uid = response.data.quantumLeap.uid,
                            sdkAuthParams = buildSdkAuthParams(
                                response.data.quantumLeap.intent.orEmpty(),
                                body.channel
                            ),
                            tokenAsIdUIdAndTimerSettings = tokenAsIdTimerSettings,
                            isPollingRequired = true
                        )
                    } else {
                        val authUrl = response.data.quantumLeap.intent.orEmpty()
                        when (response.data.quantumLeap.channel) {
                            "SILENT_AUTH" -> {
                                // toPriradorResponse leaves the communication mode untouched, so
                                // the "SILENT_AUTH" value set above survives. isSNA marks this
                                // path.
                                return PostIntentUseCaseResponse(
                                    intent = authUrl,
                                    priradorResponse = toPriradorResponse(response.data.quantumLeap),
                                    tokenAsIdUIdAndTimerSettings = tokenAsIdTimerSettings,
                                    isPollingRequired = true,
                                    isSNA = true,
                                )
                            }

                            "DEVICE" -> {
                                // A DEVICE reply that asked for polling still returns
                                // isPollingRequired false, and initiateResponse is null here
                                // because the mapper returns null for DEVICE.
                                return PostIntentUseCaseResponse(
                                    passkeyRequestStr = authUrl,
                                    priradorResponse = initiateResponse,
                                    tokenAsIdUIdAndTimerSettings = tokenAsIdTimerSettings,
                                    isPollingRequired = false
                                )
                            }

                            else -> PostIntentUseCaseResponse(
                                intent = authUrl,
                                priradorResponse = initiateResponse,
                                tokenAsIdUIdAndTimerSettings = tokenAsIdTimerSettings,
                                isPollingRequired = true
                            )
                        }
                    }
                }
                // Reached only when a successful API call had no data.
                PostIntentUseCaseResponse(
                    priradorResponse = PriradorResponse(
                        responseType = ResponseTypes.INITIATE,
                        response = JSONObject().apply {
                            put("errorCode", 500)
                            put("errorMessage", "Could not get data from intent")
                        },
                        statusCode = 500
                    ),
                    isPollingRequired = false
                )
            }

            is ApiResponse.Error -> {
                // The error JSON is logged as a throwable message. When it is null, the message is
                // the text "null".
                Logger.logDebugException(
                    throwable = Throwable(
                        response.json?.toString().toString()
                    )
                )
                // statusCode is 500 only when the error JSON itself is null. A JSON object without
                // "statusCode" gives optInt's 0. response is the nested "response" object, or
                // null.
                PostIntentUseCaseResponse(
                    priradorResponse = PriradorResponse(
                        responseType = ResponseTypes.INITIATE,
                        response = response.json?.optJSONObject("response"),
                        statusCode = response.json?.optInt("statusCode") ?: 500
                    ),
                    isPollingRequired = false
                )
            }
        }
    }

    /**
     * Null input gives a 500 INITIATE error. DEVICE gives null. Every other channel sets the
     * communication mode and builds an initiate response.
     */
    private fun toPriradorResponseFromIntent(response: IntentResponse?): PriradorResponse? {
        if(response == null){
            return PriradorResponse(
                responseType = ResponseTypes.INITIATE,
                response = JSONObject().apply {
                    put("errorCode", 500)
                    put("errorMessage", "Got null response from intent.")
                },
                statusCode = 500
            )
        }
        if (response.quantumLeap.channel == "DEVICE") return null

        // In headless mode the server channel is mapped back to an SDK name, reversing
        // mapChannelName. "FACEBOOK" becomes "FACEBOOK_SDK", and any other channel, such as
        // "GMAIL", becomes "GOOGLE_SDK".
        val method = if (PriradorSDK.headless) {
            if (response.quantumLeap.channel.startsWith("FACEBOOK")) "FACEBOOK_SDK" else "GOOGLE_SDK"
        } else {
            response.quantumLeap.channel
        }

        // This side effect happens on every mapped reply, with "NA" when the server sends no
        // communication mode.
        PriradorSDK.setCommunicationMode(
            response.quantumLeap.communicationMode ?: "NA"
        )

        // channel keeps the raw server value while authType carries the possibly remapped method.
        return PriradorResponse.initiate(
            requestId = response.quantumLeap.channelAuthToken.orEmpty(),
            channel = response.quantumLeap.channel,
            authType = method,
            deliveryChannel = response.quantumLeap.communicationMode,
            otpLength = requestState
        )
    }

}
