/*
 * Describes the JSON payload for a feature's paid plans. Gson maps snake_case keys to camelCase
 * properties through @SerializedName and builds one root object holding the feature's details, its
 * support buttons and a list of plans. Each plan can carry display metadata and a cancellation
 * feedback flow made of questions, and each question holds selectable options. Every property
 * except changePlan is nullable, so absent keys arrive as null and readers must handle them. The
 * nested types reuse heading, button, click action and completion card models from other packages.
 */
package com.lorvetro.app.network.models.payments

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.network.models.config.ClickAction
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.feedback.CompletionCard

/**
 * Root of the response. Any of its three parts is null when its key is missing, while an empty
 * JSON array yields an empty list instead.
 */
data class SpacesPaymentPlans(
    @SerializedName("feature") val featureDetails: FeatureDetails?,
    @SerializedName("support_info") val supportInfo: List<SupportInfo>?,
    @SerializedName("payment_plans_list") val spacesPaymentPlansList: List<SpacesPaymentPlan>?
) {
    /**
     * One purchasable plan. Money values are Long, and a plan's length is split across period and
     * interval. Discount is text rather than a number, so it must be parsed before any arithmetic.
     */
    data class SpacesPaymentPlan(
        @SerializedName("plan_id") val planId: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("sub_name") val subName: String?,
        @SerializedName("is_active") val isActive: Boolean?,
        @SerializedName("description") val description: String?,
        @SerializedName("period") val period: String?,
        @SerializedName("interval") val interval: Long?,
        @SerializedName("amount") val amount: Long?,
        @SerializedName("original_amount") val originalAmount: Long?,
        @SerializedName("discount") val discount: String?,
        @SerializedName("currency") val currency: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("tax_inclusive") val taxInclusive: Boolean?,
        @SerializedName("created_at") val createdAt: String?,
        @SerializedName("updated_at") val updatedAt: String?,
        @SerializedName("is_free") val isFree: Boolean?,
        @SerializedName("feature") val feature: String?,
        @SerializedName("category") val category: String?,
        @SerializedName("group") val group: String?,
        @SerializedName("meta_data") val metaData: PlanMetadata?,
        @SerializedName("feedback") val feedbackData: CancellationFeedbackData?
    )

    /**
     * Display data for a plan. changePlan is the only non-nullable property in this file. Gson
     * sets fields by reflection, so Kotlin's null checks do not run here, and a missing or null
     * key leaves changePlan false.
     */
    data class PlanMetadata(
        @SerializedName("title") val title: String?,
        @SerializedName("sub_title") val subtitle: String?,
        @SerializedName("plan_duration_text") val planDurationText: String?,
        @SerializedName("plan_benefits_title") val planBenefitsTitle: List<StaticCardData.HeadingData>?,
        @SerializedName("plan_benefits") val planBenefits: List<StaticCardData.ButtonData>?,
        @SerializedName("change_plan") val changePlan: Boolean,
        @SerializedName("rank") val rank: Long?
    )

    data class FeatureDetails(
        @SerializedName("label") val featureLabel: String?,
        @SerializedName("logo") val featureLogo: String?,
        @SerializedName("description") val featureDescription: String?,
    )

    data class SupportInfo(
        @SerializedName("button_text") val buttonText: String?,
        @SerializedName("button_click_action") val clickAction: ClickAction?
    )

    /**
     * Feedback flow attached to a plan. Colors come in light and dark pairs for the background,
     * the question box fill and the question box border.
     */
    data class CancellationFeedbackData(
        @SerializedName("required") val required: Boolean?,
        @SerializedName("background_color") val backgroundColor: String?,
        @SerializedName("dark_mode_background_color") val darkModeBackgroundColor: String?,
        @SerializedName("questionbox_background_color") val questionboxBackgroundColor: String?,
        @SerializedName("questionbox_dark_mode_background_color") val questionboxDarkModeBackgroundColor: String?,
        @SerializedName("questionbox_border_color") val questionboxBorderColor: String?,
        @SerializedName("questionbox_dark_mode_border_color") val questionboxDarkModeBorderColor: String?,
        @SerializedName("questions") val questions: List<QuestionData>?,
        @SerializedName("completion_card") val completionCard: CompletionCard?,
    )

    /**
     * One question in the feedback flow. Title, subtitle, skip text and option title are lists of
     * heading models rather than plain strings.
     */
    data class QuestionData(
        @SerializedName("id") val id: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: List<StaticCardData.HeadingData>?,
        @SerializedName("subtitle") val subtitle: List<StaticCardData.HeadingData>?,
        @SerializedName("image") val image: String?,
        @SerializedName("button_text") val buttonText: String?,
        @SerializedName("button_background_color") val buttonBackgroundColor: String?,
        @SerializedName("skip_button_text") val skipButtonText: List<StaticCardData.HeadingData>?,
        @SerializedName("option_title") val optionTitle: List<StaticCardData.HeadingData>?,
        @SerializedName("selected_image") val selectedImage: String?,
        @SerializedName("deselected_image") val deselectedImage: String?,
        @SerializedName("options") val options: List<OptionsData>?
    ) {
        // Named strings for the question kind. Because type is a nullable String, a comparison
        // such as type == SINGLE_SELECT is simply false when it is null.
        companion object {
            const val NONE = "none"
            const val MULTI_SELECT = "multi_select"
            const val SINGLE_SELECT = "single_select"
            const val MOVE_ON_SELECT = "move_on_select"
        }
    }

    /**
     * One choice within a question, with its type and nextStep kept as free text.
     */
    data class OptionsData(
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: List<StaticCardData.HeadingData>?,
        @SerializedName("next_step") val nextStep: String?
    ) {
        /**
         * The server text must match the string values, not the constant names. For example,
         * BACKWARD holds "back", not "backward".
         */
        companion object {
            const val FORWARD = "forward"
            const val BACKWARD = "back"
            const val SELECT = "select"
            const val TEXTVIEW = "textview"
            const val TEXTVIEW_REQUIRED = "textview_required"
        }
    }
}
