/*
 * Wraps an optional payment plan with mutable UI state: a selection flag, a click callback taking
 * a nullable string, a period and a group.
 */
package com.lorvetro.app.models

import com.lorvetro.app.network.models.payments.SpacesPaymentPlans

class SpacesPaymentPlanData(val planData : SpacesPaymentPlans.SpacesPaymentPlan? = null,
                            var isSelected : Boolean = false,
                            var clickAction : ((String?) -> Unit)? = null,
                            var period : String? = null,
                            var group : String? = null
)
