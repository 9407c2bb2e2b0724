/*
 * Maps this module's OT enum choices onto plain Int codes, and wraps the Truecaller SDK's OAuth
 * result and error in the module's own OTOAuthData and OTOAuthError types. Each function is a
 * stateless lookup or field copy, so they share nothing and can be called in any order. The Int
 * codes fall into two groups. Heading, CTA and prefix text use sequential indices from 0, while
 * footer, verify option and button shape use single-bit values.
 */
package com.prirador.longclaw.tc.impl

import com.prirador.longclaw.tc.OTButtonShape
import com.prirador.longclaw.tc.OTCtaText
import com.prirador.longclaw.tc.OTFooterType
import com.prirador.longclaw.tc.OTHeadingConsent
import com.prirador.longclaw.tc.OTLoginPrefixText
import com.prirador.longclaw.tc.OTOAuthData
import com.prirador.longclaw.tc.OTOAuthError
import com.prirador.longclaw.tc.OTVerifyOption
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError

/**
 * Returns one of two bit values, 128 or 256. Both sit above the footer bits 1 to 16 and the verify
 * bits 32 and 64, so none of these codes share a bit.
 */
internal fun OTButtonShape.getButtonShape(): Int {
    return when (this) {
        OTButtonShape.BUTTON_SHAPE_ROUNDED -> 128
        OTButtonShape.BUTTON_SHAPE_RECTANGLE -> 256
    }
}

/**
 * Maps each heading to an index from 0 through 24, one per constant with no gaps. The when has no
 * else branch, so a new enum constant will not compile until it is given a code here.
 */
internal fun OTHeadingConsent.getConsentHeading(): Int {
    return when (this) {
        OTHeadingConsent.SDK_CONSENT_HEADING_LOG_IN_TO -> 0
        OTHeadingConsent.SDK_CONSENT_HEADING_SIGN_UP_WITH -> 1
        OTHeadingConsent.SDK_CONSENT_HEADING_SIGN_IN_TO -> 2
        OTHeadingConsent.SDK_CONSENT_HEADING_VERIFY_NUMBER_WITH -> 3
        OTHeadingConsent.SDK_CONSENT_HEADING_REGISTER_WITH -> 4
        OTHeadingConsent.SDK_CONSENT_HEADING_GET_STARTED_WITH -> 5
        OTHeadingConsent.SDK_CONSENT_HEADING_PROCEED_WITH -> 6
        OTHeadingConsent.SDK_CONSENT_HEADING_VERIFY_WITH -> 7
        OTHeadingConsent.SDK_CONSENT_HEADING_VERIFY_PROFILE_WITH -> 8
        OTHeadingConsent.SDK_CONSENT_HEADING_VERIFY_YOUR_PROFILE_WITH -> 9
        OTHeadingConsent.SDK_CONSENT_HEADING_VERIFY_PHONE_NO_WITH -> 10
        OTHeadingConsent.SDK_CONSENT_HEADING_VERIFY_YOUR_NO_WITH -> 11
        OTHeadingConsent.SDK_CONSENT_HEADING_CONTINUE_WITH -> 12
        OTHeadingConsent.SDK_CONSENT_HEADING_COMPLETE_ORDER_WITH -> 13
        OTHeadingConsent.SDK_CONSENT_HEADING_PLACE_ORDER_WITH -> 14
        OTHeadingConsent.SDK_CONSENT_HEADING_COMPLETE_BOOKING_WITH -> 15
        OTHeadingConsent.SDK_CONSENT_HEADING_CHECKOUT_WITH -> 16
        OTHeadingConsent.SDK_CONSENT_HEADING_MANAGE_DETAILS_WITH -> 17
        OTHeadingConsent.SDK_CONSENT_HEADING_MANAGE_YOUR_DETAILS_WITH -> 18
        OTHeadingConsent.SDK_CONSENT_HEADING_LOGIN_TO_WITH_ONE_TAP -> 19
        OTHeadingConsent.SDK_CONSENT_HEADING_SUBSCRIBE_TO -> 20
        OTHeadingConsent.SDK_CONSENT_HEADING_GET_UPDATES_FROM -> 21
        OTHeadingConsent.SDK_CONSENT_HEADING_CONTINUE_READING_ON -> 22
        OTHeadingConsent.SDK_CONSENT_HEADING_GET_NEW_UPDATES_FROM -> 23
        OTHeadingConsent.SDK_CONSENT_HEADING_LOGIN_SIGNUP_WITH -> 24
    }
}

/**
 * Returns sequential codes 0 to 3. As in every mapper here, the exhaustive when forces a branch
 * for any added constant.
 */
internal fun OTCtaText.getCtaText(): Int {
    return when (this) {
        OTCtaText.CTA_TEXT_PROCEED -> 0
        OTCtaText.CTA_TEXT_CONTINUE -> 1
        OTCtaText.CTA_TEXT_ACCEPT -> 2
        OTCtaText.CTA_TEXT_CONFIRM -> 3
    }
}

/**
 * Maps each footer to a distinct power of two: 1, 2, 4, 8 or 16. For example,
 * FOOTER_TYPE_ANOTHER_METHOD yields 4, binary 100.
 */
internal fun OTFooterType.getFooterType(): Int {
    return when (this) {
        OTFooterType.FOOTER_TYPE_SKIP -> 1
        OTFooterType.FOOTER_TYPE_ANOTHER_MOBILE_NO -> 2
        OTFooterType.FOOTER_TYPE_ANOTHER_METHOD -> 4
        OTFooterType.FOOTER_TYPE_MANUALLY -> 8
        OTFooterType.FOOTER_TYPE_LATER -> 16
    }
}

/**
 * Returns indices 0 to 15, one per constant with no gaps or repeats.
 */
internal fun OTLoginPrefixText.getLoginTextPrefix(): Int {
    return when (this) {
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_TO_GET_STARTED -> 0
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_TO_CONTINUE -> 1
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_TO_PLACE_ORDER -> 2
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_TO_COMPLETE_YOUR_PURCHASE -> 3
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_TO_CHECKOUT -> 4
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_TO_COMPLETE_YOUR_BOOKING -> 5
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_TO_PROCEED_WITH_YOUR_BOOKING -> 6
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_TO_CONTINUE_WITH_YOUR_BOOKING -> 7
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_TO_GET_DETAILS -> 8
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_TO_VIEW_MORE -> 9
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_TO_CONTINUE_READING -> 10
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_TO_PROCEED -> 11
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_FOR_NEW_UPDATES -> 12
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_TO_GET_UPDATES -> 13
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_TO_SUBSCRIBE -> 14
        OTLoginPrefixText.LOGIN_TEXT_PREFIX_TO_SUBSCRIBE_AND_GET_UPDATES -> 15
    }
}

/**
 * Returns 32 or 64, the next two bits after the footer range.
 */
internal fun OTVerifyOption.getVerifyOption(): Int {
    return when (this){
        OTVerifyOption.OPTION_VERIFY_ONLY_TC_USERS -> 32
        OTVerifyOption.OPTION_VERIFY_ALL_USERS -> 64
    }
}

/**
 * Converts field for field: authorizationCode, scopesGranted and state pass straight into
 * OTOAuthData with no checks or transformation.
 */
internal fun TcOAuthData.makeTcOAuthData(): OTOAuthData {
    return OTOAuthData(
        authorizationCode = authorizationCode,
        scopesGranted = scopesGranted,
        state = state
    )
}

/**
 * Carries only the SDK error's errorCode and errorMessage into OTOAuthError.
 */
internal fun TcOAuthError.makeTcOAuthError(): OTOAuthError {
    return OTOAuthError(
        errorCode = errorCode,
        errorMessage = errorMessage
    )
}
