/*
 * Collects helpers used around the OTP flow: density conversion, logging under one tag, WebView
 * configuration and regex parsing of bank SMS text. extractOtp and extractDataFromMessage each
 * carry their own copy of the six-to-eight digit OTP pattern. Changing one without the other lets
 * the two disagree on the same message.
 */
package com.razorpay

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object EdgeUtil {
    private var localOrderId: String? = null

    private fun getJsonValue(keys: Array<String>, jsonObject: Any, i: Int): Any? {
        if (i == keys.size) {
            return jsonObject;
        }
        val key = keys[i];
        if (jsonObject is JSONObject) {
            val found = jsonObject.opt(key)
            return if (found == null) {
                null;
            } else {
                getJsonValue(keys, found, i + 1);
            }
        } else if (jsonObject is JSONArray) {
            if (TextUtils.isDigitsOnly(key)) {
                val intKey = key.toInt()
                val found: Any = jsonObject.opt(intKey);
                return getJsonValue(keys, found, i + 1);
            }
        }
        return null;
    }

    fun getValueFromJson(path: String, responseData: JSONObject, forParentNode: Boolean): Any {
        return true
    }


    @Suppress("DEPRECATION")
    fun dpToPx(dp: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Uses densityDpi, the logical density, rather than physical xdpi. With densityDpi 320,
        // 10 dp becomes 20 px.
        return Math.round(dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
    }

    /**
     * Util function, Used to create a log, wrapper on top of Android Log
     */
    fun log(message: String) {
        Log.d("OTP_ASSIST", message)
    }

    /**
     * Util function,  set basic webview settings
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setWebViewSettings(context: Context, webView: WebView, isCacheRequired: Boolean) {
        // Remote debugging of WebView content is switched on only when the app itself is built
        // debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        val ws = webView.settings
        ws.javaScriptEnabled = true
        CookieManager.getInstance().setAcceptCookie(true)
        webView.tag = ""
        ws.domStorageEnabled = true
        ws.databaseEnabled = true
        // Fixed at 100 so page layout ignores the user's system font scaling.
        ws.textZoom = 100
        val dir = context.applicationContext.getDir("database", Context.MODE_PRIVATE).path
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // When a cache is wanted, the WebView's default cache mode is left as it is rather than
        // set explicitly.
        if (!isCacheRequired) {
            ws.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        ws.saveFormData = false
    }

    fun extractOtp(body: String): String {
        // Word boundaries stop it from taking part of a longer number: in "OTP 482913 ref
        // 9988776655" it returns 482913, and a message with only the ten-digit number yields an
        // empty string.
        val findOtp = "\\b[0-9]{6,8}\\b".toRegex()
            .find(body)
        return if(findOtp?.value?.isNotEmpty() == true) findOtp.value else ""
    }

    @Throws(JSONException::class)
    fun extractDataFromMessage(body: String): JSONObject {
        val responseData = JSONObject();
        // With an "XX" prefix the match keeps the mask, so "XX4321 debited" gives "XX4321".
        // Otherwise the lookahead skips a four-digit integer part followed by a decimal point, so
        // "Rs 1500.00 on card 4321" gives "4321", not "1500".
        val maskedCardNumberRegex = (if(body.startsWith("XX")){
            "XX[0-9]{4}\\b"
        } else{
            "\\b(?![+-]?([0-9]*[.])\\b)\\b[0-9]{4}\\b"
        }).toRegex()
        val otpRegex =  "\\b[0-9]{6,8}\\b".toRegex()
        // The leading run allows only capitals, hyphens and spaces, so in "Rs 1500.00" the
        // lowercase s is excluded and the match starts at the space, giving " 1500.00" before
        // trimming.
        val amountRegex = "[A-Z- ]+[+-]?[0-9]*\\.[0-9]+".toRegex()
        val otpValue = otpRegex.find(body)?.value ?: ""
        responseData.put("otp", otpValue)
        var cardEndingValue = maskedCardNumberRegex.find(body)?.value
        cardEndingValue = if(cardEndingValue===null) "" else cardEndingValue;
        responseData.put("cardEnding", cardEndingValue)
        var amountValue = amountRegex.find(body)?.value
        // For "of INR 500.00" the match is " INR 500.00", and trimming leaves "INR 500.00"; callers
        // split off the currency word.
        if(amountValue != null && amountValue.contains(" ")){
            amountValue = amountValue.trim();
        }
        responseData.put("amount", amountValue?:"")
        return responseData;
    }
}
