/*
 * Builds the results the SDK reports back, each pairing a response type with an optional JSON body
 * and a numeric status. The companion's factories fill in fixed error codes and messages, while
 * initiate and verify wrap data from a server exchange. invalidRequest reruns PriradorRequest's
 * validators to report which field failed.
 */
package com.prirador.v2.android.sdk.dto

import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.utils.Utility
import org.json.JSONObject

class PriradorResponse(
    val responseType: ResponseTypes,
    val response: JSONObject?,
    val statusCode: Int?
) {

    companion object {
        /**
         * This is created once, when the companion initialises, so any companion call triggers
         * this read of PriradorSDK.platformInfoProvider first. Its tsId is the sessionId at that
         * moment, and failed() hands out this same instance every time.
         */
        val failedResponse: PriradorResponse =
            PriradorResponse(
                responseType = ResponseTypes.FAILED,
                response = JSONObject().apply {
                    put("errorCode", "5003")
                    put("errorMessage", "Failed to initialize the SDK")
                    put("tsId", PriradorSDK.platformInfoProvider.sessionId)
                },
                statusCode = 5003
            )

        /**
         * Reports errorCode 4001 as an INITIATE response, with the body built by
         * Utility.createErrorJson.
         */
        fun twoFactorNotSupported(): PriradorResponse {
            return PriradorResponse(
                responseType = ResponseTypes.INITIATE,
                response = Utility.createErrorJson(errorCode = "4001", errorMessage = "PriraDor headless SDK doesn't support 2FA as of now."
                ),
                statusCode = 4001
            )
        }

        /**
         * Unlike most factories, this one puts errorCode as the integer 4003 rather than as a
         * string, and its details object names the inactive channel.
         */
        fun channelInactive(channel: String): PriradorResponse {
            return PriradorResponse(
                responseType = ResponseTypes.INITIATE,
                response = JSONObject().apply {
                    put("errorCode", 4003)
                    put("errorMessage", "The request channel is incorrect, see details.")
                    put("details", JSONObject().apply {
                        put(
                            "channelType",
                            "$channel channel is not active. Please enable it from the PRIRADOR Dashboard"
                        )
                    })
                },
                statusCode = 4003
            )
        }

        /**
         * With no request, the caller's details are attached as given, and Android's
         * JSONObject.put drops the key when details is null. With a request, the details are
         * recomputed from its validators and the details argument is ignored. errorCode changes
         * only the body, and statusCode stays 4000.
         */
        fun invalidRequest(
            request: PriradorRequest?,
            details: JSONObject? = null,
            errorCode: String = "4000"
        ): PriradorResponse {
            val json = Utility.createErrorJson(
                errorCode, "The request values are incorrect, see details."
            )
            if (request == null) {
                json.put("details", details)
            } else {
                val errorDetails = JSONObject()
                // Because isPhoneIdentifier is also true for WHATSAPP and TRUECALLER channels,
                // such a request without a number gets the phone message too.
                if (request.isPhoneIdentifier() && !request.isPhoneValid()) {
                    errorDetails.put("phone", "Please enter a valid phone number")
                }

                if (request.hasEmail() && !request.isEmailValid()) {
                    errorDetails.put("email", "Please enter a valid email address")
                }
                json.put("details", errorDetails)
            }

            return PriradorResponse(
                responseType = ResponseTypes.INITIATE,
                response = json,
                statusCode = 4000
            )
        }

        /**
         * Wraps a started authentication, and statusCode is always 200.
         */
        fun initiate(
            requestId: String,
            channel: String,
            authType: String,
            deliveryChannel: String?,
            otpLength: Int
        ): PriradorResponse {
            return PriradorResponse(
                responseType = ResponseTypes.INITIATE,
                response = JSONObject().apply {
                    put("requestId", requestId)
                    put("channel", channel)
                    put("authType", authType)
                    if (!deliveryChannel.isNullOrBlank()) {
                        put("deliveryChannel", deliveryChannel)
                    }
                    // otpLength is included only for the OTP or OTP_LINK channels and only when a
                    // length is set. For example, channel "OTP" with 6 adds it, but channel "OTP"
                    // with -1 from getOtpLength does not.
                    if (otpLength != -1 && (channel == "OTP" || channel == "OTP_LINK")) {
                        put("otpLength", otpLength)
                    }
                },
                statusCode = 200
            )
        }

        /**
         * The defaults describe an unauthorised appId, and statusCode is fixed at 401 whatever
         * errorCode is passed.
         */
        fun error(
            errorCode: String = "401",
            errorMessage: String = "UnAuthorized request! Please check your appId."
        ): PriradorResponse {
            return PriradorResponse(
                responseType = ResponseTypes.INITIATE,
                response = JSONObject().apply {
                    put("errorMessage", errorMessage)
                    put("errorCode", errorCode)
                },
                statusCode = 401
            )
        }

        /**
         * apply mutates the caller's JSONObject by adding authType, so the caller's object and the
         * response body are the same instance.
         */
        fun verify(statusCode: Int?, response: JSONObject, authType: String): PriradorResponse {
            return PriradorResponse(
                responseType = ResponseTypes.VERIFY,
                response = response.apply {
                    put("authType", authType)
                },
                statusCode = statusCode
            )
        }

        /**
         * Returns the shared instance, so a change to its body would show in every later failure.
         */
        fun failed(): PriradorResponse {
            return failedResponse
        }

        fun sdkReady(): PriradorResponse {
            return PriradorResponse(
                responseType = ResponseTypes.SDK_READY,
                response = JSONObject().apply {
                    put("success", true)
                    put("tsId", PriradorSDK.platformInfoProvider.sessionId)
                },
                statusCode = 200
            )
        }

        /**
         * The code 9106 is used both as the body's errorCode and as the statusCode.
         */
        fun transactionTimeout(): PriradorResponse {
            return PriradorResponse(
                responseType = ResponseTypes.VERIFY,
                response = JSONObject().apply {
                    put("errorCode", "9106")
                    put("errorMessage", "Transaction timeout")
                },
                statusCode = 9106
            )
        }

        /**
         * Auto-flow actions carry an actionType instead of an errorCode, and 21001 and 21000 tell
         * this event and identitySelected apart.
         */
        fun dialogShown(): PriradorResponse {
            return PriradorResponse(
                responseType = ResponseTypes.AUTO_FLOW_ACTION,
                response = JSONObject().apply {
                    put("actionType", "21001")
                    put("actionDescription", "Dialog shown to user.")
                },
                statusCode = 200
            )
        }

        fun identitySelected(): PriradorResponse {
            return PriradorResponse(
                responseType = ResponseTypes.AUTO_FLOW_ACTION,
                response = JSONObject().apply {
                    put("actionType", "21000")
                    put("actionDescription", "User selected the identity.")
                },
                statusCode = 200
            )
        }

        /**
         * The body carries errorCode 12002 while the status is 400, so the two codes differ here.
         */
        fun networkFailure(): PriradorResponse {
            return PriradorResponse(
                responseType = ResponseTypes.AUTO_FLOW_ACTION,
                response = JSONObject().apply {
                    put("errorCode", "12002")
                    put("errorMessage", "Network failure")
                },
                statusCode = 400
            )
        }

        /**
         * This is the only factory where the caller supplies the statusCode along with the code
         * and message.
         */
        fun authTerminated(
            statusCode: Int,
            errorCode: String,
            errorMessage: String
        ): PriradorResponse {
            return PriradorResponse(
                responseType = ResponseTypes.AUTH_TERMINATED,
                response = JSONObject().apply {
                    put("errorCode", errorCode)
                    put("errorMessage", errorMessage)
                },
                statusCode = statusCode
            )
        }


        /**
         * The SDK has no state yet, so nothing can be asked of the server.
         */
        fun missingState(): PriradorResponse {
            return PriradorResponse(
                responseType = ResponseTypes.FAILED,
                response = Utility.createErrorJson("5004", "State is missing. Initialise the SDK first."),
                statusCode = 5004
            )
        }

        /**
         * An external sign-in SDK was asked for a channel it does not serve.
         */
        fun fromError(channel: String): PriradorResponse {
            // The statusCode 500 differs from the 9001 errorCode placed in the body.
            return PriradorResponse(
                responseType = ResponseTypes.INITIATE,
                response = Utility.createErrorJson("9001", "External SDK authentication is not supported for $channel"),
                statusCode = 500
            )
        }

        /**
         * This has the same shape as networkFailure, with errorCode 12001.
         */
        fun userCancelled(): PriradorResponse {
            return PriradorResponse(
                responseType = ResponseTypes.AUTO_FLOW_ACTION,
                response = JSONObject().apply {
                    put("errorCode", "12001")
                    put("errorMessage", "User cancelled the verification")
                },
                statusCode = 400
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriradorResponse) return false
        if (responseType != other.responseType) return false
        // JSONObject does not override equals, so this check passes only when both responses share
        // one body object.
        if (response != other.response) return false
        if (statusCode != other.statusCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = responseType.hashCode()
        // Uses the same fields as equals, so equal responses hash alike, with a null body or
        // status contributing 0.
        result = 31 * result + (response?.hashCode() ?: 0)
        result = 31 * result + (statusCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PriradorResponse(responseType=$responseType, response=$response, statusCode=$statusCode)"
    }


}
