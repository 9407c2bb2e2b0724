/*
 * Holds the selection behind a payment plans view: it groups plans by period and then group, picks
 * a starting period, group and plan, and logs card views and button clicks. setPlanData must run
 * first; it stores the inputs, builds groupedPlans and then derives planId from the chosen period
 * and group.
 */
package com.lorvetro.app.ui.customView.payment

import android.content.Context
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.models.ButtonAnalyticsData
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans
import com.lorvetro.app.ui.base.BaseFrameLayoutVM
import javax.inject.Inject

class PaymentPlansViewVM(paymentPlansViewNavigator: PaymentPlansViewNavigator, context: Context) : BaseFrameLayoutVM<PaymentPlansViewNavigator?>(paymentPlansViewNavigator, context) {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    var cardId: String? = null
        private set

    private var source: String? = null
    private var section: String? = null
    var plans: SpacesPaymentPlans? = null
        private set
    /**
     * Callers that set period or group must then call updatePlanId to keep planId in step.
     */
    var period: String? = null
    var group: String? = null
    var planId: String? = null
        private set
    /**
     * Periods in ascending order of their lowest rank; each lists its non-null groups in the same
     * order, and the first entry is the default.
     */
    var groupedPlans: Map<String?, List<String?>>? = null
        private set
    /**
     * The plan the user is subscribed to now (null when none); buying it again is not offered.
     */
    var activePlanId: String? = null
        private set

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    // Groups plans by period, then by group; both levels are ordered by the lowest rank (or amount) they contain
    private fun setupMap(plans: SpacesPaymentPlans?) {
        // A plan sorts by its rank, else its amount, else Long.MAX_VALUE; e.g. monthly ranks 3 and
        // 5 give key 3 and yearly rank 1 gives 1, so yearly comes first.
        this.groupedPlans = plans?.spacesPaymentPlansList?.asSequence()?.filterNotNull()?.groupBy { it.period }
            ?.let { periodMap ->
                periodMap.toList().sortedBy { (_, planList) ->
                    planList.minOfOrNull { plan -> plan.metaData?.rank ?: plan.amount ?: Long.MAX_VALUE } ?: Long.MAX_VALUE
                }
            }
            ?.associate { (key, planList) ->
                key to planList
                    .groupBy { it.group }
                    .toList()
                    .sortedBy { (_, group) ->
                        group.minOfOrNull { it.metaData?.rank ?: it.amount ?: Long.MAX_VALUE } ?: Long.MAX_VALUE
                    }
                    .mapNotNull { it.first }
            }

        val (fPeriod, fGroup) = this.groupedPlans?.entries?.firstOrNull()?.let { (key, secondVal) -> key to secondVal } ?: Pair(null, null)

        // A requested plan's period and group win; if it is missing or lacks either, the defaults
        // fill in each separately.
        if (planId != null && plans != null) {
            plans.spacesPaymentPlansList?.firstOrNull { it?.planId == planId }.let {
                this.period = it?.period ?: fPeriod
                this.group = it?.group ?: fGroup?.getOrNull(0)
            }
        } else {
            this.period = fPeriod
            this.group = fGroup?.getOrNull(0)
        }
    }

    fun setPlanData(source: String?, cardId: String?, planId: String?, plans: SpacesPaymentPlans?, section: String?) {
        this.source = source
        this.cardId = cardId
        this.section = section
        this.planId = planId
        this.plans = plans
        setupMap(plans)
        // Overwrites the requested planId with the first plan matching the chosen period and
        // group, or null.
        updatePlanId()
    }

    /**
     * Binds new plans for the card of the given source: the active plan's period and group are
     * preselected, unless the previously selected period (and its group) still has plans.
     */
    fun updatePlanData(source: String?, activePlanId: String?, prevPeriod: String?, plans: SpacesPaymentPlans?, prevGroup: String?) {
        this.activePlanId = activePlanId
        // cardId and section are kept from the earlier setPlanData call.
        setPlanData(source, cardId, activePlanId, plans, section)
        // A previous period that still exists overrides the active plan's, keeping prevGroup only
        // if that period still has it.
        groupedPlans?.get(prevPeriod)?.let { groups ->
            period = prevPeriod
            group = if (prevGroup in groups) prevGroup else groups.getOrNull(0)
            updatePlanId()
        }
    }

    fun trackPlansCard(topicId: String?) {
        val card = OtherCard().apply {
            this.type = "PAYMENT_PLANS_CARD"
            this.topicId = topicId
        }
        analyticsManager.sendOtherCardView(OtherCardsData(card), 0L)
    }

    /**
     * Sends the current selection, so call it after period, group and planId are updated.
     */
    fun trackButtonClick(name: String) {
        val buttonData = ButtonAnalyticsData(
          name,
          planId,
          period,
          "NORMAL",
          "payment_plans",
          group,
          source,
          section
        )

        analyticsManager.sendButtonClickedFromData(buttonData)

    }

    // Selects the plan matching the current period and group
    fun updatePlanId() {
        // Null matches null; the first match in list order wins.
        this.planId =
            this.plans?.spacesPaymentPlansList?.firstOrNull { it?.period == this.period && it?.group == this.group }?.planId
    }
}
