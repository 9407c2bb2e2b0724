/*
 * Builds a JSON snapshot of connectivity and SIM state: buildSimDetails first records the active
 * network's transport, then queries a TelephonyManager bound to the default data subscription.
 * Carrier fields are filled only when that SIM is ready, and flags are stored as the strings
 * "true" or "false" rather than JSON booleans.
 */
package com.prirador.v2.android.sdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * Provides SIM card details including carrier information and network status.
 */

internal class SimDetailProvider(private val context: Context) {

    /**
     * Gets SIM details as JSON object.
     */

    fun getSimDetails(): JSONObject {
        return buildSimDetails()
    }

    private fun buildSimDetails(): JSONObject {
        val details = JSONObject()
        val transportType = getTransportType()
        details.put("currentTransportType", transportType)


        val telephonyManager = getTelephonyManager()

        // Any state other than ready, such as absent or PIN-locked, yields only isSimInserted
        // "false" and no carriers key.
        if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
            val carrierName = telephonyManager.networkOperatorName ?: ""
            val isoCountryCode = telephonyManager.simCountryIso ?: ""
            val simOperator = try {
                // The registered network's operator code is preferred; the SIM's own code is used
                // when that is empty or the call throws.
                telephonyManager.networkOperator.orEmpty().ifEmpty {
                    telephonyManager.simOperator
                }
            } catch (ex: Exception) {
                telephonyManager.simOperator
            }
            val isMobileDataEnabled = isMobileDataEnabled(telephonyManager)

            // The flag is computed on every version but only reported on API 26 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                details.put("isMobileNetworkEnabled", isMobileDataEnabled.toString())
            }
            details.put("isSimInserted", "true")

            val arrayOfCarriers = JSONArray()
            try {
                val carrierDetails = JSONObject()
                carrierDetails.put("carrierName", carrierName)
                carrierDetails.put("isoCountryCode", isoCountryCode)
                // The operator code is split as MCC then MNC, e.g. "310260" gives MCC "310" and
                // MNC "260"; a null code or one shorter than three characters throws here, so the
                // error is logged and carriers is an empty array.
                carrierDetails.put("mobileNetworkCode", simOperator.substring(3))
                carrierDetails.put("mobileCountryCode", simOperator.substring(0, 3))
                arrayOfCarriers.put(carrierDetails)
            } catch (e: Exception) {
                Logger.logError(e)
            }
            details.put("carriers", arrayOfCarriers)
        } else {
            details.put("isSimInserted", "false")
        }

        return details
    }

    private fun getTelephonyManager(): TelephonyManager {
        val baseTelephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // If binding to the default data subscription throws, the unbound manager is used.
        return runCatching {
            baseTelephonyManager.createForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId())
        }.getOrNull() ?: baseTelephonyManager
    }

    private fun isMobileDataEnabled(telephonyManager: TelephonyManager): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            telephonyManager.isDataEnabled
        } else {
            // Below API 26 this reports whether a data connection is currently up, not whether the
            // user enabled mobile data.
            @Suppress("DEPRECATION")
            telephonyManager.dataState == TelephonyManager.DATA_CONNECTED
        }
    }

    private fun getTransportType(): String {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork ?: return "No internet connection"
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            ?: return "No internet connection"

        return when {
            // Checks run in this order and the first match wins, so a network with both Wi-Fi and
            // cellular transports reports "WiFi".
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile Data"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> "LoWPAN"
            else -> "Unknown"
        }
    }
}
