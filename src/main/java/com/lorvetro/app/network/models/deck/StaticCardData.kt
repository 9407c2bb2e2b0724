/*
 * Describes one deck card as Gson reads it from JSON, with each property bound to its key through
 * @SerializedName, so renaming a Kotlin property is harmless but changing a key string breaks the
 * mapping. The outer class carries styling, button texts and progress data, and hands grouped
 * parts to nested classes: pager items, progress stages, takeaways, badge and streak config,
 * buttons, feedback and an outro call to action. Styled text throughout is a List<HeadingData>, a
 * run of pieces each with its own light and dark colour. Nothing here holds logic, and every field
 * is a val, so a changed value means copy().
 */
package com.lorvetro.app.network.models.deck

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.network.models.config.ClickAction
import com.lorvetro.app.network.models.feedback.ConfirmationDialog
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans

/**
 * Most fields are nullable because the JSON may omit them; completedData, shareDate and config are
 * declared non-null. Dark-mode variants sit beside their light counterparts, such as
 * backgroundColor and darkModeBackgroundColor, and choosing between them is left to whoever reads
 * this object. Several property names differ from their keys: cancellationFeedbackInfo comes from
 * unsubscribe_data and showWinTally from should_show_win_tally, so search by key when tracing a
 * server field. inProgressData is a list, while startData and completedData are single
 * ProgressData values.
 */
data class StaticCardData(
    @SerializedName("type") val type: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("background_image") val backgroundImage: String?,
    @SerializedName("dark_mode_background_color") val darkModeBackgroundColor: String?,
    @SerializedName("banner_color") val bannerColor: String?,
    @SerializedName("dark_mode_banner_color") val darkModeBannerColor: String?,
    @SerializedName("dark_mode_background_image") val darkModeBackgroundImage: String?,
    @SerializedName("container_background_color") val containerBackgroundColor: String?,
    @SerializedName("container_dark_mode_background_color") val containerDarkModeBackgroundColor: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("dark_mode_image") val darkModeImage: String?,
    @SerializedName("button_text") val buttonText: String?,
    @SerializedName("sub_button_text") val subButtonText: String?,
    @SerializedName("cover_info") val coverInfo: String?,
    @SerializedName("button_text_completed") val buttonTextCompleted: String?,
    @SerializedName("button_text_read_again") val buttonTextReadAgain: String?,
    @SerializedName("completion_text") val completionText: String?,
    @SerializedName("start_data") val startData: ProgressData?,
    @SerializedName("in_progress_data") val inProgressData: List<ProgressData>?,
    @SerializedName("completed_data") val completedData: ProgressData,
    @SerializedName("edition") val edition: String?,
    @SerializedName("share_date") val shareDate: String,
    @SerializedName("content_details") val contentDetails: String?,
    @SerializedName("publishing_info") val publishingInfo: String?,
    @SerializedName("heading_data") val headingData: List<HeadingData>?,
    @SerializedName("heading_data_completed") val headingDataCompleted: List<HeadingData>?,
    @SerializedName("linked_header_topic_id") val linkedHeaderTopicId: String?,
    @SerializedName("normal_text") val normalText: List<HeadingData>?,
    @SerializedName("config") val config: Config,
    @SerializedName("feedback_data") val feedbackData: FeedbackData?,
    @SerializedName("pager_data") val pagerData: PagerData?,
    @SerializedName("streak_enabled") val streakEnabled: Boolean?,
    @SerializedName("key_takeaways") val keyTakeaways: TakeawayData?,
    @SerializedName("outro_card_cta") val outroCardCta: OutroCardCta?,
    @SerializedName("should_show_win_tally") val showWinTally: Boolean?,
    @SerializedName("share_image_logo") val shareImageLogo: String?,
    @SerializedName("share_heading") val shareHeading: List<HeadingData>?,
    @SerializedName("button_text_in_progress") val btnTextInProgress: ButtonData?,
    @SerializedName("button_text_previous_deck_read_again") val btnTextInPreviousDeckReadAgain: ButtonData?,
    @SerializedName("button_text_current_deck_read_again") val btnTextInCurrentDeckReadAgain: ButtonData?,
    @SerializedName("button_click_action_completed") val btnClickActionCompleted: ClickAction?,
    @SerializedName("unsubscribe_button_text") val unsubscribeButtonText: String?,
    @SerializedName("unsubscribe_button_text_color") val unsubscribeButtonTextColor: String?,
    @SerializedName("unsubscribe_button_text_dark_mode_color") val unsubscribeButtonTextDarkModeColor: String?,
    @SerializedName("unsubscribe_data") val cancellationFeedbackInfo: SpacesPaymentPlans.CancellationFeedbackData?,
    @SerializedName("confirmation_dialog") val confirmationDialog: ConfirmationDialog?,
    @SerializedName("subheading_text") val subheadingText: List<HeadingData>?,
    @SerializedName("completion_image") val completionImage: String?,
    @SerializedName("dark_mode_completion_image") val darkModeCompletionImage: String?,
    @SerializedName("logo_image") val logoImage: String?
){

    // Settings for a paged set of items. delayInterval is a nullable Long, and showIndicators,
    // title and items may also be absent, so every field needs a null check before use.
    data class PagerData(
        @SerializedName("title") val title: List<HeadingData>?,
        @SerializedName("show_indicators") val showIndicators: Boolean?,
        @SerializedName("delay_interval") val delayInterval: Long?,
        @SerializedName("items") val items: List<ViewPagerItem>?
    )
    // One page of the pager. displayItem is a plain string and displayText is a list of styled
    // pieces. The text background has a light and a dark colour, and type is a free string.
    data class ViewPagerItem(
        @SerializedName("display_item") val displayItem: String?,
        @SerializedName("display_text") val displayText: List<HeadingData>?,
        @SerializedName("text_bg_color") val textBgColor: String?,
        @SerializedName("text_bg_color_dark") val textBgColorDark: String?,
        @SerializedName("type") val type: String?
    )

    // One stage of progress, with separate heading and sub-heading texts for the completed state.
    // threshold is a nullable Int, so in a list such as inProgressData each entry brings its own
    // threshold and colorCode.
    data class ProgressData(
        @SerializedName("heading") val heading: String?,
        @SerializedName("heading_completed") val headingCompleted: String?,
        @SerializedName("sub_heading") val subHeading: String?,
        @SerializedName("sub_heading_completed") val subHeadingCompleted: String?,
        @SerializedName("threshold") val threshold: Int?,
        @SerializedName("color_code") val colorCode: String?,
    )

    // titles is a list of lists, where each inner list is one takeaway made of styled pieces. Two
    // takeaways of three coloured pieces each therefore arrive as [[a,b,c],[d,e,f]]. The bullet
    // colour again has a dark-mode twin.
    data class TakeawayData(
        @SerializedName("titles") val titles: List<List<HeadingData>>?,
        @SerializedName("heading") val heading: List<HeadingData>?,
        @SerializedName("bullet_icon_color") val bulletIconColor: String?,
        @SerializedName("dark_mode_bullet_icon_color") val darkModeBulletIconColor: String?,
    )

    // The basic styled-text unit that most other classes reuse. A heading split into the pieces
    // "Day " and "3" keeps two entries, so each piece can carry its own colour and dark-mode
    // colour. activationThreshold gives a piece a number of its own; this class does not compare
    // it to anything.
    data class HeadingData(
        @SerializedName("text") val text: String?,
        @SerializedName("color") val color: String?,
        @SerializedName("dark_mode_color") val darkModeColor: String?,
        @SerializedName("activation_threshold") val activationThreshold: Int?,
    )

    // Groups three optional blocks of the same shape, ConfigData, under the keys badge, progress
    // and streak_circle; any of them may be null.
    data class Config(
        @SerializedName("badge") val badge: ConfigData?,
        @SerializedName("progress") val progress: ConfigData?,
        @SerializedName("streak_circle") val streakCircle: ConfigData?
    )

    // Button content with styled title and subtitle lists, light and dark background colours and a
    // free-form type string. The outer class uses it for the in-progress button and both
    // read-again buttons.
    data class ButtonData(
        @SerializedName("title") val title: List<HeadingData>?,
        @SerializedName("subtitle") val subtitle: List<HeadingData>?,
        @SerializedName("background_color") val backgroundColor: String?,
        @SerializedName("dark_mode_background_color") val darkModeBackgroundColor: String?,
        @SerializedName("type") val type: String?
    )

    // The shared shape of the three Config blocks: a plain heading, a styled message and a list of
    // elements kept in the order received.
    data class ConfigData(
        @SerializedName("type") val type: String?,
        @SerializedName("heading") val heading: String?,
        @SerializedName("message") val message: List<HeadingData>?,
        @SerializedName("config_elements") val configElements: List<ConfigElement>?,
    )

    // One element of a config block. rank is a nullable Int carried as given, and nothing here
    // sorts by it. Images come in four variants, activated or deactivated in light or dark mode,
    // plus a single image field. state is a free string, and activationThreshold and
    // maxStreakThreshold are separate nullable Ints.
    data class ConfigElement(
        @SerializedName("name") val name: String?,
        @SerializedName("rank") val rank: Int?,
        @SerializedName("deactivated_image") val deactivatedImage: String?,
        @SerializedName("activated_image") val activatedImage: String?,
        @SerializedName("dark_mode_deactivated_image") val darkModeDeactivatedImage: String?,
        @SerializedName("dark_mode_activated_image") val darkModeActivatedImage: String?,
        @SerializedName("heading") val heading: String?,
        @SerializedName("sub_heading") val subHeading: String?,
        @SerializedName("activation_threshold") val activationThreshold: Int?,
        @SerializedName("max_streak_threshold") val maxStreakThreshold: Int?,
        @SerializedName("state") val state: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("completion_title") val completionTitle: List<HeadingData>?,
        @SerializedName("completion_subtitle") val completionSubtitle: List<HeadingData>?,
        @SerializedName("title") val title: List<HeadingData>?,
        @SerializedName("message") val message: List<HeadingData>?,
    )

    // A feedback prompt with two styled questions. isButtonOneSelected and isButtonTwoSelected are
    // the only fields in this file with defaults, so when Kotlin code builds the object without
    // them both start false. Because they are vals, recording a selection means
    // copy(isButtonOneSelected = true). feedbackType reads the type key.
    data class FeedbackData(
        @SerializedName("question_id") val questionId: String?,
        @SerializedName("question_one_data") val questionOneData: List<HeadingData>?,
        @SerializedName("question_two_data") val questionTwoData: List<HeadingData>?,
        @SerializedName("share_feedback_button_text") val shareFeedbackButtonText: String?,
        @SerializedName("share_feedback_button_url") val shareFeedbackButtonUrl: String?,
        @SerializedName("share_feedback_button_card_id") val shareFeedbackButtonCardId: String?,
        @SerializedName("is_button_one_selected") val isButtonOneSelected: Boolean = false,
        @SerializedName("is_button_two_selected") val isButtonTwoSelected: Boolean = false,
        @SerializedName("type") val feedbackType: String?,
    )

    // A closing call to action. goalLinked is a nullable flag, and startText and endText are two
    // separate strings. Unlike most colours in this file, the background colour has no dark-mode
    // twin.
    data class OutroCardCta(
        @SerializedName("goal_linked") val goalLinked: Boolean?,
        @SerializedName("background_color") val bgColor: String?,
        @SerializedName("start_text") val startText: String?,
        @SerializedName("end_text") val endText: String?,
    )

    // Fixed strings kept with the model so callers share one spelling; nothing in this class reads
    // them.
    companion object{
        const val INTRO = "INTRO"
        const val COVER = "COVER"
        const val ACTIVATED = "ACTIVATED"
        const val FEEDBACK_TYPE_NATIVE = "NATIVE"
        const val FEEDBACK_TYPE_CUSTOM_CARD = "CUSTOM_CARD"
    }
}
