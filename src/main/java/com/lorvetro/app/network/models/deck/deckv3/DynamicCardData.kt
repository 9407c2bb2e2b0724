/*
 * Describes the JSON shape of a dynamic deck card for Gson to parse. The top-level DynamicCardData
 * holds optional header, streak, badge, feedback and unsubscribe sections, each built from nested
 * classes that reuse the small pieces ImageData, TitleData and ButtonData. Many visual fields come
 * in a plain and a dark_mode_ pair, and text arrives as lists of TitleData styled by StylingData.
 * Every property is nullable with no default, so any key missing from the payload stays null and
 * readers must handle each one.
 */
package com.lorvetro.app.network.models.deck.deckv3

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.network.models.config.ClickAction
import com.lorvetro.app.network.models.feedback.ConfirmationDialog
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans

data class DynamicCardData(
	@SerializedName("type") val type: String?,
	@SerializedName("background_color") val backgroundColor: String?,
	@SerializedName("dark_mode_background_color") val darkModeBackgroundColor: String?,
	@SerializedName("background_image") val backgroundImage: ImageData?,
	@SerializedName("dark_mode_background_image") val darkModeBackgroundImage: ImageData?,
	@SerializedName("image") val image: ImageData?,
	@SerializedName("dark_mode_image") val darkModeImage: ImageData?,
	@SerializedName("header") val header: HeaderData?,
	@SerializedName("streak_ring") val streakRing: StreakRingData?,
	@SerializedName("streak_info") val streakInfo: StreakDaysData?,
	@SerializedName("badges") val badges: BadgesData?,
	@SerializedName("unsubscribe") val unsubscribe: UnsubscribeData?,
	@SerializedName("feedback") val feedback: FeedbackData?,
	@SerializedName("primary_button") val primaryButton: List<StateTitleData>?,
	@SerializedName("sub_button_text") val subButton: List<TitleData>?,
	@SerializedName("read_again_button") val readAgainButton: List<StateTitleData>?,
	@SerializedName("button") val button: List<TitleData>?,
	@SerializedName("buttons") val buttons: List<ButtonData>?,
	@SerializedName("unsubscribe_data") val cancellationFeedbackInfo: SpacesPaymentPlans.CancellationFeedbackData?,
	@SerializedName("button_click_action_completed") val btnClickActionCompleted: ClickAction?,
	@SerializedName("unsubscribe_button_text") val unsubscribeButtonText: String?,
	@SerializedName("unsubscribe_button_text_color") val unsubscribeButtonTextColor: String?,
	@SerializedName("confirmation_dialog") val confirmationDialog: ConfirmationDialog?,
) {
	// These are plain string values; nothing in this model checks the incoming type, state or
	// font_type against them, so an unlisted value still parses unchanged.
	companion object {
		const val TYPE_COVER = "cover"
		const val TYPE_INTRO = "intro"
		const val STATE_NOT_STARTED = "not_started"
		const val STATE_IN_PROGRESS = "in_progress"
		const val STATE_FINISHED = "finished"
		const val REGULAR = "regular"
		const val SEMI_BOLD = "semi_bold"
		const val BOLD = "bold"
		const val MEDIUM = "medium"
	}

	// Nothing requires assetName or url to be set, and nothing stops both from being set.
	data class ImageData(
		@SerializedName("asset_name") val assetName: String?,
		@SerializedName("url") val url: String?
	)

	// One styled piece of text. Fields such as edition or message hold lists of these, kept in the
	// same order as the JSON array.
	data class TitleData(
		@SerializedName("text") val text: String?,
		@SerializedName("background_color") val backgroundColor: String?,
		@SerializedName("dark_mode_background_color") val darkModeBackgroundColor: String?,
		@SerializedName("styling_data") val stylingData: StylingData?,
	)

	// The size key is the camelCase textSize, unlike the snake_case keys around it, so payloads
	// must use that exact spelling. italic and underline are null, not false, when omitted.
	data class StylingData(
		@SerializedName("color")
		val color: String?,
		@SerializedName("dark_mode_color")
		val darkModeColor: String?,
		@SerializedName("textSize")
		val textSize: Float?,
		@SerializedName("font_type")
		val fontType: String?,
		@SerializedName("italic")
		val italic: Boolean?,
		@SerializedName("underline")
		val underline: Boolean?
	)

	// Lists such as primaryButton and readAgainButton hold these, so several state variants can
	// arrive together. Nothing here picks among them or rejects a repeated state.
	data class StateTitleData(
		@SerializedName("state") val state: String?,
		@SerializedName("title") val title: List<TitleData>?,
		@SerializedName("image") val image: ImageData?
	)

	// Uses the shorter bg_color keys, while DynamicCardData and TitleData use background_color.
	// The two spellings are separate keys and are not read interchangeably.
	data class HeaderData(
		@SerializedName("bg_color")
		val bgColor: String?,
		@SerializedName("dark_mode_bg_color")
		val darkModeBgColor: String?,
		@SerializedName("image") val image: ImageData?,
		@SerializedName("dark_mode_image") val darkModeImage: ImageData?,
		@SerializedName("edition") val edition: List<TitleData>?,
		@SerializedName("content_details") val contentDetails: List<TitleData>?,
		@SerializedName("publishing_info") val publishingInfo: List<TitleData>?,
		@SerializedName("ritual_time") val ritualTime: List<TitleData>?,
		@SerializedName("state_data") val stateData: List<StateData>?
	)

	// Shared by HeaderData and StreakRingData, so a change here alters how both sections parse.
	data class StateData(
		@SerializedName("state") val state: String?,
		@SerializedName("bg_color") val bgColor: String?,
		@SerializedName("dark_mode_bg_color") val darkModeBgColor: String?,
		@SerializedName("image") val image: ImageData?,
		@SerializedName("dark_mode_image") val darkModeImage: ImageData?,
		@SerializedName("title") val title: List<TitleData>?,
		@SerializedName("subtitle") val subtitle: List<TitleData>?,
		@SerializedName("message") val message: List<TitleData>?,
		@SerializedName("current_level") val currentLevel: LevelData?,
		@SerializedName("next_level") val nextLevel: LevelData?,
		@SerializedName("buttons") val buttons: List<ButtonData>?,
	)

	// StateData holds two of these, currentLevel and nextLevel, each with its own title and
	// progress data.
	data class LevelData(
		@SerializedName("title") val title: List<TitleData>?,
		@SerializedName("progress") val progress: ProgressData?,
	)

	// current and max are independent nullable Ints that this class neither relates nor bounds, so
	// current 5 with max 3 parses exactly as sent.
	data class ProgressData(
		@SerializedName("current") val current: Int?,
		@SerializedName("max") val max: Int?,
		@SerializedName("background_color") val bgColor: String?,
		@SerializedName("dark_mode_background_color") val darkModeBgColor: String?,
		@SerializedName("fill_color") val fillColor: String?,
		@SerializedName("dark_mode_fill_color") val darkModeFillColor: String?,
		@SerializedName("start_marker") val startMarker: ImageData?,
		@SerializedName("current_marker") val currentMarker: ImageData?,
		@SerializedName("end_marker") val endMarker: ImageData?,
		@SerializedName("dark_mode_start_marker") val darkModeStartMarker: ImageData?,
		@SerializedName("dark_mode_current_marker") val darkModeCurrentMarker: ImageData?,
		@SerializedName("dark_mode_end_marker") val darkModeEndMarker: ImageData?
	)

	// Used directly in DynamicCardData.buttons and also inside StateData. The shape of clickAction
	// comes from ClickAction in the config models.
	data class ButtonData(
		@SerializedName("image") val image: ImageData?,
		@SerializedName("title") val title: List<TitleData>?,
		@SerializedName("border_color") val borderColor: String?,
		@SerializedName("dark_mode_border_color") val darkModeBorderColor: String?,
		@SerializedName("click_action") val clickAction: ClickAction?,
	)

	// The ring has its own image and message and can also carry state-specific variants as
	// StateData.
	data class StreakRingData(
		@SerializedName("image") val image: ImageData?,
		@SerializedName("dark_mode_image") val darkModeImage: ImageData?,
		@SerializedName("message") val message: List<TitleData>?,
		@SerializedName("state_data") val stateData: List<StateData>?
	)

	// All three labels are IconTextData, which is an optional image plus a list of styled text.
	data class StreakDaysData(
		@SerializedName("background_color") val backgroundColor: String?,
		@SerializedName("dark_mode_background_color") val darkModeBackgroundColor: String?,
		@SerializedName("freeze_label") val freezeLabel: IconTextData?,
		@SerializedName("freeze_info") val freezeInfo: IconTextData?,
		@SerializedName("best_label") val bestLabel: IconTextData?
	)

	data class IconTextData(
		@SerializedName("image") val image: ImageData?,
		@SerializedName("text") val text: List<TitleData>?,
	)

	// rank and activationThreshold are raw Ints that stay null when absent. Four image fields
	// cover the activated and deactivated looks in plain and dark mode.
	data class BadgeItem(
		@SerializedName("name") val name: List<TitleData>?,
		@SerializedName("rank") val rank: Int?,
		@SerializedName("activation_threshold") val activationThreshold: Int?,
		@SerializedName("activated_image") val activatedImage: ImageData?,
		@SerializedName("deactivated_image") val deactivatedImage: ImageData?,
		@SerializedName("dark_mode_activated_image") val darkModeActivatedImage: ImageData?,
		@SerializedName("dark_mode_deactivated_image") val darkModeDeactivatedImage: ImageData?,
		@SerializedName("title") val title: List<TitleData>?,
		@SerializedName("subtitle") val subtitle: List<TitleData>?,
		@SerializedName("upcoming_badge_info") val upcomingBadgeInfo: UpcomingBadgeInfo?
	)

	// Nested in BadgeItem and styled the same way as the other sections, with its own background
	// color pair.
	data class UpcomingBadgeInfo(
		@SerializedName("background_color") val backgroundColor: String?,
		@SerializedName("dark_mode_background_color") val darkModeBackgroundColor: String?,
		@SerializedName("title") val title: List<TitleData>?,
		@SerializedName("name") val name: List<TitleData>?,
		@SerializedName("subtitle") val subtitle: List<TitleData>?,
	)

	// stateData here uses StateTitleData, not the fuller StateData used by the header and the
	// streak ring.
	data class BadgesData(
		@SerializedName("title") val title: List<TitleData>?,
		@SerializedName("items") val items: List<BadgeItem>?,
		@SerializedName("border_color") val borderColor: String?,
		@SerializedName("dark_mode_border_color") val darkModeBorderColor: String?,
		@SerializedName("background_color") val backgroundColor: String?,
		@SerializedName("dark_mode_background_color") val darkModeBackgroundColor: String?,
		@SerializedName("state_data") val stateData: List<StateTitleData>?,
		@SerializedName("faq") val faq: FaqData?
	)

	// Holds styled text, an image and a ClickAction, parsed the same way as ButtonData's action.
	data class FaqData(
		@SerializedName("text") val text: List<TitleData>?,
		@SerializedName("image") val image: ImageData?,
		@SerializedName("click_action") val clickAction: ClickAction?
	)

	// Holds only text; the cancellation details are parsed separately into
	// DynamicCardData.cancellationFeedbackInfo.
	data class UnsubscribeData(
		@SerializedName("text") val text: List<TitleData>?
	)

	// This type string is separate from the card-level type, and the two are parsed independently.
	data class FeedbackData(
		@SerializedName("title") val title: List<TitleData>?,
		@SerializedName("share_card_button") val shareCardButton: List<TitleData>?,
		@SerializedName("type") val type: String?
	)
}
