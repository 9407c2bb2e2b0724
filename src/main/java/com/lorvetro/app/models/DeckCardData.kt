/*
 * Models one deck card shown in a feed. A long primary constructor holds text, images, cover data,
 * reading state and counters. A set of secondary constructors builds the same object from database
 * metadata, analytics data, list cards, API models, notification payloads or just an id, and fills
 * every field they do not receive with null, false, -1 or an empty list. Display and analytics
 * values are resolved on each read: an explicitly set cover type or explore style wins, otherwise
 * the value is derived from deckCoverV2Data.displayStyle. getTenant falls back to English whenever
 * the stored tenant name is missing or unknown, and the companion offers a shared empty instance
 * plus a check that treats any instance without a deck id as empty.
 */
package com.lorvetro.app.models

import android.text.TextUtils
import com.lorvetro.app.database.dao.Metadata
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.CardData
import com.lorvetro.app.models.cards.spaces.SpacesCardData
import com.lorvetro.app.network.models.deck.CoverImage
import com.lorvetro.app.network.models.deck.DeckAdConfig
import com.lorvetro.app.network.models.deck.DeckFromApi
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.deck.cover2.DeckCoverData
import com.lorvetro.app.network.models.deck.deckfeedback.DeckFeedbackQuestions
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.deck.deckv3.DeckCoverV2Data
import com.lorvetro.app.network.models.deck.deckv3.DisplayConfig
import com.lorvetro.app.network.models.notification.DeckCardPayload
import com.lorvetro.app.network.models.notification.NotificationToastInfo
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.core.Tenant

/**
 * Extends CardData and passes cardId and cardType straight through. Most fields are var, so
 * screens can update reading state, progress and cover data on the same instance after
 * construction. Every secondary constructor sets progress, currentItemIndex and totalNews to -1
 * and allDecks to an empty list, so -1 marks a counter that has not been set yet.
 */
class DeckCardData(
    var deckId: String?,
    val promptText: String?,
    var heading: String?,
    var subheading: String?,
    val backbtnText: String?,
    val finishText1: String?,
    val finishText2: String?,
    val finishText3: String?,
    var imageUrl: String?,
    val cdnUrl: String?,
    val version: Int?,
    val deckFeedbackQuestions: DeckFeedbackQuestions?,
    val deckAdConfig: DeckAdConfig?,
    val leftImages: List<CoverImage>?,
    val rightImages: List<CoverImage>?,
    var content: List<Card<*>?>?,
    var imgUrls: List<String?>?,
    var read: Boolean,
    var coverRead: Boolean,
    var isSkipped: Boolean,
    val deckCoverData: DeckCoverData?,
    var deckCoverV2Data: DeckCoverV2Data?,
    var displayConfig: DisplayConfig?,
    var staticCardDataList: List<StaticCardData?>?,
    var isFromIntent: Boolean,
    var coverHashId: String?,
    private val tenant: String?,
    private var deckCoverType: String?,
    val sendAnalyticsAppsflyer: Boolean?,
    var exploreCardStyle: String?,
    val sortMethod: String?,
    var deeplinkIntentTitle: String?,
    var deeplinkIntentDeckConfig: String?,
    var pageType: String?,
    var progress: Int,
    var showIntroCard: Boolean,
    var currentItemIndex: Int,
    var subscriptionId: String?,
    var spacesCardsData: List<SpacesCardData?>?,
    var sourceHeaderTopicId: String?,
    var streakData: UserStreak?,
    var totalNews: Int,
    var clickListener: (() -> Unit)?,
    var allDecks: List<Deck?>,
    var notificationToastInfo: NotificationToastInfo?,
    cardId: String?,
    cardType: String?
) : CardData(cardId, cardType) {

    // Style used for the explore-more card. It is computed on every read, so later changes to
    // exploreCardStyle or deckCoverV2Data show up at once.
    val exploreMoreCardStyle: String
        get() {
            // A non-empty explicit style always wins over the cover-derived one; the !! below
            // relies on the null check made just here.
            return if (!exploreCardStyle.isNullOrEmpty()) {
                exploreCardStyle!!
            } else {
                // Fallback from the cover's display style. For example, DECK_V1 or DECK_V2 gives
                // EXPLORE_V2 and DECK_V7 gives EXPLORE_V7; any other style, or a null
                // deckCoverV2Data, gives NONE.
                when (deckCoverV2Data?.displayStyle) {
                    "DECK_V1", "DECK_V2" -> {
                        "EXPLORE_V2"
                    }
                    "DECK_V3" -> {
                        "EXPLORE_V3"
                    }
                    "DECK_V7" -> {
                        "EXPLORE_V7"
                    }
                    else -> {
                        "NONE"
                    }
                }
            }
        }
    // Analytics name for the explore-more card, derived from exploreMoreCardStyle on every read.
    val exploreMoreCardStyleAnalytics: String
        get() {
            // EXPLORE_V4, V5, V6 and V8 can reach this point only through an explicit
            // exploreCardStyle, because the display-style fallback never yields them. EXPLORE_V2
            // and NONE both land in the default DECK_EXPLORE_MORE.
            return when (exploreMoreCardStyle) {
                "EXPLORE_V3" -> {
                    "DECK_EXPLORE_MORE_2"
                }
                "EXPLORE_V4" -> {
                    "DECK_EXPLORE_MORE_3"
                }
                "EXPLORE_V5" -> {
                    "SPACES_DIGEST_DECK_EXPLORE_MORE"
                }
                "EXPLORE_V6" -> {
                    "SPACES_CURATED_PICKS_DECK_EXPLORE_MORE"
                }
                "EXPLORE_V7" -> {
                    "DECK_EXPLORE_MORE_DECK_7"
                }
                "EXPLORE_V8" -> {
                    "DECK_EXPLORE_MORE_DECK_8"
                }
                else -> {
                    "DECK_EXPLORE_MORE"
                }
            }
        }

    // Resolved cover type. It is the raw value from the constructor or setDeckCoverType if that is
    // non-empty, otherwise the display style of deckCoverV2Data when it is one of DECK_V1 to
    // DECK_V9.
    fun getDeckCoverType(): String? {
        // TextUtils.isEmpty treats null and "" alike, so an empty raw value falls through to the
        // display style.
        return if (!TextUtils.isEmpty(deckCoverType)) {
            // The raw value is returned as stored, without checking it against the DECK_V1 to
            // DECK_V9 list, so any string set here passes through unchanged.
            deckCoverType
        } else when (deckCoverV2Data?.displayStyle) {
            "DECK_V1" -> {
                "DECK_V1"
            }
            "DECK_V2" -> {
                "DECK_V2"
            }
            "DECK_V3" -> {
                "DECK_V3"
            }
            "DECK_V4" -> {
                "DECK_V4"
            }
            "DECK_V5" -> {
                "DECK_V5"
            }
            "DECK_V6" -> {
                "DECK_V6"
            }
            "DECK_V7" -> {
                "DECK_V7"
            }
            "DECK_V8" -> {
                "DECK_V8"
            }
            "DECK_V9" -> {
                "DECK_V9"
            }
            else -> {
                // An unknown display style or a missing deckCoverV2Data yields null rather than a
                // default type, so isMultiDeckCover then sees no match.
                null
            }
        }
    }

    /**
     * Set raw deck cover type
     * @see #getDeckCoverType()
     */
    fun setDeckCoverType(deckCoverType: String?) {
        // Overrides the value derived from deckCoverV2Data for getDeckCoverType,
        // deckCoverTypeAnalyticsName and isMultiDeckCover. Setting null or "" restores the derived
        // value.
        this.deckCoverType = deckCoverType
    }

    // Analytics name of the cover type, resolved in the same order as getDeckCoverType so the two
    // stay consistent.
    val deckCoverTypeAnalyticsName: String?
        get() {
            // Same emptiness check as getDeckCoverType; the raw field is read directly, not
            // through the getter.
            return if (!TextUtils.isEmpty(deckCoverType)) {
                // The raw string is handed to CoverType.getAnalyticsName for lookup, so values
                // outside DECK_V1 to DECK_V9 are resolved there rather than here.
                DeckCoverV2Data.CoverType.getAnalyticsName(deckCoverType)
            } else when (deckCoverV2Data?.displayStyle) {
                "DECK_V1" -> {
                    // Each branch reads the analyticsName of the CoverType constant whose name
                    // matches the display style.
                    DeckCoverV2Data.CoverType.DECK_V1.analyticsName
                }
                "DECK_V2" -> {
                    DeckCoverV2Data.CoverType.DECK_V2.analyticsName
                }
                "DECK_V3" -> {
                    DeckCoverV2Data.CoverType.DECK_V3.analyticsName
                }
                "DECK_V4" -> {
                    DeckCoverV2Data.CoverType.DECK_V4.analyticsName
                }
                "DECK_V5" -> {
                    DeckCoverV2Data.CoverType.DECK_V5.analyticsName
                }
                "DECK_V6" -> {
                    DeckCoverV2Data.CoverType.DECK_V6.analyticsName
                }
                "DECK_V7" -> {
                    DeckCoverV2Data.CoverType.DECK_V7.analyticsName
                }
                "DECK_V8" -> {
                    DeckCoverV2Data.CoverType.DECK_V8.analyticsName
                }
                "DECK_V9" -> {
                    DeckCoverV2Data.CoverType.DECK_V9.analyticsName
                }
                else -> {
                    // As in getDeckCoverType, an unrecognised or missing display style gives null.
                    null
                }
            }
        }

    // True only when the resolved cover type is DECK_V2 or DECK_V3. A null type gives false
    // because the list holds no null.
    val isMultiDeckCover: Boolean
        get() = listOf("DECK_V2", "DECK_V3")
            .contains(getDeckCoverType())

    /**
     * Tenant.
     *
     * @return the tenant
     */
    fun getTenant(): Tenant {
        // A missing or empty tenant name defaults to ENGLISH.
        return if (TextUtils.isEmpty(tenant)) {
            Tenant.ENGLISH
        } else {
            // This local val shadows the tenant field, so this.tenant is needed to read the stored
            // name.
            val tenant: Tenant? = Tenant.fromEnumName(this.tenant)
            if (tenant != null) {
                tenant
            } else {
                // A name that Tenant.fromEnumName does not recognise also falls back to ENGLISH,
                // so this method never returns null.
                Tenant.ENGLISH
            }
        }
    }

    // Builds from a stored Metadata row. The title serves as both deckId and coverHashId, userNote
    // becomes cardId and barcode becomes cardType. A coverUrl equal to "DECK" sets the cover type
    // to DECK_V1, and every other field stays at its empty default.
    constructor(md: Metadata) : this(
        deckId = md.title,
        promptText = null,
        heading = null,
        subheading = null,
        backbtnText = null,
        finishText1 = null,
        finishText2 = null,
        finishText3 = null,
        imageUrl = null,
        cdnUrl = null,
        version = null,
        deckFeedbackQuestions = null,
        deckAdConfig = null,
        leftImages = null,
        rightImages = null,
        content = null,
        imgUrls = null,
        read = false,
        coverRead = false,
        isSkipped = false,
        deckCoverData = null,
        deckCoverV2Data = null,
        displayConfig = null,
        staticCardDataList = null,
        isFromIntent = false,
        coverHashId = md.title,
        tenant = null,
        deckCoverType = if ("DECK" == md.coverUrl) "DECK_V1" else null,
        sendAnalyticsAppsflyer = false,
        exploreCardStyle = null,
        sortMethod = null,
        deeplinkIntentTitle = null,
        deeplinkIntentDeckConfig = null,
        pageType = null,
        progress = -1,
        showIntroCard = false,
        currentItemIndex = -1,
        subscriptionId = null,
        spacesCardsData = null,
        sourceHeaderTopicId = null,
        streakData = null,
        totalNews = -1,
        clickListener = null,
        allDecks = emptyList(),
        notificationToastInfo = null,
        cardId = md.userNote,
        cardType = md.barcode
    )


    // Builds from analytics data, keeping the id, headings, version and tenant so that getTenant
    // and the analytics getters still work. Cover fields are null, so getDeckCoverType returns
    // null.
    constructor(deckAnalyticsData: DeckAnalyticsData) : this(
        deckId = deckAnalyticsData.deckId,
        promptText = null,
        heading = deckAnalyticsData.heading,
        subheading = deckAnalyticsData.subheading,
        backbtnText = null,
        finishText1 = null,
        finishText2 = null,
        finishText3 = null,
        imageUrl = null,
        cdnUrl = null,
        version = deckAnalyticsData.version,
        deckFeedbackQuestions = null,
        deckAdConfig = null,
        leftImages = null,
        rightImages = null,
        content = null,
        imgUrls = null,
        read = false,
        coverRead = false,
        isSkipped = false,
        deckCoverData = null,
        deckCoverV2Data = null,
        displayConfig = null,
        staticCardDataList = null,
        isFromIntent = false,
        coverHashId = null,
        tenant = deckAnalyticsData.tenant,
        deckCoverType = null,
        sendAnalyticsAppsflyer = false,
        exploreCardStyle = null,
        sortMethod = null,
        deeplinkIntentTitle = null,
        deeplinkIntentDeckConfig = null,
        pageType = null,
        progress = -1,
        showIntroCard = false,
        currentItemIndex = -1,
        subscriptionId = null,
        spacesCardsData = null,
        sourceHeaderTopicId = null,
        streakData = null,
        totalNews = -1,
        clickListener = null,
        allDecks = emptyList(),
        notificationToastInfo = null,
        cardId = null,
        cardType = null
    )

    // Copy constructor. It copies text, images, content, reading flags, cover V2 data, tenant, raw
    // cover type and explore style. deckCoverData, staticCardDataList, sortMethod, pageType, the
    // deep-link fields, counters, listener, cardId and cardType are reset to their defaults. Lists
    // are assigned by reference, so the copy and the source share the same list objects.
    constructor(deckCardData: DeckCardData) : this(
        deckId = deckCardData.deckId,
        promptText = deckCardData.promptText,
        heading = deckCardData.heading,
        subheading = deckCardData.subheading,
        backbtnText = deckCardData.backbtnText,
        finishText1 = deckCardData.finishText1,
        finishText2 = deckCardData.finishText2,
        finishText3 = deckCardData.finishText3,
        imageUrl = deckCardData.imageUrl,
        cdnUrl = deckCardData.cdnUrl,
        version = deckCardData.version,
        deckFeedbackQuestions = deckCardData.deckFeedbackQuestions,
        deckAdConfig = deckCardData.deckAdConfig,
        leftImages = deckCardData.leftImages,
        rightImages = deckCardData.rightImages,
        content = deckCardData.content,
        imgUrls = deckCardData.imgUrls,
        read = deckCardData.read,
        coverRead = deckCardData.coverRead,
        isSkipped = deckCardData.isSkipped,
        deckCoverData = null,
        deckCoverV2Data = deckCardData.deckCoverV2Data,
        displayConfig = deckCardData.displayConfig,
        staticCardDataList = null,
        isFromIntent = deckCardData.isFromIntent,
        coverHashId = deckCardData.coverHashId,
        tenant = deckCardData.tenant,
        deckCoverType = deckCardData.deckCoverType,
        sendAnalyticsAppsflyer = deckCardData.sendAnalyticsAppsflyer,
        exploreCardStyle = deckCardData.exploreCardStyle,
        sortMethod = null,
        deeplinkIntentTitle = null,
        deeplinkIntentDeckConfig = null,
        pageType = null,
        progress = -1,
        showIntroCard = false,
        currentItemIndex = -1,
        subscriptionId = null,
        spacesCardsData = null,
        sourceHeaderTopicId = null,
        streakData = null,
        totalNews = -1,
        clickListener = null,
        allDecks = emptyList(),
        notificationToastInfo = null,
        cardId = null,
        cardType = null
    )

    // Builds from a list card. Its images become imgUrls, and its Tenant is stored by enum name so
    // that getTenant can map it back. The caller's tenantName goes into coverHashId.
    constructor(deckListCardData: DeckListCardData, tenantName: String?) : this(
        deckId = deckListCardData.deckId,
        promptText = null,
        heading = deckListCardData.heading,
        subheading = deckListCardData.subheading,
        backbtnText = null,
        finishText1 = null,
        finishText2 = null,
        finishText3 = null,
        imageUrl = null,
        cdnUrl = null,
        version = null,
        deckFeedbackQuestions = null,
        deckAdConfig = null,
        leftImages = null,
        rightImages = null,
        content = null,
        imgUrls = deckListCardData.images,
        read = false,
        coverRead = false,
        isSkipped = false,
        deckCoverData = null,
        deckCoverV2Data = null,
        displayConfig = null,
        staticCardDataList = null,
        isFromIntent = false,
        coverHashId = tenantName,
        tenant = deckListCardData.tenant.getEnumName(),
        deckCoverType = null,
        sendAnalyticsAppsflyer = deckListCardData.sendAnalyticsAppsflyer,
        exploreCardStyle = null,
        sortMethod = null,
        deeplinkIntentTitle = null,
        deeplinkIntentDeckConfig = null,
        pageType = null,
        progress = -1,
        showIntroCard = false,
        currentItemIndex = -1,
        subscriptionId = null,
        spacesCardsData = null,
        sourceHeaderTopicId = null,
        streakData = null,
        totalNews = -1,
        clickListener = null,
        allDecks = emptyList(),
        notificationToastInfo = null,
        cardId = null,
        cardType = null
    )


    // Builds from the API deck model, taking texts, feedback questions, ad config, side images,
    // tenant, analytics flag and explore style. Content, image urls and all cover data stay null
    // until they are set later.
    constructor(model: DeckFromApi) : this(
        deckId = model.deckId,
        promptText = model.promptText,
        heading = model.heading,
        subheading = model.subheading,
        backbtnText = model.backbtnText,
        finishText1 = model.finishText1,
        finishText2 = model.finishText2,
        finishText3 = model.finishText3,
        imageUrl = null,
        cdnUrl = null,
        version = null,
        deckFeedbackQuestions = model.feedbackQuestion,
        deckAdConfig = model.deckAdConfig,
        leftImages = model.leftImages,
        rightImages = model.rightImages,
        content = null,
        imgUrls = null,
        read = false,
        coverRead = false,
        isSkipped = false,
        deckCoverData = null,
        deckCoverV2Data = null,
        displayConfig = null,
        staticCardDataList = null,
        isFromIntent = false,
        coverHashId = null,
        tenant = model.tenant,
        deckCoverType = null,
        sendAnalyticsAppsflyer = model.sendAnalyticsAppsflyer,
        exploreCardStyle = model.exploreCardStyle,
        sortMethod = null,
        deeplinkIntentTitle = null,
        deeplinkIntentDeckConfig = null,
        pageType = null,
        progress = -1,
        showIntroCard = false,
        currentItemIndex = -1,
        subscriptionId = null,
        spacesCardsData = null,
        sourceHeaderTopicId = null,
        streakData = null,
        totalNews = -1,
        clickListener = null,
        allDecks = emptyList(),
        notificationToastInfo = null,
        cardId = null,
        cardType = null
    )

    // Builds from a v3 Deck using only its id and headings. The tenant stays null, so getTenant
    // returns ENGLISH, and tenantName is stored in coverHashId.
    constructor (deck: Deck, tenantName: String?) : this(
        deckId = deck.deckId,
        promptText = null,
        heading = deck.heading,
        subheading = deck.subHeading,
        backbtnText = null,
        finishText1 = null,
        finishText2 = null,
        finishText3 = null,
        imageUrl = null,
        cdnUrl = null,
        version = null,
        deckFeedbackQuestions = null,
        deckAdConfig = null,
        leftImages = null,
        rightImages = null,
        content = null,
        imgUrls = null,
        read = false,
        coverRead = false,
        isSkipped = false,
        deckCoverData = null,
        deckCoverV2Data = null,
        displayConfig = null,
        staticCardDataList = null,
        isFromIntent = false,
        coverHashId = tenantName,
        tenant = null,
        deckCoverType = null,
        sendAnalyticsAppsflyer = false,
        exploreCardStyle = null,
        sortMethod = null,
        deeplinkIntentTitle = null,
        deeplinkIntentDeckConfig = null,
        pageType = null,
        progress = -1,
        showIntroCard = false,
        currentItemIndex = -1,
        subscriptionId = null,
        spacesCardsData = null,
        sourceHeaderTopicId = null,
        streakData = null,
        totalNews = -1,
        clickListener = null,
        allDecks = emptyList(),
        notificationToastInfo = null,
        cardId = null,
        cardType = null
    )


    // Shortcut to the four-argument cover constructor with no deck id, page type or topic id.
    constructor(deckCoverV2Data: DeckCoverV2Data?) : this(
        deckId = null,
        deckCoverV2Data = deckCoverV2Data,
        pageType = null,
        sourceHeaderTopicId = null
    )

    // Builds from a notification payload and sets isFromIntent to true. A topicId of "DECK_NORMAL"
    // forces cover type DECK_V1. Any other value leaves the type to be derived from cover data,
    // which is null here, so getDeckCoverType then returns null.
    constructor(deckCardPayload: DeckCardPayload, topicId: String?) : this(
        deckId = deckCardPayload.deckId,
        promptText = null,
        heading = null,
        subheading = null,
        backbtnText = null,
        finishText1 = null,
        finishText2 = null,
        finishText3 = null,
        imageUrl = deckCardPayload.imageUrl,
        cdnUrl = deckCardPayload.cdnUrl,
        version = deckCardPayload.version,
        deckFeedbackQuestions = null,
        deckAdConfig = null,
        leftImages = null,
        rightImages = null,
        content = null,
        imgUrls = null,
        read = false,
        coverRead = false,
        isSkipped = false,
        deckCoverData = null,
        deckCoverV2Data = null,
        displayConfig = null,
        staticCardDataList = null,
        isFromIntent = true,
        coverHashId = deckCardPayload.coverHashId,
        tenant = null,
        deckCoverType = if ("DECK_NORMAL" == topicId) "DECK_V1" else null,
        sendAnalyticsAppsflyer = false,
        exploreCardStyle = null,
        sortMethod = null,
        deeplinkIntentTitle = null,
        deeplinkIntentDeckConfig = null,
        pageType = null,
        progress = -1,
        showIntroCard = false,
        currentItemIndex = -1,
        subscriptionId = null,
        spacesCardsData = null,
        sourceHeaderTopicId = null,
        streakData = null,
        totalNews = -1,
        clickListener = null,
        allDecks = emptyList(),
        notificationToastInfo = null,
        cardId = null,
        cardType = null
    )

    // Minimal instance holding only a deck id; it also backs the NULL constant when given null.
    constructor(deckId: String?) : this(
        deckId = deckId,
        promptText = null,
        heading = null,
        subheading = null,
        backbtnText = null,
        finishText1 = null,
        finishText2 = null,
        finishText3 = null,
        imageUrl = null,
        cdnUrl = null,
        version = null,
        deckFeedbackQuestions = null,
        deckAdConfig = null,
        leftImages = null,
        rightImages = null,
        content = null,
        imgUrls = null,
        read = false,
        coverRead = false,
        isSkipped = false,
        deckCoverData = null,
        deckCoverV2Data = null,
        displayConfig = null,
        staticCardDataList = null,
        isFromIntent = false,
        coverHashId = null,
        tenant = null,
        deckCoverType = null,
        sendAnalyticsAppsflyer = false,
        exploreCardStyle = null,
        sortMethod = null,
        deeplinkIntentTitle = null,
        deeplinkIntentDeckConfig = null,
        pageType = null,
        progress = -1,
        showIntroCard = false,
        currentItemIndex = -1,
        subscriptionId = null,
        spacesCardsData = null,
        sourceHeaderTopicId = null,
        streakData = null,
        totalNews = -1,
        clickListener = null,
        allDecks = emptyList(),
        notificationToastInfo = null,
        cardId = null,
        cardType = null
    )

    // Instance with a deck id and the older DeckCoverData. deckCoverV2Data stays null, so the
    // derived cover type is null and the explore style is NONE.
    constructor(deckId: String?, deckCoverData: DeckCoverData?) : this(
        deckId = deckId,
        promptText = null,
        heading = null,
        subheading = null,
        backbtnText = null,
        finishText1 = null,
        finishText2 = null,
        finishText3 = null,
        imageUrl = null,
        cdnUrl = null,
        version = null,
        deckFeedbackQuestions = null,
        deckAdConfig = null,
        leftImages = null,
        rightImages = null,
        content = null,
        imgUrls = null,
        read = false,
        coverRead = false,
        isSkipped = false,
        deckCoverData = deckCoverData,
        deckCoverV2Data = null,
        displayConfig = null,
        staticCardDataList = null,
        isFromIntent = false,
        coverHashId = null,
        tenant = null,
        deckCoverType = null,
        sendAnalyticsAppsflyer = false,
        exploreCardStyle = null,
        sortMethod = null,
        deeplinkIntentTitle = null,
        deeplinkIntentDeckConfig = null,
        pageType = null,
        progress = -1,
        showIntroCard = false,
        currentItemIndex = -1,
        subscriptionId = null,
        spacesCardsData = null,
        sourceHeaderTopicId = null,
        streakData = null,
        totalNews = -1,
        clickListener = null,
        allDecks = emptyList(),
        notificationToastInfo = null,
        cardId = null,
        cardType = null
    )

    // Delegates to the four-argument constructor with a null page type and topic id.
    constructor(deckId: String?, deckCoverV2Data: DeckCoverV2Data?) : this(
        deckId = deckId,
        deckCoverV2Data = deckCoverV2Data,
        pageType = null,
        sourceHeaderTopicId = null
    )

    // Same as the two-argument form, but passes pageType through.
    constructor(deckId: String?, deckCoverV2Data: DeckCoverV2Data?, pageType: String?) : this(
        deckId = deckId,
        deckCoverV2Data = deckCoverV2Data,
        pageType = pageType,
        sourceHeaderTopicId = null
    )

    // Stores deckCoverV2Data and fills the raw cover type from the string form of
    // CoverType.fromString applied to its display style. Whenever that string is non-empty,
    // getDeckCoverType and deckCoverTypeAnalyticsName take the raw branch instead of the
    // display-style fallback.
    constructor(
        deckId: String?,
        deckCoverV2Data: DeckCoverV2Data?,
        pageType: String?,
        sourceHeaderTopicId: String?
    ) : this(
        deckId = deckId,
        promptText = null,
        heading = null,
        subheading = null,
        backbtnText = null,
        finishText1 = null,
        finishText2 = null,
        finishText3 = null,
        imageUrl = null,
        cdnUrl = null,
        version = null,
        deckFeedbackQuestions = null,
        deckAdConfig = null,
        leftImages = null,
        rightImages = null,
        content = null,
        imgUrls = null,
        read = false,
        coverRead = false,
        isSkipped = false,
        deckCoverData = null,
        deckCoverV2Data = deckCoverV2Data,
        displayConfig = null,
        staticCardDataList = null,
        isFromIntent = false,
        coverHashId = null,
        tenant = null,
        deckCoverType = DeckCoverV2Data.CoverType.fromString(deckCoverV2Data?.displayStyle).toString(),
        sendAnalyticsAppsflyer = false,
        exploreCardStyle = sourceHeaderTopicId,
        sortMethod = pageType,
        deeplinkIntentTitle = null,
        deeplinkIntentDeckConfig = null,
        pageType = null,
        progress = -1,
        showIntroCard = false,
        currentItemIndex = -1,
        subscriptionId = null,
        spacesCardsData = null,
        sourceHeaderTopicId = null,
        streakData = null,
        totalNews = -1,
        clickListener = null,
        allDecks = emptyList(),
        notificationToastInfo = null,
        cardId = null,
        cardType = null
    )

    // Shared empty instance and the check that recognises it.
    companion object {
        // The cast to String? picks the single-id constructor from the overloads that take one
        // nullable argument. JvmStatic exposes NULL to Java as a static getter.
        @JvmStatic
        val NULL = DeckCardData(null as String?)

        // A null reference and any instance whose deckId is null or empty count the same, so both
        // NULL and a deck whose id was cleared to "" are treated as empty.
        @JvmStatic
        fun isNull(data: DeckCardData?): Boolean {
            // deckId is a var, so an instance can become empty after construction if its id is
            // cleared.
            return null == data || TextUtils.isEmpty(data.deckId)
        }
    }
}
