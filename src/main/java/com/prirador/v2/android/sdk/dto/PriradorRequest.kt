/*
 * Collects a user's sign-in input and turns it into payloads for the server. setPhone and
 * setOAuthChannel each pick an authentication medium and clear identifiers from the other media,
 * so the last of them called decides what is sent. The validators, which check the phone with
 * libphonenumber and the email with a regex, supply the error details that
 * PriradorResponse.invalidRequest reports. toJson and toMap serialise the state. When one-tap data
 * is set, toJson ignores the medium and builds a button payload from the verified contact.
 */
package com.prirador.v2.android.sdk.dto

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.utils.Logger
import com.prirador.v2.android.sdk.view.models.ContactType
import org.json.JSONObject

class PriradorRequest {
    private var otp: String? = null
    private var code: String? = null
    var mobile: String? = null
        private set
    private var email: String? = null
    private var countryCode: String? = null
    var channelType: PriradorChannelType? = null
        private set
    /**
     * This stays uninitialised until setPhone or setOAuthChannel runs, and reading it earlier
     * throws, which is why toJson checks isInitialized first.
     */
    lateinit var authenticationMedium: AuthenticationMedium
        private set
    private var templateId: String? = null
    private var deliveryChannel: String? = null
    var extras: Map<*, *>? = null
        private set
    private var otpLength: String? = null
    private var expiry: String? = null
    private var locale: String? = null
    var onetapData: OnetapRequestData? = null
        private set
    /**
     * When true, both toJson branches add isIntelligenceRequested as the string "true" rather than
     * as a boolean.
     */
    private var intelligenceRequested = false

    /**
     * Accepts only the exact strings "4" and "6". Anything else, including null or " 6", yields
     * -1, which PriradorResponse.initiate treats as no length.
     */
    fun getOtpLength(): Int {
        if (otpLength == "4") {
            return 4
        } else if (otpLength == "6") {
            return 6
        }
        return -1
    }

    /**
     * This is true for a mobile number together with a country code, or for a one-tap contact of
     * phone type even when no mobile was ever set.
     */
    fun hasPhoneContact(): Boolean {
        return (mobile != null && countryCode != null)
                || onetapData?.verifiedContact?.contactType == ContactType.PHONE
    }

    fun hasOtp(): Boolean {
        return otp != null
    }

    /**
     * This is true when at least one of deliveryChannel, expiry or otpLength is non-blank, and
     * false when all three are blank or null.
     */
    fun hasDeliveryDetails(): Boolean {
        return !(deliveryChannel.isNullOrBlank() && expiry.isNullOrBlank() && otpLength.isNullOrBlank())
    }

    fun hasEmail(): Boolean {
        return email != null
    }

    fun isEmailValid(): Boolean {
        val input = email
        if (input.isNullOrBlank()) {
            return false
        }
        // The pattern requires one or more allowed characters, an @, then letters, digits, dots or
        // hyphens, so "a@b" matches.
        val regex = Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\$")
        return regex.matches(input)
    }

    val isIntelligenceRequested: Boolean
        get() = intelligenceRequested

    val isOtpAbsent: Boolean
        get() = otp == null

    fun isPhoneIdentifier(): Boolean {
        // && binds tighter than ||, so a TRUECALLER or WHATSAPP channel counts as a phone
        // identifier even with no mobile number.
        return mobile != null && countryCode != null || channelType == PriradorChannelType.TRUECALLER || channelType == PriradorChannelType.WHATSAPP
    }

    fun isPhoneValid(): Boolean {
        val number = mobile
        val code = countryCode
        if (number.isNullOrBlank() || code.isNullOrBlank()) {
            return false
        }
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        // Parse failures are reported as an invalid number; number parse errors are also logged.
        try {
            // The "+" is stripped and the rest is mapped to a region code, so "+91" becomes 91 and
            // then that region, which parse uses for national-format numbers. A non-numeric code
            // throws NumberFormatException and the method returns false.
            val countryCodeSource = phoneNumberUtil.getRegionCodeForCountryCode(countryCode?.removePrefix("+")?.toInt() ?: 91);
            val phoneNumber = phoneNumberUtil.parse(number, countryCodeSource)
            return phoneNumberUtil.isValidNumber(phoneNumber)
        } catch (e: NumberParseException) {
            Logger.logError(e)
        } catch (e: NumberFormatException) {
        }
        return false
    }

    /**
     * Switches to OAuth and drops mobile and email, while countryCode keeps its previous value.
     */
    fun setOAuthChannel(channelType: PriradorChannelType) {
        this.channelType = channelType
        authenticationMedium = AuthenticationMedium.OAUTH
        mobile = null
        email = null
    }

    fun setDeliveryChannel(deliveryChannel: String) {
        this.deliveryChannel = deliveryChannel
    }

    fun setOnetapData(onetapData: OnetapRequestData?) {
        this.onetapData = onetapData
    }

    fun setOtp(otp: String) {
        this.otp = otp
    }

    /**
     * Switches to phone input and clears channelType and email, so a later toJson sends the PHONE
     * shape.
     */
    fun setPhone(number: String, countryCode: String) {
        mobile = number
        this.countryCode = countryCode
        authenticationMedium = AuthenticationMedium.PHONE
        channelType = null
        email = null
    }

    fun setTemplateId(templateId: String) {
        this.templateId = templateId
    }

    /**
     * A set mobile takes precedence over email. For example, countryCode "+91" with mobile "98765"
     * gives selectedCountryCode "91" and value "9198765". Without a mobile, both email and value
     * hold the email, or an empty string if there is none.
     */
    fun toMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["otp"] = otp ?: ""
        if (mobile != null) {
            map["mobile"] = mobile!!
            map["selectedCountryCode"] = countryCode?.removePrefix("+") ?: ""
            map["value"] = (countryCode?.removePrefix("+") ?: "") + mobile
        } else {
            map["email"] = email ?: ""
            map["value"] = email ?: ""
        }
        return map
    }

    fun toJson(): JSONObject {
        // The property is copied to a local so the smart cast to non-null holds for the mutable
        // property.
        val onetapData = this.onetapData
        // In the one-tap branch only channel, type BUTTON, tid and the intelligence flag are sent,
        // and channel is omitted for contact types other than EMAIL and PHONE.
        if (onetapData != null) {
            val json = JSONObject()
            when (onetapData.verifiedContact.contactType) {
                ContactType.EMAIL -> json.put("channel", PriradorSDK.emailChannelName)
                ContactType.PHONE -> json.put("channel", PriradorSDK.mobileChannelName)
                else -> {}
            }
            json.put("type", "BUTTON")
            // Here tid is skipped when empty, while the input branch below adds it whenever it is
            // non-null.
            if (!templateId.isNullOrEmpty()) {
                json.put("tid", templateId)
            }
            if (intelligenceRequested) {
                json.put("isIntelligenceRequested", "true")
            }
            return json
        } else {
            val json = JSONObject()
            // This guards the lateinit read, and with no medium chosen the payload holds only the
            // optional fields below.
            if (this::authenticationMedium.isInitialized) {
                when (authenticationMedium) {
                    AuthenticationMedium.PHONE -> {
                        json.put("countryCode", countryCode)
                        // countryCode is sent as given, but mobile is sent as the digits without
                        // "+", so "+91" with "98765" gives "9198765".
                        json.put("mobile", countryCode?.removePrefix("+") + mobile)
                        json.put("identifierType", "MOBILE")
                        json.put("type", "INPUT")
                        json.put("channel", PriradorSDK.mobileChannelName)
                    }

                    AuthenticationMedium.EMAIL -> {
                        if (email != null) {
                            json.put("email", email)
                            json.put("value", email)
                        }
                        json.put("identifierType", "EMAIL")
                        json.put("type", "INPUT")
                        json.put("channel", PriradorSDK.emailChannelName)
                    }

                    AuthenticationMedium.OAUTH -> {
                        if (channelType != null) {
                            json.put("channel", channelType?.value)
                        }
                        json.put("type", "BUTTON")
                        json.put("value", "")
                        // Only WHATSAPP and TRUECALLER are tagged MOBILE, and every other OAuth
                        // channel, or no channel at all, is tagged EMAIL.
                        if (channelType == PriradorChannelType.WHATSAPP || channelType == PriradorChannelType.TRUECALLER) {
                            json.put("identifierType", "MOBILE")
                        } else {
                            json.put("identifierType", "EMAIL")
                        }
                    }
                }
            }
            // Each optional field is added only when it is non-null, so an empty string is still
            // sent.
            if (otp != null) {
                json.put("otp", otp)
            }
            if (code != null) {
                json.put("code", code)
            }
            if (otpLength != null) {
                json.put("otpLength", otpLength)
            }
            if (expiry != null) {
                json.put("expiry", expiry)
            }
            if (deliveryChannel != null) {
                json.put("deliveryChannel", deliveryChannel)
            }
            if (locale != null) {
                json.put("locale", locale)
            }
            if (templateId != null) {
                json.put("tid", templateId)
            }
            if (intelligenceRequested) {
                json.put("isIntelligenceRequested", "true")
            }
            return json
        }
    }

    companion object
}
