package com.prirador.v2.android.sdk.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.text.Charsets

internal object PriradorUtils {

    /**
     * A cached copy of the app's first signature hash.
     */
    private var cachedAppSignature: String = ""

    /**
     * Computes (and caches) the app's package signature hash.
     *
     * The hash is generated from "app's package" + " " + "app's signature (cert)".
     * It is then SHA-256 hashed, Base64 encoded without padding, and returned.
     * The result is cached so subsequent calls return immediately.
     *
     * @return The package signature hash, or an empty string if it could not be computed.
     */
    fun getAppSignatureHash(context: Context): String {
        // If already computed once, return the cached value
        if (cachedAppSignature.isNotBlank()) {
            // An empty cache means "not computed", so any failure below is retried on the next
            // call.
            return cachedAppSignature
        }

        val appContext = context.applicationContext
        val packageManager = appContext.packageManager
        val packageName = appContext.packageName
        try {
            // Get all certificate signatures
            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val signingInfo = packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo!!
                // With several signers the current signers are hashed. Otherwise the signing
                // certificate history is used.
                if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners
                } else {
                    signingInfo.signingCertificateHistory
                }
            } else {
                packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            }

            val appSignatures: MutableList<String> = ArrayList()
            for (signature in signatures!!) {
                try {
                    // Compute one hash for the app + package name using SHA-256
                    val appInfo = String.format("%s %s", packageName, signature.toCharsString())
                    // The hashed input is the package name, a space, then the certificate's char
                    // string.
                    val messageDigest = MessageDigest.getInstance("SHA-256")
                    messageDigest.update(appInfo.toByteArray(Charset.forName("UTF-8")))
                    val hashSignature = messageDigest.digest()

                    // Then Base64 encode
                    val base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING or Base64.NO_WRAP)
                    // A 32-byte digest with no padding gives 43 Base64 characters.
                    appSignatures.add(base64Hash)
                } catch (e: NoSuchAlgorithmException) {
                    // A failure on any signer returns "" for the whole call, and nothing is
                    // cached.
                    return ""
                } catch (e: UnsupportedEncodingException) {
                    return ""
                }
            }
            // Cache only the first signature hash and return it
            if (appSignatures.isNotEmpty()) {
                // A hash is computed for every signer but only the first is kept, so signer order
                // decides the result.
                cachedAppSignature = appSignatures[0]
            }
            return cachedAppSignature
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: UnsupportedOperationException) {
            return ""
        }
    }



    /**
     * Errors such as no app being able to handle the link are returned as a failure instead of
     * thrown.
     */
    fun openLink(activity: Activity, link: String): Result<Unit> {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
                // Assigning flags replaces any flags already on the intent.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            activity.startActivity(intent)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * Unlike the signature hash, this keeps '=' padding. NO_WRAP keeps the output on one line.
     */
    fun String.encodeBase64(): String {
        return Base64.encodeToString(this.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
