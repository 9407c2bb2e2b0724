/*
 * Shows a subscription's payment details as a card and keeps it in step with three LiveData values
 * on the view model: payment details, available plans and a cancelled flag. A change in the
 * details redraws the loading, retry or content state through updateUi. A change in the plans
 * fills in the feature logo, description, support link and change-plan visibility through
 * setupUiFromApiData. Both paths end in updateButtonState, which picks the cancel button's text
 * and colour and repaints the card backgrounds. Each button click sends a button analytics event
 * before it acts, and the observers are attached or removed as the card's selection and visibility
 * change.
 */
package com.lorvetro.app.ui.customView.cardView.payment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.databinding.CardViewSubscriptionBinding
import com.lorvetro.app.models.ButtonAnalyticsData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.network.models.payments.PaymentDetails
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show

class SubscriptionCardView : CardView<CardViewSubscriptionBinding, SubscriptionCardViewVM>,
    SubscriptionCardViewNavigator, ActionPerformer {
  /**
   * True while the three observers are registered, so startObserving adds them only once until
   * stopObserving clears it.
   */
  private var observing = false

  private val detailsObserver = Observer<Result<PaymentDetails?>?> { _ ->
    updateUi()
  }

  private val plansObserver = Observer<Result<SpacesPaymentPlans?>?> { _ ->
    setupUiFromApiData()
  }

  private val cancelledObserver = Observer<Boolean> { _ ->
    showCancelledMessage()
  }

  /**
   * Repaints the plan container and the three rounded views, using the colour chosen in
   * updateButtonState for the cancel button only. It runs again on every button-state update.
   */
  private fun applyCardStyles(@ColorRes progressColor: Int) {
    UIUtils.setRoundedBackground(
      viewModel.context,
      Utils.isDarkModeEnabled(),
      binding.containerPlan,
      15f, 15f, 15f, 15f,
      R.color.x8,
      R.color.x8,
      R.color.V3,
      R.color.V3,
      1
    )

    // cancel button background
    UIUtils.setRoundedBackground(
      viewModel.context,
      Utils.isDarkModeEnabled(),
      binding.btnCancel,
      6f, 6f, 6f, 6f,
      progressColor,
      progressColor,
      progressColor,
      progressColor,
      0
    )

    // change plan button background
    UIUtils.setRoundedBackground(
      viewModel.context,
      Utils.isDarkModeEnabled(),
      binding.btnChangePlan,
      6f, 6f, 6f, 6f,
      R.color.w,
      R.color.w,
      R.color.w,
      R.color.w,
      0
    )

    // cancelled message background
    UIUtils.setRoundedBackground(
      viewModel.context,
      Utils.isDarkModeEnabled(),
      binding.txtMessage,
      9f, 9f, 9f, 9f,
      R.color.N,
      R.color.N,
      R.color.N,
      R.color.N,
      0
    )
  }

  companion object {
    @JvmStatic
    private fun onCloseClicked(
      view: SubscriptionCardView,
      @Suppress("UNUSED_PARAMETER") v: View
    ) {
      // The category and topic come from the OtherCard this card was built with and are null when
      // there is none; the plan id is reported as the page source.
      val category = (view.viewModel.otherCard?.model as OtherCard?)?.category
      val pageName = view.viewModel.planId
      val topicId = (view.viewModel.otherCard?.model as OtherCard?)?.topicId

      val analyticsData = ButtonAnalyticsData(
        buttonType = "CLOSE",
        source = pageName,
        category = category,
        topicId = topicId,
        type = "subscription"
      )
      view.viewModel.analyticsManager.sendButtonClickedFromData(analyticsData)

      // The analytics event is sent before the host activity is finished.
      view.viewModel.activity.finish()
    }

    @JvmStatic
    private fun onCancelClicked(
      view: SubscriptionCardView,
      @Suppress("UNUSED_PARAMETER") v: View
    ) {
      val category = (view.viewModel.otherCard?.model as OtherCard?)?.category
      val pageName = view.viewModel.planId
      val topicId = (view.viewModel.otherCard?.model as OtherCard?)?.topicId

      val analyticsData = ButtonAnalyticsData(
        buttonType = "CANCEL",
        source = pageName,
        category = category,
        topicId = topicId,
        type = "subscription"
      )
      view.viewModel.analyticsManager.sendButtonClickedFromData(analyticsData)

      // Only the analytics event is sent here; what cancelling does is left to the view model.
      view.viewModel.onCancelClick()
    }

    @JvmStatic
    private fun onChangeClicked(
      view: SubscriptionCardView,
      details: PaymentDetails?,
      @Suppress("UNUSED_PARAMETER") v: View
    ) {
      val category = (view.viewModel.otherCard?.model as OtherCard?)?.category
      val pageName = view.viewModel.planId
      val topicId = (view.viewModel.otherCard?.model as OtherCard?)?.topicId

      val analyticsData = ButtonAnalyticsData(
        buttonType = "CHANGE",
        source = pageName,
        category = category,
        topicId = topicId,
        type = "subscription"
      )
      view.viewModel.analyticsManager.sendButtonClickedFromData(analyticsData)

      // Builds a new sponsored card of type PAYMENT_CARD that carries the category of the bound
      // details and the topic of the current card, then asks the activity to open it.
      val paymentCard = OtherCard().apply {
        this.type = "PAYMENT_CARD"
        this.sponsored = true
        this.category = details?.category
        this.topicId = (view.viewModel.otherCard?.model as OtherCard?)?.topicId
      }
      view.viewModel.activity.openCard(
        OtherCardsData(paymentCard)
      )
    }

    @JvmStatic
    private fun onRetryClicked(
      view: SubscriptionCardView,
      @Suppress("UNUSED_PARAMETER") v: View
    ) {
      view.viewModel.fetchSubscriptionDetails()
    }

    @JvmStatic
    private fun onHelpClicked(
      view: SubscriptionCardView,
      plans: SpacesPaymentPlans?,
      @Suppress("UNUSED_PARAMETER") v: View
    ) {
      // The help event carries no source or topic, and its category falls back to the card's
      // hashId when the category is null.
      val category = (view.viewModel.otherCard?.model as OtherCard?)?.category
      val hashId = (view.viewModel.otherCard?.model as OtherCard?)?.hashId

      val analyticsData = ButtonAnalyticsData(
        buttonType = "HELP",
        category = category ?: hashId,
        type = "subscription"
      )
      view.viewModel.analyticsManager.sendButtonClickedFromData(analyticsData)

      // Only the first support entry's click action is used; with no plans or no support entries,
      // null is passed on.
      view.viewModel.clickActionHandler.handleAction(
        plans?.supportInfo?.firstOrNull()?.clickAction
      )
    }
  }

  constructor(activity: CardActivity<*, *>) : super(activity) {}

  /**
   * The card must be an OtherCardsData, because any other Card type fails the cast.
   */
  constructor(otherCard: Card<*>, activity: CardActivity<*, *>) : this(activity) {
    viewModel.updateOtherCard((otherCard as OtherCardsData))
  }

  override fun onVisible() {
    super.onVisible()
    // Observation is dropped here and comes back only through onSelectedChanged(true) or bindData.
    stopObserving()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // A new details fetch is started from the view model when the view is destroyed.
    viewModel.fetchSubscriptionDetails()
  }

  override fun onSelectedChanged(isSelected: Boolean) {
    super.onSelectedChanged(isSelected)
    if (isSelected) {
      startObserving()
    } else {
      stopObserving()
    }
  }

  override fun bindData() {
    // Observation starts before the first draw so that later values reach the observers, while
    // updateUi draws whatever value is already held.
    startObserving()
    updateUi()
  }

  override fun createViewModel(navigator: CardActivity<*, *>): SubscriptionCardViewVM {
    return SubscriptionCardViewVM(this, navigator)
  }

  override fun inflateInternal(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): CardViewSubscriptionBinding {
    // The binding exists only after the superclass inflates, so bindData must come after this
    // call.
    super.inflateInternal(inflater, parent, attachToParent)
    bindData()
    return binding
  }

  private fun startObserving() {
    if (!observing) {
      observing = true
      // The observers are tied to the activity's lifecycle, so LiveData also stops delivering to
      // them once the activity is destroyed.
      viewModel.details.observe(viewModel.activity, detailsObserver)
      viewModel.plans.observe(viewModel.activity, plansObserver)
      viewModel.cancelled.observe(viewModel.activity, cancelledObserver)
    }
  }

  private fun stopObserving() {
    // This method is not guarded by the flag, so calling it repeatedly only clears observers that
    // are already gone.
    observing = false
    viewModel.details.removeObserver(detailsObserver)
    viewModel.plans.removeObserver(plansObserver)
    viewModel.cancelled.removeObserver(cancelledObserver)
  }

  /**
   * Sets the bottom margins of the change and cancel buttons from dimensions that depend on
   * whether the host is HomeActivity. Both buttons need MarginLayoutParams from their parent, or
   * the casts fail.
   */
  private fun applyBottomMargins() {
    val resources = InShortsApp.getInstance().displayAgent
    val cancelBottom = if (viewModel.activity is HomeActivity) {
      R.dimen.w1
    } else {
      R.dimen.v1
    }
    val changeBottom = if (viewModel.activity is HomeActivity) {
      R.dimen.u1
    } else {
      R.dimen.t1
    }
    val cancelBottomMargin =
      resources.getDimenPx(viewModel.context, cancelBottom)
    val changeBottomMargin =
      resources.getDimenPx(viewModel.context, changeBottom)

    val changeParams =
      binding.btnChangePlan.layoutParams as ViewGroup.MarginLayoutParams
    val cancelParams =
      binding.btnCancel.layoutParams as ViewGroup.MarginLayoutParams

    changeParams.bottomMargin = changeBottomMargin
    // The params are assigned back so that the button requests a new layout with the new margin.
    binding.btnChangePlan.layoutParams = changeParams

    cancelParams.bottomMargin = cancelBottomMargin
    binding.btnCancel.layoutParams = cancelParams
  }

  private fun showCancelledMessage() {
    // The observer fires for every value, including false, so only a true flag shows the message.
    if (viewModel.cancelled.value != true) return
    viewModel.hideCancelled()

    binding.txtMessage.text = viewModel.context.getString(R.string.p8)
    binding.txtMessage.show()

    // The message hides itself 3000 ms, or 3 seconds, after it is shown.
    binding.txtMessage.postDelayed({
      binding.txtMessage.hide()
    }, 3000)
  }

  private fun bindClickListeners(details: PaymentDetails?) {
    // The listeners are bound again on every successful update, so Change uses the details from
    // the latest bind.
    binding.imgClose.setOnClickListener { v: View -> onCloseClicked(this, v) }
    binding.btnCancel.setOnClickListener { v: View -> onCancelClicked(this, v) }
    binding.btnChangePlan.setOnClickListener { v: View ->
      onChangeClicked(
        this, details, v
      )
    }
  }

  private fun bindPaymentDetails(details: PaymentDetails?) {
    // Static texts are set first, which also resets txtContactSupport to its default string.
    setStaticTexts()
    bindClickListeners(details)
    updateButtonState()

    binding.txtPlanName.text = details?.group
    binding.txtSubscriptionStart.text = Utilities.formatIsoDate(details?.subscriptionStartAt)
    binding.txtEndDate.text = Utilities.formatIsoDate(details?.subscriptionEndAt)
    // The format gets the subscription period, or an empty string when it is null, and the amount.
    binding.txtTotalValue.text = String.format(
      viewModel.context.getString(R.string.y8),
      details?.subscriptionPeriod ?: "",
      details?.amount
    )

    if (viewModel.activity is HomeActivity) {
      binding.imgClose.hide()
    } else {
      binding.imgClose.show()
    }
  }

  /**
   * Reads the current values of both LiveData again instead of taking arguments, so either
   * observer path can call it.
   */
  private fun updateButtonState() {
    val details = viewModel.details.value?.getOrNull()
    val plans = viewModel.plans.value?.getOrNull()

    val isActive = details?.status == "ACTIVE"
    val isCancelled = details?.isCancelled == true
    // The plan counts as a downgrade only when a plan with the view model's planId is found and
    // that plan is free; with no match it is false.
    val isDowngradePlan =
      plans?.spacesPaymentPlansList?.find { it?.planId == viewModel.planId }?.isFree == true

    // For example, status ACTIVE, not cancelled and a paid matching plan give true; status EXPIRED
    // gives false.
    val shouldCancel = isActive && !isCancelled && !isDowngradePlan

    val progressColor: Int
    // When required is true, the cancel text and colour Y6 are used whatever the status, and the
    // end date is shown only when shouldCancel holds.
    if (viewModel.required == true && shouldCancel) {
      binding.txtSubscriptionEnd.text = Utilities.formatIsoDate(details?.subscriptionEndAt)
      binding.btnCancel.text = viewModel.context.getString(R.string.q8)
      progressColor = R.color.Y6
    } else if (viewModel.required == true) {
      binding.txtSubscriptionEnd.text = ""
      binding.btnCancel.text = viewModel.context.getString(R.string.q8)
      progressColor = R.color.Y6
    } else if (shouldCancel) {
      binding.txtSubscriptionEnd.text = Utilities.formatIsoDate(details?.subscriptionEndAt)
      binding.btnCancel.text = viewModel.context.getString(R.string.q8)
      progressColor = R.color.Y6
    } else {
      binding.txtSubscriptionEnd.text = ""
      binding.btnCancel.text = viewModel.context.getString(R.string.o8)
      progressColor = R.color.A3
    }

    applyCardStyles(progressColor)
  }

  /**
   * A null result shows the progress bar, a failure shows the retry view txtRetry, and a success shows the
   * content containerContent.
   */
  fun updateUi() {
    val result = viewModel.details.value
    // Result is either a success or a failure, so exactly one branch runs for a non-null value.
    if (result == null) {
      binding.progressBar.show()
      binding.txtRetry.hide()
      binding.containerContent.hide()
    } else if (result.isFailure) {
      binding.progressBar.hide()
      binding.txtRetry.show()
      binding.containerContent.hide()
      // The retry listener is set each time a failure is shown and starts a new details fetch.
      binding.txtRetry.setOnClickListener { view: View ->
        onRetryClicked(
          this, view
        )
      }
    } else if (result.isSuccess) {
      binding.progressBar.hide()
      binding.txtRetry.hide()
      binding.containerContent.show()
      // The margins are applied after the content is shown and bound.
      bindPaymentDetails(result.getOrNull())
      applyBottomMargins()
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.a1
  }

  private fun setStaticTexts() {
    // These are the default texts; setupUiFromApiData may later replace the contact-support text
    // with the support entry's button text.
    binding.btnChangePlan.text = viewModel.context.getString(R.string.s8)
    binding.txtPlanLabel.text = viewModel.context.getString(R.string.t8)
    binding.txtTotalLabel.text = viewModel.context.getString(R.string.x8)
    binding.txtSubscriptionPeriodLabel.text = viewModel.context.getString(R.string.v8)
    binding.txtStartDateLabel.text = viewModel.context.getString(R.string.u8)
    binding.txtDetailsLabel.text = viewModel.context.getString(R.string.r8)
    binding.txtContactSupport.text = viewModel.context.getString(R.string.T7)
  }

  private fun setupUiFromApiData() {
    val result = viewModel.plans.value
    // Nothing changes until the plans load successfully, and a failed plans load leaves the
    // previous state on screen.
    if (result != null && !result.isFailure && result.isSuccess) {
      val plans = result.getOrNull()
      // The metadata comes from the plan whose planId matches the view model's, and it is null
      // when no plan matches.
      val metaData = plans?.spacesPaymentPlansList
        ?.find { it?.planId == viewModel.planId }
        ?.metaData

      Glide.with(binding.imgFeatureLogo).load(plans?.featureDetails?.featureLogo).into(
        binding.imgFeatureLogo
      )
      binding.txtSpaceDescription.text = plans?.featureDetails?.featureDescription

      val helpText = plans?.supportInfo?.firstOrNull()?.buttonText
      // The support button text replaces the default only when it is non-empty.
      if (!TextUtils.isEmpty(helpText)) {
        binding.txtContactSupport.text = plans?.supportInfo?.firstOrNull()?.buttonText
      }

      binding.txtContactSupport.setOnClickListener { view: View ->
        onHelpClicked(
          this, plans, view
        )
      }

      // The change-plan button shows only when the matching plan's metadata enables plan changes;
      // otherwise it is hidden.
      if (metaData != null && metaData.changePlan) {
        binding.btnChangePlan.show()
      } else {
        binding.btnChangePlan.hide()
      }

      // Runs again here because the downgrade check depends on the plans that have just loaded.
      updateButtonState()
    }
  }
}
