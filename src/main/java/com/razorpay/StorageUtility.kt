package com.razorpay

import android.content.Context
import android.content.SharedPreferences
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

object StorageUtility {
    private var decryptedOtpelf: String? = "null"
    private const val DIR_CHILD_NAME = "com.razorpay.otp-assist"
    private const val PREFS_FILE = "com.razorpay.EDGE_PREFS"
    private const val EXPIRY_TIME_HOURS = 2L

    private fun getOtpelfFromResources(context: Context): String? {
        return try {
            context.resources.openRawResource(R.raw.otpelf).use { inputStream ->
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                String(buffer, Charsets.UTF_8)
            }
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * This Function returns a Boolean Preference Value from
     * Shared Preferences
     *
     * @param context Application Context
     * @param key Key for which the value is being fetched
     */
    fun getBoolean(context: Context, key: String): Boolean {
        val sharedPref: SharedPreferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        return sharedPref.getBoolean(key, false)
    }

    /**
     * This Function returns the stored otpelf js, falling back
     * to the bundled raw resource when no file has been stored
     *
     * @param context Application Context
     */
    fun getOtpelfJs(context: Context): String? {
        return try {
            // Only a missing directory falls back to the bundled resource; if the directory exists
            // but the file does not, opening it throws and null is returned.
            val dir = File(context.filesDir, DIR_CHILD_NAME)
            if(!dir.exists()) {
                return getOtpelfFromResources(context)
            }

            val subDirectory = File(dir, "otpelf")
            val fis = FileInputStream(subDirectory)
            val sb = StringBuilder()
            val br = BufferedReader(InputStreamReader(fis, "UTF-8"))
            while (true) {
                // readLine drops line terminators, so lines are joined without breaks, for example
                // "a\nb" is returned as "ab".
                val line = br.readLine() ?: break
                sb.append(line)
            }
            br.close()
            sb.toString()
        } catch (ex: Exception) {
            // The error is reported only when the exception carries a message.
            ex.message?.let { EdgeAnalytics.reportError("STUTILS", it, "S0") }
            null
        }
    }

    /**
     * This Function returns a String Preference Value from
     * Shared Preferences
     *
     * @param context Application Context
     * @param key Key for which the value is being fetched
     */
    fun getString(context: Context, key: String): String? {
        val sharedPref: SharedPreferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        return sharedPref.getString(key, null)
    }

    /**
     * This Function returns whether the preferences of the
     * application have expired or not
     *
     * @param context Application Context
     */
    fun hasPrefsExpired(context: Context): Boolean {
        val sharedPref: SharedPreferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        // The stored value is the expiry time, not the time it was set; 0 means no timestamp was
        // ever written.
        val timeStamp = sharedPref.getLong("timestamp", 0)

        // Prefs that were never timestamped are treated as not expired.
        if(timeStamp == 0L) {
            return false
        }

        // Set at time T, prefs count as expired once the clock passes T + 7,200,000 ms.
        if(System.currentTimeMillis() > timeStamp)
            return true

        return false
    }

    /**
     * This Function is used to set values of boolean variables in Shared Preferences
     *
     * @param context Application Context
     * @param key Key for which the value is being set
     * @param value Value which is to be set
     */
    fun setBoolean(context: Context, key: String, value: Boolean) {
        val sharedPref: SharedPreferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        sharedPref.edit().putBoolean(key, value).apply()
    }

    /**
     * This Function is used to store the otpelf js in a file
     * @param context Application Context
     * @param data Js content to be written
     */
    fun setOtpelfFile(context: Context, data: String): Boolean {
        val dir = File(context.filesDir, DIR_CHILD_NAME)
        if(!dir.exists()) {
            // If the directory cannot be created, the writer below throws and false is returned.
            dir.mkdir()
        }

        try {
            val subDirectory = File(dir, "otpelf")
            // The writer is not opened in append mode, so any earlier file is replaced by data.
            val writer = FileWriter(subDirectory)
            writer.append(data)
            writer.flush()
            writer.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }

        return true
    }

    /**
     * This Function is used to set values of String variables in Shared Preferences
     *
     * @param context Application Context
     * @param key Key for which the value is being set
     * @param value Value which is to be set
     */
    fun setString(context: Context, key: String, value: String) {
        val sharedPref: SharedPreferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        sharedPref.edit().putString(key, value).apply()
    }

    /**
     * This Function sets the current UNIX Timestamp
     * for the application preferences plus EXPIRY_TIME_HOURS
     *
     * @param context Application Context
     */
    fun setTimestamp(context: Context) {
        val sharedPref: SharedPreferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        // TimeUnit.HOURS.toMillis(2) adds 7,200,000 ms to now.
        sharedPref.edit().putLong("timestamp", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(EXPIRY_TIME_HOURS)).apply()
    }
}
