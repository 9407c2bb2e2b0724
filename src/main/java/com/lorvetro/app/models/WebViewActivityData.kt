/*
 * Carries the URL and optional settings for opening a web view screen: tenant, link handler,
 * tracking fields and entry and exit animation.
 */
package com.lorvetro.app.models

import androidx.annotation.AnimRes
import com.lorvetro.core.Tenant

data class WebViewActivityData @JvmOverloads constructor(
    var url: String?,
    var tenant: Tenant? = Tenant.ENGLISH,
    var pushFromBottom: Boolean = false,
    var linkHandler: WebviewLinkHandler? = null,
    var searchType: String? = null,
    var topic: String? = null,
    var queryId: String? = null,
    var hashId: String? = null,
    var customCardId: String? = null,
    var campaign: String? = null,
    var source: String = "",
    @AnimRes var exitAnimationId: Int = 0,
)
