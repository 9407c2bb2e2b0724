package com.prirador.v2.android.sdk.network.model

import android.os.Parcelable
import com.prirador.v2.android.sdk.view.models.ContactType
import com.prirador.v2.android.sdk.view.models.VerifiedContact
import kotlinx.parcelize.Parcelize

/**
 * Answer of GET /v2/lp/merchant/config/{state}: the channels the merchant offers per identifier
 * type, its switches, and the identities already bound to this device (one-tap).
 */
data class MerchantConfigResponse(
    val channelConfig: List<ChannelConfig>? = null,
    val merchant: Merchant? = null,
    val deviceBindIdentities: List<DeviceBindIdentity>? = null,
    val deviceBindingTnc: TermsAndConditions? = null,
    val isMFAEnabled: Boolean? = null
)

data class Merchant(
    val config: MerchantConfig? = null
)

data class MerchantConfig(
    val isSilentAuthEnabled: Boolean? = null,
    val isIdentityDiscoveryUiDisabled: Boolean? = null
)

/** The channels (OTP, OTP_LINK, WHATSAPP, ...) offered for one identifier type (MOBILE, EMAIL). */
data class ChannelConfig(
    val identifierType: String? = null,
    val channel: List<Channel>? = null
)

data class Channel(
    val name: String? = null,
    val type: String? = null,
    val otpLength: Int? = null
)

/** An identity (phone number or e-mail) bound to this device by an earlier login. */
data class DeviceBindIdentity(
    val contact: String? = null,
    val providerName: String? = null,
    val identifierType: String? = null,
    val uuid: String? = null
)

fun DeviceBindIdentity.toVerifiedContact(): VerifiedContact = VerifiedContact(
    contact = contact.orEmpty(),
    providerName = providerName.orEmpty(),
    contactType = ContactType.fromString(identifierType.orEmpty()),
    uuid = uuid.orEmpty()
)

/** The consent shown under the one-tap identities: its titles, text and the link it opens. */
@Parcelize
data class TermsAndConditions(
    val firstTitle: String? = null,
    val secondTitle: String? = null,
    val consentText: String? = null,
    val link: String? = null
) : Parcelable
