/*
 * Empty navigator contract that BannerCTAView implements for its view model.
 */
package com.lorvetro.app.ui.customView.bannerCta

interface BannerCTAViewNavigator {
}
