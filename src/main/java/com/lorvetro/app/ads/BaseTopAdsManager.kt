/*
 * Abstract base for top-ad managers: gets loader callbacks and is told when an ad is displayed.
 */
package com.lorvetro.app.ads

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvetro.app.ads.models.TopAd

@StabilityInferred(parameters = 0)
abstract class BaseTopAdsManager(): TopAdLoader.TopAdListener{
  abstract fun onTopAdShown(ad: TopAd?)
}
