/*
 * Holds optional extra values for AuthConfig; every field may be null except tenant, which
 * defaults to "en".
 */
package com.solnotra.sdk.auth.domain.model

data class AuthConfigMetaData(
    val phoneNumber: String? = null,
    val countryCode: String? = null,

    val firebaseId: String? = null,

    val tenant: String = "en",
    val cardId: String? = null,
    val cardPosition: Int? = null
)
