/*
 * Shows a payment plan picker with a horizontal list of periods, a horizontal list of the groups
 * offered for the chosen period, and the chosen plan's details and benefits below them. The view
 * model holds the shared selection state: plans, groupedPlans (period keys mapped to group lists),
 * period, group, planId and activePlanId. The view reads that state to build adapter items and
 * bind texts. setup must fill the view model first, and each tap on a period or group writes the
 * new selection back, calls updatePlanId, then rebuilds the affected lists and rebinds the
 * details. The purchase callback runs only when the selected plan differs from the active one.
 */
package com.lorvetro.app.ui.customView.payment

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.FrameViewPaymentPlansBinding
import com.lorvetro.app.models.ButtonAnalyticsData
import com.lorvetro.app.models.SpacesPaymentPlanData
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans
import com.lorvetro.app.ui.adapters.spaces.payments.SpacesPaymentPlanDetailsAdapter
import com.lorvetro.app.ui.adapters.spaces.payments.SpacesPaymentPlanGroupAdapter
import com.lorvetro.app.ui.adapters.spaces.payments.SpacesPaymentPlanPeriodAdapter
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import java.util.Locale

/**
 * The view passes itself as the ActionPerformer to all three adapters, so it also serves as their
 * action target.
 */
class PaymentPlansView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameLayout<FrameViewPaymentPlansBinding, PaymentPlansViewVM>(
    context, attributeSet, defStyleAttr
), PaymentPlansViewNavigator, ActionPerformer {

    /**
     * The adapters are created once with the view and reused; each selection only replaces their
     * items.
     */
    private val periodAdapter = SpacesPaymentPlanPeriodAdapter(this)
    private val groupAdapter = SpacesPaymentPlanGroupAdapter(this)
    private val detailsAdapter = SpacesPaymentPlanDetailsAdapter(this)

    override fun getLayoutId(): Int {
        return R.layout.G2
    }

    /**
     * Stores the new view model in the viewModel field as well as returning it, and builds it with
     * this view and the context.
     */
    override fun createViewModel(): PaymentPlansViewVM {
        viewModel = PaymentPlansViewVM(this, context)
        return viewModel
    }

    /**
     * Passes the query, which may be null, straight to the view model's plan-card tracking.
     */
    fun onQueryChanged(query: String?) {
        viewModel.trackPlansCard(query)
    }

    fun setup(
        source: String?,
        activePlanId: String?,
        spacesPaymentPlansResp: SpacesPaymentPlans?,
        buyClickAction: (planId: String?) -> Unit,
        closeClickAction: () -> Unit,
        isCallingFromPlanPaywar: Boolean,
        prevSelectedPeriod: String?,
        prevSelectedGroup: String?,
    ) {
        // This must run before the list builders and bindPlanDetails below, since they read
        // period, group and planId from the view model.
        viewModel.updatePlanData(
            source,
            activePlanId,
            prevSelectedPeriod,
            spacesPaymentPlansResp,
            prevSelectedGroup
        )
        // Attaches layout managers and adapters again on each call to setup, and the item lists
        // are then filled from the view model state.
        setupAdapters()
        setupAdapterDataForPeriod(getPlansDataForPeriod())
        setupAdapterDataForGroup(getPlansDataForGroup())
        bindPlanDetails()
        setupBottomMargins(isCallingFromPlanPaywar)
        // A null response leaves the description text null and gives Glide a null model for j0.
        Glide.with(binding.j0).load(spacesPaymentPlansResp?.featureDetails?.featureLogo).into(binding.j0)
        binding.n0.text = spacesPaymentPlansResp?.featureDetails?.featureDescription
        binding.t0.text = viewModel.context.getString(R.string.c5)
        // When isCallingFromPlanPaywar is true, i0 is hidden and closeClickAction is never wired
        // to anything.
        if (isCallingFromPlanPaywar) {
            binding.i0.hide()
        } else {
            binding.i0.show()
            binding.i0.setOnClickListener { closeClickAction() }
        }
        // BUY is tracked on every click, but the callback runs only when planId differs from
        // activePlanId. For example, selected "p2" with active "p1" calls back with "p2". If both
        // are null, or both are "p1", nothing is called.
        binding.d0.setOnClickListener {
            viewModel.trackButtonClick(ButtonAnalyticsData.ButtonName.BUY.value)
            if (viewModel.planId != viewModel.activePlanId) {
                buyClickAction(viewModel.planId)
            }
        }
    }

    private fun setupAdapters() {
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        val layoutManager = LinearLayoutManager(viewModel.context, LinearLayoutManager.HORIZONTAL, false)
        binding.m0.layoutManager = layoutManager
        binding.m0.adapter = periodAdapter

        val groupLayoutManager = LinearLayoutManager(viewModel.context, LinearLayoutManager.HORIZONTAL, false)
        binding.l0.layoutManager = groupLayoutManager
        binding.l0.adapter = groupAdapter

        // Plan details list doesn't scroll on its own
        val layoutManagerPlanDetails = object : LinearLayoutManager(viewModel.context, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.k0.layoutManager = layoutManagerPlanDetails
        binding.k0.adapter = detailsAdapter
    }

    /**
     * Finds the plan whose planId equals the view model's planId. If no plan matches, or plans is
     * null, the texts become null and the amounts format as 0.
     */
    private fun bindPlanDetails() {
        // Backgrounds are reapplied on each bind because d0's colour depends on whether the
        // current selection is the active plan.
        applyBackgrounds()
        val selectedPlanData = viewModel.plans?.spacesPaymentPlansList?.find { it?.planId == viewModel.planId }

        binding.s0.text = selectedPlanData?.metaData?.title
        binding.r0.text = selectedPlanData?.metaData?.subtitle
        binding.q0.text = String.format(viewModel.context.getString(R.string.b5), selectedPlanData?.amount ?: 0L)
        binding.p0.text = selectedPlanData?.metaData?.planDurationText
        binding.o0.text = UIUtils.buildColoredText(selectedPlanData?.metaData?.planBenefitsTitle, Utils.isDarkModeEnabled())
        setupAdapterDataForDetails(selectedPlanData?.metaData?.planBenefits)
        // Uppercases only the first character, using Locale.ROOT. For example, group "pro" and
        // period "monthly" become "Pro" and "Monthly" before being formatted with the amount.
        // Missing values become "" and 0.
        binding.d0.text = String.format(viewModel.context.getString(R.string.a5), selectedPlanData?.group?.replaceFirstChar { it.uppercase(Locale.ROOT) } ?: "", selectedPlanData?.period?.replaceFirstChar { it.uppercase(Locale.ROOT) } ?: "", selectedPlanData?.amount ?: 0L)
    }

    /**
     * Builds one item per key of groupedPlans, flagging the item equal to the current period.
     * Returns an empty list when groupedPlans is null.
     */
    private fun getPlansDataForPeriod(): List<SpacesPaymentPlanData> {
        return viewModel.groupedPlans?.keys?.toList()?.map { period ->
            SpacesPaymentPlanData(
                period = period,
                isSelected = period == viewModel.period,
                clickAction = { onPeriodSelected(period) }
            )
        } ?: emptyList()
    }

    /**
     * Lists the groups of the current period only. Returns an empty list when that period has no
     * entry in groupedPlans.
     */
    private fun getPlansDataForGroup(): List<SpacesPaymentPlanData> {
        return viewModel.groupedPlans?.get(viewModel.period)?.map { group ->
            SpacesPaymentPlanData(
                group = group,
                isSelected = group == viewModel.group,
                clickAction = { onGroupSelected(group) }
            )
        } ?: emptyList()
    }

    private fun setupAdapterDataForPeriod(plansList: List<SpacesPaymentPlanData>) {
        periodAdapter.replaceItems(plansList)
    }

    private fun setupAdapterDataForGroup(plansList: List<SpacesPaymentPlanData>) {
        groupAdapter.replaceItems(plansList)
    }

    /**
     * Null benefits clear the details list instead of leaving stale rows.
     */
    private fun setupAdapterDataForDetails(planData: List<StaticCardData.ButtonData>?) {
        detailsAdapter.replaceItems(planData ?: emptyList())
    }

    private fun applyBackgrounds() {
        // Uses l3 only when an active plan exists and it is the one selected, and Y6 in every
        // other case, including when no plan is active.
        val selectedButtonBackgroundColor = if (viewModel.activePlanId != null && viewModel.activePlanId == viewModel.planId) R.color.l3 else R.color.Y6
        UIUtils.setRoundedBackground(
            viewModel.context,
            Utils.isDarkModeEnabled(),
            binding.m0,
            CARD_RADIUS_START,
            CARD_RADIUS_TOP_END,
            CARD_RADIUS_BOTTOM_END,
            CARD_RADIUS_BOTTOM_START,
            R.color.O,
            R.color.O,
            R.color.O,
            R.color.O,
            0
        )
        UIUtils.setRoundedBackground(
            viewModel.context,
            Utils.isDarkModeEnabled(),
            binding.l0,
            RECYCLER_BACKGROUND_RADIUS,
            RECYCLER_BACKGROUND_RADIUS,
            RECYCLER_BACKGROUND_RADIUS,
            RECYCLER_BACKGROUND_RADIUS,
            R.color.O,
            R.color.O,
            R.color.O,
            R.color.O,
            0
        )
        // Unlike the other calls, only the first two radii are non-zero here, and the last
        // argument is 1 instead of 0.
        UIUtils.setRoundedBackground(
            viewModel.context,
            Utils.isDarkModeEnabled(),
            binding.g0,
            15F,
            15F,
            0F,
            0F,
            R.color.x8,
            R.color.x8,
            R.color.V3,
            R.color.V3,
            1
        )

        UIUtils.setRoundedBackground(
            viewModel.context,
            Utils.isDarkModeEnabled(),
            binding.f0,
            15F,
            15F,
            15F,
            15F,
            R.color.J,
            R.color.J,
            R.color.w3,
            R.color.w3,
            0
        )
        UIUtils.setRoundedBackground(
            viewModel.context,
            Utils.isDarkModeEnabled(),
            binding.d0,
            BUTTON_BACKGROUND_RADIUS,
            BUTTON_BACKGROUND_RADIUS,
            BUTTON_BACKGROUND_RADIUS,
            BUTTON_BACKGROUND_RADIUS,
            selectedButtonBackgroundColor,
            selectedButtonBackgroundColor,
            selectedButtonBackgroundColor,
            selectedButtonBackgroundColor,
            0
        )
    }

    /**
     * The group is reset to the first group of the new period, because the old group may not exist
     * there. For an empty or missing period it becomes null. updatePlanId runs only after both
     * fields are set. Both lists are rebuilt, since the selection flags and the group options both
     * change.
     */
    private fun onPeriodSelected(period: String?) {
        viewModel.period = period
        val firstGroupFromPeriod = viewModel.groupedPlans?.get(period)?.getOrNull(0)
        viewModel.group = firstGroupFromPeriod
        viewModel.updatePlanId()
        viewModel.trackButtonClick(ButtonAnalyticsData.ButtonName.PERIOD.value)
        setupAdapterDataForPeriod(getPlansDataForPeriod())
        setupAdapterDataForGroup(getPlansDataForGroup())
        bindPlanDetails()
    }

    /**
     * The period stays the same, so only the group list and the details are refreshed.
     */
    private fun onGroupSelected(group: String?) {
        viewModel.group = group
        viewModel.updatePlanId()
        viewModel.trackButtonClick(ButtonAnalyticsData.ButtonName.GROUP.value)
        setupAdapterDataForGroup(getPlansDataForGroup())
        bindPlanDetails()
    }

    /**
     * The margin dimension depends on isCallingFromPlanPaywar. The edited params are assigned back
     * to d0 so the new margin takes effect.
     */
    private fun setupBottomMargins(isCallingFromPlanPaywar: Boolean) {
        val buttonBottomMargin = InShortsApp.getInstance().displayAgent.getDimensionPixelSize(
            viewModel.context,
            if (isCallingFromPlanPaywar) R.dimen.H0 else R.dimen.G0
        )
        val buttonLayoutParams = binding.d0.layoutParams as ViewGroup.MarginLayoutParams
        buttonLayoutParams.bottomMargin = buttonBottomMargin
        binding.d0.layoutParams = buttonLayoutParams
    }

    /**
     * All four card radii are 14f, the group list uses 7f and d0 uses 6f.
     */
    companion object {
        private const val CARD_RADIUS_START = 14f
        private const val CARD_RADIUS_TOP_END = 14f
        private const val CARD_RADIUS_BOTTOM_END = 14f
        private const val CARD_RADIUS_BOTTOM_START = 14f
        private const val RECYCLER_BACKGROUND_RADIUS = 7f
        private const val BUTTON_BACKGROUND_RADIUS = 6f
    }
}
