/*
 * Renders a single-plan subscription checkout screen from a SubscriptionSinglePlanUiState. It
 * shows a spinner while loading, an error text when an error is set, and otherwise the plan
 * content. The content is a Scaffold with a top bar, a bottom pay section and a scrolling column
 * of media, header, formatted subtext, info items, support banner and coupon entry. A coupon
 * bottom sheet and a plan-change animation are layered on top when their flags are set. User
 * actions leave only through onIntent and onEvent, and the screen keeps no state beyond its scroll
 * position.
 */
package com.solnotra.sdk.payments.ui.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.payments.data.response.PaymentPlan
import com.solnotra.sdk.payments.data.response.PaymentPlanData
import com.solnotra.sdk.payments.ui.components.CouponCodeSection
import com.solnotra.sdk.payments.ui.components.EnterCouponCodeBottomSheet
import com.solnotra.sdk.payments.ui.components.InfoItemSection
import com.solnotra.sdk.payments.ui.components.PaymentBottomSection
import com.solnotra.sdk.payments.ui.components.PlanChangeAnimation
import com.solnotra.sdk.payments.ui.components.VideoPlayer
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors
import com.solnotra.sdk.payments.ui.util.PaymentsScreenFocusEffect
import com.solnotra.sdk.payments.viewmodel.ScreenKey
import com.solnotra.sdk.payments.viewmodel.SubscriptionSinglePlanUiState
import com.solnotra.sdk.payments.viewmodel.UiIntent

/**
 * Loading takes precedence: if isLoading is true and error is also set, only the spinner is shown.
 */
@Composable
fun SubscriptionSinglePlanScreen(
    uiState: SubscriptionSinglePlanUiState,
    onIntent: (UiIntent) -> Unit,
    onEvent: (CheckoutEvent) -> Unit,
    modifier: Modifier = Modifier,
    onScreenEvent: (Long) -> Unit = {},
) {
    // Registers this screen under ScreenKey.SubscriptionSinglePlan and hands onScreenEvent the
    // Long value that the effect reports on exit.
    PaymentsScreenFocusEffect(
        screen = ScreenKey.SubscriptionSinglePlan,
        onExit = onScreenEvent,
    )

    // Copied into a local so the null check in the when branch smart-casts it to String for Text
    // below.
    val error = uiState.error
    when {
        uiState.isLoading -> {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .safeDrawingPadding(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }

        error != null -> {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .safeDrawingPadding(),
                contentAlignment = Alignment.Center
            ) {
                Text(text = error, color = MaterialTheme.colorScheme.error)
            }
        }

        else -> {
            // Either value may be null; every use below goes through safe calls, so the content
            // still composes with empty or missing parts.
            val planData = uiState.planData
            val plan = uiState.selectedPlan
            val couponSection = plan?.couponCodeSection
            // A missing coupon section or applied value becomes an empty string, so
            // isCouponApplied is true only for a non-empty applied coupon.
            val appliedCoupon = couponSection?.appliedCoupon.orEmpty()
            val isCouponApplied = appliedCoupon.isNotEmpty()
            // With a coupon, price "Pay", original "999" and revised "799" give "Pay 999 799" with
            // 999 struck through. Without one, the plain pay text is used, or null when
            // payButtonText is absent.
            val paymentCtaAnnotatedText =
                if (isCouponApplied) {
                    buildPaymentCtaAnnotated(
                        priceText = planData?.payButtonText,
                        originalText = plan?.ctaOriginal,
                        revisedText = plan?.ctaRevised,
                    )
                } else {
                    planData?.payButtonText?.let { AnnotatedString(it) }
                }

            // System back is intercepted only while validPlanActions contains "BACK"; see
            // PlanBackHandler.
            PlanBackHandler(
                validActions = uiState.validPlanActions,
                onIntent = onIntent,
            )
            // The caller's modifier sizes this Box, and the Scaffold fills it, so later children
            // of the Box draw over the Scaffold.
            Box(
                modifier = modifier
            ) {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {   SubscriptionPlanTopAppBar(onIntent = onIntent) },
                    bottomBar = {
                        PaymentBottomSection(
                            plan = plan,
                            selectedMethod = uiState.selectedDisplayPaymentMethod,
                            isMethodVisible = uiState.showPaymentMethodSection,
                            onIntent = onIntent,
                            onEvent = onEvent,
                            modifier = Modifier
                                .navigationBarsPadding(),
                            annotatedString = paymentCtaAnnotatedText
                        )
                    },
                ) {
                    // padding(it) applies the Scaffold's insets for the top and bottom bars first,
                    // then the fixed side and bottom margins inside them.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .padding(it)
                            .padding(start = 24.dp,end = 24.dp, bottom= 12.dp ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Blank URLs count as absent, the same as null.
                        val hasVideo = planData?.videoUrl.isNullOrBlank().not()
                        val hasThumbnail = planData?.thumbnailUrl.isNullOrBlank().not()

                        // With neither a video nor a thumbnail the strip uses ratio 4. At 360dp
                        // wide that gives 90dp tall instead of 202.5dp at 16:9.
                        VideoPlayer(
                            videoUrl = planData?.videoUrl,
                            imageUrl = planData?.thumbnailUrl,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(
                                    ratio =
                                        if (!hasVideo && !hasThumbnail) 4f
                                        else 16f / 9f
                                ),
                        )

                        // Held to one line; step-based auto-sizing shrinks a long header from at
                        // most 32sp instead of wrapping it.
                        Text(
                            text = planData?.headerText ?: "",
                            style = MaterialTheme.typography.headlineLarge,
                            modifier = Modifier.padding(top = 36.dp),
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            autoSize = TextAutoSize.StepBased(maxFontSize = 32.sp),
                        )

                        // Fills the $amount and $interval placeholders of subText from the
                        // selected plan; see getAnnotatedSubText.
                        val subTextAnnotated = getAnnotatedSubText(
                            subtitle = planData?.subText,
                            plan = plan
                        )

                        Text(
                            text = subTextAnnotated,
                            style = MaterialTheme.typography.bodyLarge,
                            modifier = Modifier.padding(top = 8.dp),
                            textAlign = TextAlign.Center
                        )


                        // The comparison with true treats a null infoItems list like an empty one,
                        // and either hides the whole card.
                        if (planData?.infoItems?.isNotEmpty() == true) {
                            Card(
                                modifier = Modifier
                                    .padding(top = 32.dp)
                                    .fillMaxWidth(),
                                border = BorderStroke(width = 1.dp, color = PaymentsThemeColors.colors.cardBorderStroke)
                            ) {
                                Column(
                                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp),
                                    verticalArrangement = Arrangement.spacedBy(24.dp)
                                ) {
                                    // sortedBy returns a new list in ascending rank, leaving
                                    // planData untouched. The sort is stable, so items with equal
                                    // rank keep their original order.
                                    planData.infoItems
                                        .sortedBy { it.rank }
                                        .forEach {
                                            InfoItemSection(it)
                                        }
                                }
                            }
                        }


                        // Emits nothing when planData or its supportBanner is null.
                        SupportBannerSection(planData)

                        // The coupon entry appears only when the selected plan carries a
                        // couponCodeSection.
                        if (couponSection != null) {
                            CouponCodeSection(
                                couponCodeSectionData = couponSection,
                                onIntent = onIntent,
                                selectedPlanId = plan?.planId,
                                couponValidationState = uiState.couponValidationState,
                                isCouponApplied = isCouponApplied,
                                modifier = Modifier.padding(top = 24.dp),
                            )
                        }
                    }
                }

                // couponText is null when the plan has no coupon section.
                if (uiState.showCouponCodeBottomSheet) {
                    EnterCouponCodeBottomSheet(
                        onIntent = onIntent,
                        onEvent = onEvent,
                        couponText = couponSection?.ctaText,
                        couponValidationState = uiState.couponValidationState,
                    )
                }

                // Composed after the Scaffold inside the same Box, so the animation stacks above
                // the screen content.
                if (uiState.showPlanChangeAnimation) {
                    PlanChangeAnimation(Modifier.fillMaxSize())
                }
            }
        }
    }
}

/**
 * Emits its texts straight into the caller's Column rather than its own container, so they follow
 * that Column's centering and spacing.
 */
@Composable
private fun SupportBannerSection(
    planData: PaymentPlanData?,
    modifier: Modifier = Modifier,
) {
    val supportBanner = planData?.supportBanner ?: return
    // Read during composition because the click lambda below cannot read composition locals
    // itself.
    val context = LocalContext.current

    val bottomText = supportBanner.bottomText
    if (!bottomText.isNullOrEmpty()) {
        // The 20dp gap is added only together with bottomText; when only supportText is present,
        // it gets just its own 2dp top padding.
        Spacer(Modifier.padding(top = 20.dp))
        Text(
            text = bottomText,
            modifier = Modifier.padding(bottom = 2.dp),
            style = MaterialTheme.typography.bodyLarge.copy(lineHeight = 20.sp),
            color = PaymentsThemeColors.colors.white60,
        )
    }

    val supportText = supportBanner.supportText
    if (!supportText.isNullOrEmpty()) {
        Text(
            text = supportText,
            modifier = Modifier
                .padding(top = 2.dp)
                .clickable {
                    // Tapping does nothing when cta or its link is null. Otherwise the link is
                    // parsed as a URI and handed to any app that handles ACTION_VIEW for it.
                    supportBanner.cta?.link?.let { link ->
                        try {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(link))
                            )
                        } catch (e: ActivityNotFoundException) {
                            // No installed app can open this link, so the tap does nothing.
                        }
                    }
                },
            style = MaterialTheme.typography.bodyLarge.copy(lineHeight = 20.sp),
            color = PaymentsThemeColors.colors.white60,
        )
    }
}

/**
 * Composable only because it reads MaterialTheme.typography. Each of the three parts is skipped
 * when null or empty. Spacing comes from the trailing space after the price and the leading space
 * before the revised text, so price "Pay" with only revised "799" yields "Pay  799".
 */
@Composable
private fun buildPaymentCtaAnnotated(
    priceText: String?,
    originalText: String?,
    revisedText: String?
): AnnotatedString {
    // The original price is grey, struck through and in bodyMedium metrics, so it reads as the
    // replaced amount.
    val originalStyle = SpanStyle(
        color = Color(0xFF474747),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = MaterialTheme.typography.bodyMedium.fontWeight,
        fontFamily = MaterialTheme.typography.bodyMedium.fontFamily,
        textDecoration = TextDecoration.LineThrough
    )

    // Color.Unspecified lets the revised text inherit the color of the Text that renders it.
    val revisedStyle = SpanStyle(
        color = Color.Unspecified,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = MaterialTheme.typography.labelLarge.fontWeight,
        fontFamily = MaterialTheme.typography.labelLarge.fontFamily
    )

    // The price carries no color, so it also takes the rendering Text's color, in titleLarge
    // metrics.
    val baseStyle = SpanStyle(
        fontSize = MaterialTheme.typography.titleLarge.fontSize,
        fontWeight = MaterialTheme.typography.titleLarge.fontWeight,
        fontFamily = MaterialTheme.typography.titleLarge.fontFamily
    )

    return buildAnnotatedString {
        if (!priceText.isNullOrEmpty()) {
            withStyle(baseStyle) {
                append("$priceText ")
            }
        }
        if (!originalText.isNullOrEmpty()) {
            withStyle(originalStyle) {
                append(originalText)
            }
        }
        if (!revisedText.isNullOrEmpty()) {
            withStyle(revisedStyle) {
                append(" $revisedText")
            }
        }
    }
}

/**
 * Only the first occurrence of each placeholder is replaced, because indexOf stops at the first
 * match; later occurrences stay as literal text. For "Get $amount per $interval" with plan name
 * "Pro" and interval "month", the result is raised "Get ", gradient "Pro", raised " per ",
 * subscript "month".
 */
@Composable
private fun getAnnotatedSubText(
    subtitle: String?,
    plan: PaymentPlan?
): AnnotatedString {
    // A null subtitle yields an empty string, so the subtext Text still composes.
    if (subtitle == null) return AnnotatedString("")

    // If plan data is missing, just return the full raw string unformatted
    if (plan == null) return AnnotatedString(subtitle)

    // The backslash escapes the dollar sign, so these are the literal strings $amount and
    // $interval, not string templates.
    val amountPlaceholder = "\$amount"
    val intervalPlaceholder = "\$interval"

    // indexOf returns -1 when a placeholder is absent, which the checks below rely on.
    val amountIndex = subtitle.indexOf(amountPlaceholder)
    val intervalIndex = subtitle.indexOf(intervalPlaceholder)

    // If neither placeholder is found, return the full raw string
    if (amountIndex == -1 && intervalIndex == -1) {
        return AnnotatedString(subtitle)
    }

    // The amount slot is filled from plan.name. Null name or interval becomes empty, which removes
    // the placeholder without showing any value.
    val amountText = plan.name ?: ""
    val intervalText = plan.interval ?: ""

    val amountStyle = MaterialTheme.typography.labelLarge
    val gradientBrush = Brush.horizontalGradient(
        colors = listOf(
            PaymentsThemeColors.colors.successGradientStart,
            PaymentsThemeColors.colors.successGradientEnd,
        )
    )

    // A positive BaselineShift raises text. The literal parts are raised by 0.38 and the interval
    // by 0.32, so both sit off the baseline beside the larger 24sp amount.
    val subScriptGapStyle = SpanStyle(
        baselineShift = BaselineShift(0.38f)
    )

    // The amount is painted with the success gradient brush instead of a solid color, at a fixed
    // 24sp regardless of theme size.
    val taggedSpanStyle = SpanStyle(
        brush = gradientBrush,
        fontSize = 24.sp,
        fontWeight = amountStyle.fontWeight,
        fontFamily = amountStyle.fontFamily,
    )

    val subscriptSpanStyle = SpanStyle(
        color = Color.Unspecified,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = MaterialTheme.typography.bodyMedium.fontWeight,
        fontFamily = MaterialTheme.typography.bodyMedium.fontFamily,
        baselineShift = BaselineShift(0.32f)
    )

    return buildAnnotatedString {
        // Cursor into subtitle marking where the next literal slice begins.
        var currentIndex = 0

        // 1. Collect all available placeholders
        val placeholders = mutableListOf<Triple<String, Int, Int>>()
        if (amountIndex != -1) {
            placeholders.add(Triple(amountPlaceholder, amountIndex, amountIndex + amountPlaceholder.length))
        }
        if (intervalIndex != -1) {
            placeholders.add(Triple(intervalPlaceholder, intervalIndex, intervalIndex + intervalPlaceholder.length))
        }

        // 2. Sort them by their index so we process them left-to-right in correct order
        val sortedPlaceholders = placeholders.sortedBy { it.second }

        // 3. Iterate through whatever placeholders exist in the string
        sortedPlaceholders.forEach { (tag, start, end) ->

            withStyle(subScriptGapStyle) {
                // Sorting guarantees start is never below currentIndex. If $interval preceded
                // $amount and the list were left unsorted, substring would get start <
                // currentIndex and throw. A placeholder at index 0 appends an empty slice here.
                append(subtitle.substring(currentIndex, start))
            }

            // Append the corresponding styled text
            if (tag == amountPlaceholder) {
                // Equality on the placeholder string picks which value and style fill this slot.
                withStyle(taggedSpanStyle) { append(amountText) }
            } else if (tag == intervalPlaceholder) {
                withStyle(subscriptSpanStyle) { append(intervalText) }
            }

            // Move the index cursor forward to the end of the placeholder
            currentIndex = end
        }

        // 4. Append all remaining text after the last placeholder

        if (currentIndex < subtitle.length) {
            // Skipped when the last placeholder ends the string, so no empty trailing span is
            // added.
            withStyle(subScriptGapStyle) {
                append(subtitle.substring(currentIndex))
            }
        }
    }
}

/**
 * When "BACK" is absent from validActions the handler is disabled, and the system back press falls
 * through to any other handler or the default behavior.
 */
@Composable
private fun PlanBackHandler(
    validActions: Set<String>,
    onIntent: (UiIntent) -> Unit,
) {
    BackHandler(
        enabled = validActions.contains("BACK"),
        onBack = { onIntent(UiIntent.UserAction("BACK")) },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SubscriptionPlanTopAppBar(
    modifier: Modifier = Modifier,
    onIntent: (UiIntent) -> Unit,
) {
    // The toolbar arrow always sends UiIntent.Navigate.Back. System back sends UserAction("BACK")
    // instead, and only when that action is valid.
    TopAppBar(
        title = { Text(text = "Select Subscription") },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = { onIntent(UiIntent.Navigate.Back) }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                )
            }
        },
    )
}
