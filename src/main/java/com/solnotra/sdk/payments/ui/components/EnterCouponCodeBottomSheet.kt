/*
 * Shows a modal bottom sheet where the user types a coupon code, sees validation feedback and the
 * coupon's benefits, and applies a valid code. EnterCouponCodeBottomSheet wraps BaseBottomSheet,
 * records the code carried by any ApplyCouponCode intent, reports that code when the sheet is
 * dismissed, and vetoes hiding while a validated coupon has not been applied, showing a
 * confirmation dialog instead. EnterCouponCodeContent draws the input, messages, benefits and
 * apply button from the current CouponValidationState, using the two smaller composables below it.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.solnotra.sdk.payments.R
import com.solnotra.sdk.payments.data.model.ConfirmationData
import com.solnotra.sdk.payments.data.response.ValidateCouponData
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors
import com.solnotra.sdk.payments.viewmodel.CouponValidationState
import com.solnotra.sdk.payments.viewmodel.UiIntent

/**
 * Bottom sheet for entering a coupon code.
 *
 * @param onIntent Callback for view intents.
 * @param couponText Currently entered coupon text.
 * @param couponValidationState Current coupon validation state.
 * @param modifier Modifier for the bottom sheet container.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnterCouponCodeBottomSheet(
    onIntent: (UiIntent) -> Unit,
    onEvent: (UiIntent) -> Unit,
    couponText: String?,
    couponValidationState: CouponValidationState,
    modifier: Modifier = Modifier,
) {
    // Non-null only when validation reached the Success state; any other state yields null.
    val couponData = (couponValidationState as? CouponValidationState.Success)?.data
    // True only for a Success whose data reports isValid as true, which is the condition that arms
    // the exit confirmation below.
    val isCouponApplied = couponData?.isValid == true && couponData != null
    // Holds the code from the last ApplyCouponCode intent, kept across recompositions; null means
    // nothing has been applied yet, and both the hide veto and the close callback read it.
    val sheetState: MutableState<String?> = remember {
        mutableStateOf(null)
    }
    // Drives the exit confirmation dialog; it is set by the hide veto and cleared by either dialog
    // button.
    var isExistPopupVisible by remember { mutableStateOf(false) }
    // A valid coupon that was not applied asks for confirmation before the sheet hides
    val sheetValueChange: (SheetValue) -> Boolean = { sheetValue ->
        if (isCouponApplied && sheetValue == SheetValue.Hidden && sheetState.value == null) {
            // Returning false rejects the Hidden transition, so the sheet stays open behind the
            // dialog; for example, a validated coupon with no applied code turns a swipe-down into
            // the dialog.
            isExistPopupVisible = true
            false
        } else {
            // Every other transition is allowed, including hiding once a code such as "SAVE10" has
            // been recorded.
            true
        }
    }
    // Skipping the partially expanded state makes the sheet open straight to full height, and
    // every state change passes through the veto above.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = sheetValueChange,
    )
    // Reports the recorded code, or null if none was applied, so the receiver can tell an applied
    // close from a plain close.
    val sheetOnClose: () -> Unit = {
        onIntent(
            UiIntent.CouponScreenClosed(
                appliedCouponCode = sheetState.value,
            ),
        )
    }
    val sheetOnIntent: (UiIntent) -> Unit = {
        if (it is UiIntent.ApplyCouponCode) {
            // Recording the code before forwarding the intent makes sure a dismissal that follows
            // in the same click is not vetoed and reports this code.
            sheetState.value = it.couponCode
        }
        onIntent(it)
    }

    // Back-press dismissal is turned off, and the content lambda's parameter shadows the local
    // sheetOnIntent, so the content uses the callback BaseBottomSheet passes in; the content
    // height is limited to three quarters of the space available.
    BaseBottomSheet(
        onDismissRequest = sheetOnClose,
        onIntent = sheetOnIntent,
        modifier = modifier,
        state = bottomSheetState,
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = false,
        ),
    ) { sheetOnIntent ->
        EnterCouponCodeContent(
            onIntent = sheetOnIntent,
            onEvent = onEvent,
            couponText = couponText,
            state = couponValidationState,
            modifier = Modifier.fillMaxHeight(0.75f),
        )
    }

    if (isExistPopupVisible) {
        // Confirming reports acceptance and then a close with no coupon; dismissing reports
        // refusal only, so the sheet stays open because the hide was already rejected.
        ConfirmationDialog(
            onConfirmation = {
                isExistPopupVisible = false
                onIntent(UiIntent.CouponExitPopupClicked(accepted = true))
                onIntent(UiIntent.CouponScreenClosed(null))
            },
            onDismissRequest = {
                isExistPopupVisible = false
                onIntent(UiIntent.CouponExitPopupClicked(accepted = false))
            },
            data = ConfirmationData(
                description = stringResource(id = R.string.coupon_exit_popup_description),
                confirmButtonText = stringResource(id = R.string.coupon_exit_popup_confirm),
                cancelButtonText = stringResource(id = R.string.coupon_exit_popup_cancel),
            ),
        )
    }
}

@Composable
private fun EnterCouponCodeContent(
    onIntent: (UiIntent) -> Unit,
    onEvent: (UiIntent) -> Unit,
    couponText: String?,
    state: CouponValidationState,
    modifier: Modifier = Modifier,
) {
    // Three-valued: null when the state is not Success, otherwise the server's isValid flag.
    val couponData = (state as? CouponValidationState.Success)?.data
    val isValidated = couponData?.isValid
    // The text state is created here and passed down, so this composable can read what was typed
    // when it builds the apply button's code.
    val textfieldState = rememberTextFieldState()

    Box {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 12.dp),
        ) {
            // No plan id is passed and the coupon is never shown as applied inside this sheet.
            CouponCodeInputSection(
                onIntent = onIntent,
                planId = null,
                isValid = isValidated,
                couponCodeState = textfieldState,
                isApplied = false,
                modifier = Modifier.padding(horizontal = 20.dp),
            )

            // The server message appears only when it is present and not empty, styled as success
            // only for a valid coupon.
            couponData?.message?.let { message ->
                if (message.isNotEmpty()) {
                    CouponValidationMessage(
                        message = message,
                        isSuccess = isValidated == true,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 12.dp),
                    )
                }
            }

            // An Error state shows its message, or an empty pill when the message is null.
            if (state is CouponValidationState.Error) {
                CouponValidationMessage(
                    message = state.message ?: "",
                    isSuccess = false,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 12.dp),
                )
            }
            if (isValidated == true) {
                // Benefits are listed only for a coupon the server marked valid.
                CouponValidSection(
                    data = couponData,
                )
            }
        }

        // The button sits in the Box rather than the scrolling Column, so it stays pinned to the
        // bottom; couponData is non-null here because isValidated can only be true when it is.
        if (isValidated == true) {
            // Prefers the code returned by the server and falls back to the typed text; for
            // example, a null server code with "WELCOME" typed yields "WELCOME".
            val applyButtonText = couponData.couponCode ?: textfieldState.text.toString()
            GradientButton(
                onClick = {
                    if (applyButtonText.isNotEmpty()) {
                        // Apply is sent before dismissal so the wrapper has recorded the code
                        // before the hide is checked; an empty code makes the click do nothing.
                        onIntent(UiIntent.ApplyCouponCode(applyButtonText))
                        onIntent(UiIntent.DismissBottomSheet)
                    }
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 26.dp, top = 32.dp, end = 26.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(12.dp),
            ) {
                // The label comes from the server's ctaText and is blank when that is null.
                Text(
                    text = couponData.ctaText ?: "",
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 20.sp),
                )
            }
        }
    }
}

@Composable
private fun CouponValidSection(
    data: ValidateCouponData,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(
            top = 32.dp,
            bottom = 56.dp,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = PaymentsThemeColors.colors.couponCodeMessageDivider,
        )
        Text(
            text = stringResource(R.string.coupon_benefits_title),
            modifier = Modifier.padding(
                start = 40.dp,
                top = 44.dp,
                end = 26.dp,
                bottom = 20.dp,
            ),
            style = MaterialTheme.typography.titleMedium,
        )
        // One row per benefit; a null list draws the title with no rows beneath it.
        data.couponBenefits?.forEach { benefit ->
            Row(
                modifier = Modifier.padding(
                    start = 40.dp,
                    end = 26.dp,
                    bottom = 16.dp,
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The icon is loaded from its URL by Coil and marked decorative with no content
                // description.
                AsyncImage(
                    model = benefit.iconUrl,
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                )
                // A null benefit message is shown as empty text beside its icon.
                Text(
                    text = benefit.benefitMessage ?: "",
                    modifier = Modifier.padding(start = 12.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 13.sp,
                    ),
                )
            }
        }
    }
}

@Composable
private fun CouponValidationMessage(
    message: String,
    isSuccess: Boolean,
    modifier: Modifier = Modifier,
) {
    // A 36dp corner radius shared by the fill and the border gives the message a pill outline.
    val shape = RoundedCornerShape(36.dp)
    // Padding is applied before the minimum height, so 36dp is the minimum for the inner area and
    // the pill is at least 36 + 2 + 2 = 40dp tall.
    Row(
        modifier = modifier
            .background(color = PaymentsThemeColors.colors.couponCodeMessageBackground, shape = shape)
            .border(
                width = 1.dp,
                color = PaymentsThemeColors.colors.couponCodeMessageBorder,
                shape = shape,
            )
            .padding(
                horizontal = 14.dp,
                vertical = 2.dp,
            )
            .heightIn(min = 36.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Success messages use plain green; failures use the theme's coupon error color.
        Text(
            text = message,
            color = if (isSuccess) Color.Green else PaymentsThemeColors.colors.couponCodeErrorMessage,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
