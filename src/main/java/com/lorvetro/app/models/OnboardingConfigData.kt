/*
 * Holds onboarding cards keyed by string, plus lists of cards grouped under string keys; both maps
 * default to empty.
 */
package com.lorvetro.app.models

import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingCardData

data class OnboardingConfigData(
    val onboardingCardDataMap: Map<String, OnboardingCardData> = emptyMap(),
    val tenantExperiments: Map<String, List<OnboardingCardData>> = emptyMap()
)
