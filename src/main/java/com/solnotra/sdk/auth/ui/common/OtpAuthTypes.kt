package com.solnotra.sdk.auth.ui.common

/** Authentication method used for OTP screen */
enum class OtpAuthTypes(val value: String) {
    /**
     * Each value matches its constant name exactly.
     */
    TRUECALLER("TRUECALLER"),
    OTP_AUTO_READ("OTP_AUTO_READ"),
    SILENT_AUTH("SILENT_AUTH"),
    DEFAULT("DEFAULT")
}
