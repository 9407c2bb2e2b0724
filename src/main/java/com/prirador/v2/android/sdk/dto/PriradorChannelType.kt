/*
 * Lists the sign-in channels, each carrying the string value used on the wire, and fromValue maps
 * an incoming string back to a constant.
 */
package com.prirador.v2.android.sdk.dto

enum class PriradorChannelType(
    val value: String
) {
    WHATSAPP(value = "WHATSAPP"),
    GOOGLE_SDK(value = "GOOGLE_SDK"),
    FACEBOOK_SDK(value = "FACEBOOK_SDK"),
    APPLE(value = "APPLE"),
    GMAIL(value = "GMAIL"),
    TWITTER(value = "TWITTER"),
    DISCORD(value = "DISCORD"),
    SLACK(value = "SLACK"),
    FACEBOOK(value = "FACEBOOK"),
    LINKEDIN(value = "LINKEDIN"),
    MICROSOFT(value = "MICROSOFT"),
    LINE(value = "LINE"),
    LINEAR(value = "LINEAR"),
    NOTION(value = "NOTION"),
    TWITCH(value = "TWITCH"),
    GITHUB(value = "GITHUB"),
    BITBUCKET(value = "BITBUCKET"),
    ATLASSIAN(value = "ATLASSIAN"),
    GITLAB(value = "GITLAB"),
    /**
     * The wire value differs from the constant name, so a lookup by name and a lookup by value do
     * not agree for this channel.
     */
    TRUECALLER(value = "TRUE_CALLER");

    companion object {
        /**
         * Matches case-insensitively against value, so "true_caller" yields TRUECALLER, and an
         * unknown string falls back to WHATSAPP instead of failing.
         */
        fun fromValue(value: String): PriradorChannelType {
            val type = values().find { it.value.equals(value, ignoreCase = true) }
            return type ?: WHATSAPP
        }
    }

}
