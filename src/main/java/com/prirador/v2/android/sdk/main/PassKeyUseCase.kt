/*
 * Runs passkey creation and sign-in through the Android Credential Manager and turns each outcome
 * into an ApiResponse holding either the WebAuthn response JSON or an error JSONObject.
 * authenticateWithPasskey is the entry point: it unwraps a request envelope, dispatches to
 * registerPasskey or signInViaPasskey, and on success hands the WebAuthn JSON to the verify-code
 * use case from useCaseProvider. Caught exceptions and unexpected result types all go through
 * buildErrorJson, which maps the error type to a code string via errorCodeFor.
 */
package com.prirador.v2.android.sdk.main

import android.content.Context
import android.os.Build
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPasswordOption
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import com.prirador.v2.android.sdk.usecase.UseCaseProvider
import com.prirador.v2.android.sdk.utils.ApiException
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.utils.ApiResponse
import com.prirador.v2.android.sdk.utils.Logger
import org.json.JSONObject

/**
 * Handles passkey/WebAuthn registration and sign-in flows.
 *
 * The [CredentialManager] used for registration is created lazily the first
 * time a registration flow is invoked, rather than at construction time.
 */
internal class PassKeyUseCase(
    private val context: Context,
    private val useCaseProvider: UseCaseProvider
) {

    /**
     * Lazy so the CredentialManager is only created the first time it is used.
     */
    private val credentialManager: CredentialManager by lazy {
        CredentialManager.create(context)
    }

    /**
     * Expects only the last dotted segment of a type, as buildErrorJson passes it; any unlisted
     * type, including UNSUPPORTED_ANDROID_VERSION and unexpected_result_type, maps to "500".
     */
    private fun errorCodeFor(type: String): String {
        return when (type) {
            "TYPE_USER_CANCELED" -> "9005"
            "TYPE_INTERRUPTED" -> "9002"
            "TYPE_NO_CREDENTIAL" -> "9003"
            "TYPE_UNKNOWN" -> "9004"
            "TYPE_NO_CREATE_OPTIONS" -> "9006"
            "TYPE_NOT_ALLOWED_ERROR" -> "9007"
            "TYPE_CONSTRAINT_ERROR" -> "9009"
            "TYPE_TIMEOUT_ERROR" -> "9008"
            else -> "500"
        }
    }

    /** Start passkey registration and return WebAuthn response JSON if success. */
    suspend fun registerPasskey(requestJson: String): ApiResponse<String> {
        // Below API 28 this returns before credentialManager is touched, so the lazy manager is
        // never created on those devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return ApiResponse.Error(
                buildErrorJson(
                    type = "UNSUPPORTED_ANDROID_VERSION",
                    detail = "Passkeys are not supported on Android version ${Build.VERSION.SDK_INT}."
                )
            )
        }

        val request = CreatePublicKeyCredentialRequest(requestJson = requestJson)
        return try {
            val result = credentialManager.createCredential(context, request)
            handleRegistrationResult(result)
        } catch (e: CreateCredentialException) {
            Logger.logMessage("passkey registration error", e)
            val errMsg = e.message ?: "Authorization attempt failed."
            ApiResponse.Error(buildErrorJson(type = e.type, detail = errMsg))
        }
    }


    /** Use user's existing credentials or passkey to sign in. */
    suspend fun signInViaPasskey(requestJson: String): ApiResponse<String> {
        // A new manager is created on every sign-in call; this local shadows the lazy
        // credentialManager field.
        val credentialManager = CredentialManager.create(context)
        // Offering a password option beside the passkey option lets the system offer saved
        // passwords, but handleSignInResult accepts only a passkey, so a chosen password ends in
        // an error.
        val signInRequest: GetCredentialRequest = GetCredentialRequest(
            listOf(
                GetPasswordOption(),
                GetPublicKeyCredentialOption(requestJson = requestJson)
            )
        )

        return try {
            val credential = credentialManager.getCredential(context, signInRequest)
            handleSignInResult(credential)
        } catch (e: GetCredentialException) {
            Logger.logMessage("passkey sign-in error", e)
            val errMsg = e.message ?: "Authorization attempt failed."
            ApiResponse.Error(buildErrorJson(type = e.type, detail = errMsg))
        }
    }

    /**
     * Only a public-key create response yields success; any other subtype becomes an error naming
     * the fully qualified class.
     */
    private fun handleRegistrationResult(result: CreateCredentialResponse): ApiResponse<String> {
        return when (result) {
            is CreatePublicKeyCredentialResponse -> {
                ApiResponse.Success(result.registrationResponseJson)
            }

            else -> {
                val error = "Unexpected result type: ${result::class.java.name}"
                ApiResponse.Error(
                    buildErrorJson(
                        type = "unexpected_result_type",
                        detail = error
                    )
                )
            }
        }
    }


    /**
     * A password credential picked from the combined request lands in the else branch, reported by
     * its simple class name.
     */
    private fun handleSignInResult(result: GetCredentialResponse): ApiResponse<String> {
        return when (val credential = result.credential) {
            is PublicKeyCredential -> {
                ApiResponse.Success(credential.authenticationResponseJson)
            }

            else -> {
                val error = "Unexpected credential type: ${credential::class.java.simpleName}"
                ApiResponse.Error(
                    buildErrorJson(
                        type = "unexpected_result_type",
                        detail = error
                    )
                )
            }
        }
    }

    /**
     * Both fields use the text after the last dot of type, so "x.y.TYPE_USER_CANCELED" gives
     * errorCode "9005" and errorMessage "TYPE_USER_CANCELED:<detail>", while a dotless type is
     * kept whole. If a put throws, the object keeps whatever fields were already set.
     */
    private fun buildErrorJson(type: String, detail: String): JSONObject {
        return JSONObject().apply {
            try {
                put("errorCode", errorCodeFor(type.substringAfterLast(".")))
                put("errorMessage", "${type.substringAfterLast(".")}:$detail")
            } catch (e: Exception) {
                // ignore JSON building issues
            }
        }
    }


    /**
     * Accepts JSON:
     * {
     *   "isRegistration": true/false,
     *   "data": "<registration or assertion options JSON>"
     * }
     */
    suspend fun authenticateWithPasskey(requestJson: String): Result<Pair<PriradorResponse, String?>> {
        // Parse errors from a malformed body are not caught here, so they propagate to the caller
        // instead of becoming a failed Result.
        val json = JSONObject(requestJson)
        // A missing flag reads as false, so an envelope without isRegistration runs sign-in; a
        // missing data field becomes an empty options string.
        val isRegistration = json.optBoolean("isRegistration")
        val data = json.optString("data")

        val result = if (!isRegistration) {
            signInViaPasskey(data)
        } else {
            registerPasskey(data)
        }

        return when (result) {
            is ApiResponse.Success -> {
                val webAuthnJson = result.data!!
                // The verify-code use case's Result is returned unchanged, so verification
                // failures come from there.
                useCaseProvider.getVerifyCodeUseCase().submitWebAuthnResponse(webAuthnJson)
            }

            is ApiResponse.Error -> {
                // Credential errors become an ApiException with status 500 and the error JSON
                // attached; the message is the "TYPE:detail" text, with the fixed fallback used
                // only when the JSON is null.
                Result.failure(ApiException(
                    result.json?.optString("errorMessage") ?: "error: something went wrong with credential manager",
                    500,
                    result.json
                ))
            }
        }
    }
}
