/*
 * Closed set of login modes: the primary mode carries no data, while one-tap carries its config
 * and optional request data.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.OnetapRequestData
import com.prirador.v2.android.sdk.view.models.PriradorAuthConfig

sealed class AuthType {
    object PrimaryAuthType : AuthType()
    data class OnetapAuthType(
        val authConfig: PriradorAuthConfig,
        val onetapRequestData: OnetapRequestData?
    ) : AuthType()
}
