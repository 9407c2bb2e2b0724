/*
 * Declares the closed set of UI events that views and adapters hand to a handler, each subclass
 * carrying just the payload that handler needs. Because the class is sealed, a when over an Action
 * can cover every case without an else branch. Events without data are objects, one shared
 * instance each, while events with data are built per occurrence.
 */
package com.lorvetro.app.ui.base

import android.net.Uri
import com.lorvetro.app.database.dao.HeaderTopic
import com.lorvetro.app.models.DeckListCardData
import com.lorvetro.app.models.ProfileFeedTab
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.models.create.CreateShortData
import com.lorvetro.app.network.models.deck.ExploreMoreItem
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.discussion.DiscussionData
import com.lorvetro.app.network.models.feedback.FeedbackType
import com.lorvetro.app.network.models.profile.UserProfile
import com.lorvetro.app.ui.customView.cardView.OnboardingExperimentSwitchCardView

sealed class Action {
    /**
     * secondary defaults to false, so a plain tap needs only the deck.
     */
    class Deck3ItemClick(val deck: Deck, val secondary: Boolean = false) : Action()
    class Deck3Share(val deck: Deck, val viewType:String) : Action()
    /**
     * Unlike Deck3Share, the deck here is nullable, so a handler must cope with a missing deck.
     */
    class Deck7Share(val deck: Deck?, val viewType:String) : Action()
    /**
     * Only this start-button event gives autoStart a default of false; the Deck5 to Deck8 variants
     * require it.
     */
    class Deck4StartButtonClick(val deck: Deck?,val enabled:Boolean,val autoStart:Boolean = false) : Action()
    class Deck5StartButtonClick(val deck: Deck?,val enabled:Boolean,val autoStart:Boolean) : Action()
    class Deck6StartButtonClick(val deck: Deck?,val enabled:Boolean,val autoStart:Boolean) : Action()
    class Deck7StartButtonClick(val deck: Deck?,val enabled:Boolean,val autoStart:Boolean) : Action()
    class Deck8StartButtonClick(val deck: Deck?,val enabled:Boolean,val autoStart:Boolean) : Action()
    class Deck7SecondaryStartButtonClick(val deck: Deck?, private val enabled:Boolean,val autoStart:Boolean) : Action()
    /**
     * enabled and isReadAgain default to false but autoStart does not, so a caller skipping
     * enabled must name it, as in Deck9StartButtonClick(deck, autoStart = true).
     */
    class Deck9StartButtonClick(val deck: Deck?, val enabled:Boolean = false,val autoStart:Boolean, val isReadAgain: Boolean = false) : Action()
    class DeckSecondaryStartButtonClick(val deck: Deck?,private val enabled:Boolean,val autoStart:Boolean) : Action()
    /**
     * Has no properties and no equals override, so two instances never compare equal; match it by
     * type with is.
     */
    class CardClicked: Action()
    class OtherCardClick(val cardId: String, private val position: Int, val imageUrl: String, val cardType: String, val topicId: String, val topicFeature: String, val topicCategory: String, private val headerTopic: HeaderTopic?, private val rank: Int?, private val sourceId: String?) : Action()
    class DeckExploreMoreItemClick(private val exploreMoreItem: ExploreMoreItem) : Action()
    class DeckListItemClick(val deckListCardData: DeckListCardData) : Action()
    object UpdateStockWatchListClickedAdapter : Action()
    /**
     * The only data class here: two events with the same flag and stockId are equal and hash
     * alike.
     */
    data class StockWatchlistItemClicked(val updatedIsAddedValue: Boolean, val stockId: String) : Action()
    class NewsMenuClick(val position: Int, val hashId: String, val createShortData: CreateShortData, val vendorInfo: VendorInfo? = null, val showCreateShortHeader: Boolean = false) : Action()
    class NewsEditClick(val createShortData: CreateShortData, val vendorInfo: VendorInfo?) : Action()
    class ProfileItemClick(val vendorInfo: VendorInfo) : Action()
    object BaseBottomSheetDismiss : Action()
    class ProfileNewsItemClick( val cardId: String?,val tab: ProfileFeedTab?, val cardType: String = "NEWS") :Action()
    class FollowUser( val isFollowing: Boolean) :Action()
    class EditProfile( val userProfile: UserProfile) :Action()
    class ShareStreak(val streakcount: Int, val streakMsg: String) : Action()
    object OpenStreakInfo  : Action()
    class FeedbackTypeClick(val feedbackType: FeedbackType) : Action()
    object PickMedia : Action()
    class RemoveMedia(val index: Int, private val uri: Uri?) : Action()
    class OpenDiscussion(val discussion: DiscussionData): Action()
    class ExperimentOptionClick(val option: OnboardingExperimentSwitchCardView.ExperimentOptions): Action()
    /**
     * Every field is nullable, so resolved and rated each take true, false or null.
     */
    class OpenFeedbackConversation(val id: String?, val title: String?, val resolved: Boolean?, val rated: Boolean? ) : Action()

}
