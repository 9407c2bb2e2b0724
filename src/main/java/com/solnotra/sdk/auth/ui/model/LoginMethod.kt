package com.solnotra.sdk.auth.ui.model

/**
 * Enum class representing the different login methods available in the app.
 */
enum class LoginMethod(val apiName: String, val paramName: String) {
    /**
     * apiName is the upper-case form and paramName the lower-case form.
     */
    GOOGLE_LOGIN("GOOGLE", "google"),
    FACEBOOK_LOGIN("FACEBOOK", "facebook"),
    EMAIL_LOGIN("EMAIL", "email"),
    PHONE_LOGIN("PHONE", "phone")
}
