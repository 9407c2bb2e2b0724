/*
 * Bundles optional settings for footer, button shape, verify option, heading and texts, locale,
 * and button colors; each defaults to null.
 */
package com.prirador.longclaw.tc

import java.util.Locale

data class PriradorTruecallerRequest(
    val footerType: OTFooterType? = null,
    val shape: OTButtonShape? = null,
    val verifyOption: OTVerifyOption? = null,
    val heading: OTHeadingConsent? = null,
    val loginPrefixText: OTLoginPrefixText? = null,
    val ctaText: OTCtaText? = null,
    val locale: Locale? = null,
    val buttonColor: Int? = null,
    val buttonTextColor: Int? = null,
)
